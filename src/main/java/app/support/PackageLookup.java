/*
 * A thin wrapper over the context's PackageManager for package and application info lookups, which
 * throw NameNotFoundException for unknown packages. It also checks whether the current binder
 * caller is an instant app.
 */
package app.support;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

public final class PackageLookup {
    public final Context context;
    
    public PackageLookup(final Context context) {
        this.context = context;
    }
    
    public final ApplicationInfo queryApplicationInfo(final int flags, final String packageName) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(packageName, flags);
    }
    
    public final PackageInfo queryPackageInfo(final int flags, final String packageName) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(packageName, flags);
    }
    
    /**
     * Calls from this process reuse the cached isInstantApp answer. For another caller, the uid is
     * mapped to a package name and queried on Android O and later; an unmapped uid or an older
     * release yields false.
     */
    public final boolean isCallerInstantApp() {
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return AppUtils.isInstantApp(this.context);
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            final String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (nameForUid == null) {
                return false;
            }
            return this.context.getPackageManager().isInstantApp(nameForUid);
        }
        else {
            return false;
        }
    }
}
