/*
 * Creates each content provider the app's manifest declares and registers it with Robolectric
 * under its authority, using the package manager's provider list.
 */
package melrirex.asiri.com.scienceanimpro;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Robolectric 4.18 does not create the manifest's content providers (e.g. PicassoProvider): do it. */
public final class Providers {
    private Providers() {}

    @SuppressWarnings("unchecked")
    public static void installFromManifest() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        // Without declared providers the list is null, so nothing is done.
        if (info.providers == null) return;
        for (ProviderInfo p : info.providers) {
            // Class.forName throws if a named class is not on the classpath.
            Robolectric.setupContentProvider((Class<ContentProvider>) Class.forName(p.name), p.authority);
        }
    }
}
