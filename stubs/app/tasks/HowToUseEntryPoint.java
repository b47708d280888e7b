// Stands in for Thrift's TStruct as the Whisperplay stack names it (app.tasks.HowToUseEntryPoint): a struct marker with its kind.
package app.tasks;

public final class HowToUseEntryPoint {
    public final int a;

    public HowToUseEntryPoint(int kind) {
        this.a = kind;
    }
}
