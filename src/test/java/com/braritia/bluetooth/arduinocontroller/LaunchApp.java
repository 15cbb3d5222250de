/*
 * Drives the app from its manifest launcher activity through each in-package activity it starts
 * next, under Robolectric with native rendering on a 360x640dp xhdpi screen. It then draws the
 * last activity's decor view into a bitmap and writes it out as a PNG. The loop builds each
 * activity with setup, advances the main looper's clock by six seconds so delayed hand-offs fire,
 * and takes the next started intent from the application shadow. It stops when nothing more is
 * started or the target lies outside the package.
 */
package com.braritia.bluetooth.arduinocontroller;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's part only, no test (surefire does not pick it up; run through Launch): starts the
 * manifest's launcher activity, lets the main looper run, starts each activity the app asks for
 * next, prints the screen it reached and saves a screenshot of it under target/screenshots/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String pkg = app.getPackageName();
        // The intent carries only the launcher action, category and package, so resolveActivity
        // finds the manifest's launcher entry. Its class name is then set so that getComponent is
        // non-null on the loop's first pass.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
        assertNotNull("launcher activity in manifest", ri);
        intent.setClassName(pkg, ri.activityInfo.name);
        Activity activity = null;
        while (intent != null) {
            // Class.forName needs a component with a class name. Intents without a component are
            // cut off at the end of each pass before they can get here.
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            activity = Robolectric.buildActivity(cls, intent).setup().get();
            // idleFor moves the paused main looper's clock forward by six seconds, running delayed
            // posts due within that window, such as a timed hand-off to the next screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            intent = shadowOf(app).getNextStartedActivity();
            // An intent with no component or for another package ends the loop, so activity stays
            // the last in-app screen reached.
            if (intent != null && (intent.getComponent() == null || !pkg.equals(intent.getComponent().getPackageName()))) {
                intent = null;
            }
        }
        View decor = activity.getWindow().getDecorView();
        // The size comes from the decor view as laid out during setup under the configured
        // qualifiers; ARGB_8888 keeps full colour and alpha for the PNG.
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        File dir = new File("target/screenshots");
        // The result of mkdirs is not checked; if the folder cannot be made, FileOutputStream
        // throws and the run fails.
        dir.mkdirs();
        File png = new File(dir, "launch.png");
        try (OutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Reached " + activity.getClass().getSimpleName() + "; screenshot: " + png.getAbsolutePath());
    }
}
