/*
 * On API 33 and above, writes stored language tags to the platform locale service once, if needed,
 * and then enables the AppLocalesMetadataHolderService component. While that component is not
 * enabled, it reads the current locale list, either through a live e_2 delegate's locale service
 * or from e_2.w. When that list is empty, it passes the tags from s_2.b to the locale service.
 * e_2.z is set to true on every path, including below API 33.
 */
package h;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.LocaleList;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public final class d_2 implements Runnable {
    public final Context u;

    public d_2(Context context) {
        this.u = context;
    }

    @Override
    public final void run() {
        Object localeManager;
        p0.f_2 emptyLocaleList;
        int i = Build.VERSION.SDK_INT;
        if (i >= 33) {
            Context context = this.u;
            ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
            // Once the component is enabled at the end, later runs skip this whole block.
            if (context.getPackageManager().getComponentEnabledSetting(componentName) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                // When p0.a_2.a() is true, the locale service comes from the first delegate that
                // is still alive and has a non-null context from f(). Cleared weak references are
                // skipped.
                if (p0.a_2.a()) {
                    Iterator<WeakReference<e_2>> it = e_2.A.iterator();
                    while (true) {
                        // Reset on each pass, so it stays null if the list runs out without a
                        // usable context.
                        localeManager = null;
                        if (!it.hasNext()) {
                            break;
                        }
                        e_2 delegate = it.next().get();
                        if (delegate != null) {
                            Context context2 = delegate.f();
                            if (context2 != null) {
                                localeManager = context2.getSystemService("locale");
                                break;
                            }
                        }
                    }
                    if (localeManager != null) {
                        LocaleList localeListObject = e_2.b_2.a(localeManager);
                        emptyLocaleList = new p0.f_2(new p0.j_2(localeListObject));
                    } else {
                        // With no delegate context found, the list falls back to p0.f_2.b.
                        emptyLocaleList = p0.f_2.b;
                    }
                } else {
                    // Without the p0.a_2.a() path, the list comes from e_2.w, or from p0.f_2.b
                    // when that is null.
                    emptyLocaleList = e_2.w;
                    if (emptyLocaleList == null) {
                        emptyLocaleList = p0.f_2.b;
                    }
                }
                // Tags are written only when the list is empty, so a non-empty list on the
                // platform is left as it is.
                if (emptyLocaleList.a.isEmpty()) {
                    String languageTags = s_2.b(context);
                    Object locale = context.getSystemService("locale");
                    if (locale != null) {
                        e_2.b_2.b(locale, e_2.a_2.a(languageTags));
                    }
                }

                PackageManager pm = context.getPackageManager();
                // DONT_KILL_APP keeps the process running while the component state changes.
                pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            }
        }
        e_2.z = true;
    }
}
