// Stands in for Kotlin's Ref.ObjectRef (renamed kotlin.jvm.internal.A_2): a mutable holder, a = the element.
package kotlin.jvm.internal;

public final class A_2<T> {
    public T a;
}
