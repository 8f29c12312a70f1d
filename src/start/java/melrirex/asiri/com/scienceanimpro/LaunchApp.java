package melrirex.asiri.com.scienceanimpro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test: "starts the app". Not matched by surefire's default includes, so it runs only with
 *   mvn -q test -Dtest=LaunchApp          (optional: -Dlaunch.png=path -Dlaunch.seconds=N)
 * Resolves the launcher activity from the manifest's MAIN/LAUNCHER intent filter, starts it,
 * lets it run, prints the visible texts and writes a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Providers.installFromManifest();
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
        Class<? extends Activity> cls =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.getLong("launch.seconds", 2)));

        View decor = activity.getWindow().getDecorView();
        File png = new File(System.getProperty("launch.png", "target/launch.png")).getAbsoluteFile();
        Views.screenshot(decor, png);
        System.out.println("=== launched " + cls.getName() + " (" + decor.getWidth() + "x" + decor.getHeight() + ")");
        for (String t : Views.visibleTexts(decor)) System.out.println("  " + t);
        System.out.println("=== screenshot: " + png);
    }
}
