/*
 * Runs the app end to end without a device: main() runs the Run test through JUnit, prints any
 * failure traces and exits with 0 on success, 1 otherwise. Run launches SplashActivity under
 * Robolectric, then keeps following whatever activity the current screen starts, building each
 * with its intent and making it visible, until a screen starts nothing for five seconds. The last
 * screen's window is drawn into a bitmap and written as a PNG.
 */
package com.test.demo1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The app's start outside the tests: starts the stub server, launches SplashActivity under
 * Robolectric, opens each activity that the app starts as Android would, prints each screen and
 * saves a picture of the last one to target/start.png.
 */
public class AppStart {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Run.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * xhdpi is twice the base density, so a 360x640 dp screen is 720x1280 pixels.
     */
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Run extends AppTestBase {
        @Test
        public void start() throws Exception {
            System.out.println("stub server at " + server.baseUrl());
            Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
            System.out.println("screen: " + screen.getClass().getSimpleName());
            while (true) {
                // A one-slot array so the lambda can store the intent it found; locals used in a
                // lambda must be effectively final.
                Intent[] started = new Intent[1];
                // The five-second deadline starts over for each screen.
                long end = System.currentTimeMillis() + 5_000;
                Activity current = screen;
                // waitFor idles the main looper on each round; the condition polls the next
                // started intent and also ends the wait at the deadline, because waitFor alone
                // would fail after 15 seconds.
                waitFor(() -> (started[0] = shadowOf(current).getNextStartedActivity()) != null
                        || System.currentTimeMillis() > end);
                // No screen was started within the deadline, so the current one is taken as the
                // last.
                if (started[0] == null) break;
                // The class named in the started intent's component is built with that same
                // intent, so the new screen sees its extras.
                screen = Robolectric.buildActivity(Class.forName(started[0].getComponent().getClassName())
                        .asSubclass(Activity.class), started[0]).setup().visible().get();
                System.out.println("screen: " + screen.getClass().getSimpleName());
            }
            View root = screen.getWindow().getDecorView();
            // The bitmap takes the size of the laid-out decor view, at 32 bits per pixel.
            Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(picture));
            // The path is relative to the working directory, and FileOutputStream throws if
            // target/ does not exist.
            try (OutputStream out = new FileOutputStream("target/start.png")) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("picture of " + screen.getClass().getSimpleName() + ": target/start.png");
        }
    }
}
