// Stands in for media3's renamed MediaLoadData (loading.LoadData): what was loaded; only the type is used here.
package loading;

public class LoadData {
}
