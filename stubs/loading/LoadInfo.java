// Stands in for media3's renamed LoadEventInfo (loading.LoadInfo): which load an error belongs to; only the type is used here.
package loading;

public class LoadInfo {
}
