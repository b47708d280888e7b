// Stands in for a renamed package-info lookup (packages.PackageInfoSource, Play services' Wrappers/PackageManagerWrapper
// style): getPackageInfo hands on to the context's PackageManager.
package packages;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class PackageInfoSource {
    private final Context context;

    private PackageInfoSource(Context context) {
        this.context = context;
    }

    public static PackageInfoSource from(Context context) {
        return new PackageInfoSource(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public PackageInfo getPackageInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }
}
