// Stands in for the App Set ID library's AppSetIdInfo (renamed appsetinfo.AppSetIdInfo): the ID and its scope (1 app, 2 developer).
package appsetinfo;

public class AppSetIdInfo {
    public final String id;
    public final int scope;

    public AppSetIdInfo(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }

    public String getId() {
        return id;
    }

    public int getScope() {
        return scope;
    }
}
