/*
 * Starts the app the way the launcher would, using the launch intent the package manager reports
 * for the app. It then lets the splash's timer run out, follows the intent the splash starts, and
 * shows that screen. Finally it prints the screen's texts and draws the screen's window into a
 * PNG.
 */
package com.zendavia.app.education;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.zendavia.app.education.ui.normal.LoginActivity;
import com.zendavia.app.education.ui.normal.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start, as Android starts it: the application, then the launcher activity. Also the
 * README's start command: it prints the screen reached and saves it as target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {

    @Test
    public void launcherShowsTheSplashThenTheLoginScreen() throws Exception {
        // The class to start is read from the launch intent's component rather than named here, so
        // the test follows whatever activity the manifest marks as the launcher.
        Intent launch = MyApplication.getInstance().getPackageManager()
                .getLaunchIntentForPackage(MyApplication.getInstance().getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        assertTrue(splash instanceof SplashActivity);
        // The splash only moves on once its delay has passed, so main-looper time is advanced
        // three seconds before its next intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // visible() attaches the window so that it is laid out and has a real size for the drawing
        // below.
        Activity login = Robolectric.buildActivity(LoginActivity.class, next).setup().visible().get();
        String screen = texts(login);
        System.out.println("Screen: " + login.getClass().getSimpleName() + "\nTexts: " + screen);
        // The screen's texts are passed as the assertion message, so a failure shows what the
        // screen held instead of the expected 登录.
        assertTrue(screen, screen.contains("登录"));

        View root = login.getWindow().getDecorView();
        // createBitmap throws when the width or height is zero, so this relies on the window
        // having been laid out by visible() above.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The path is relative to the working directory, so the image lands in target only when
        // the test runs from the project root.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
