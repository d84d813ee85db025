package com.test.demo1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.test.demo1.Chat.AppDB;
import com.test.demo1.Chat.IMCore;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Runs the app under Robolectric against one stub server, reset to its seed data before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StubServer server;

    @Before
    public void startServer() throws Exception {
        // One server serves the whole JVM. Each test only resets it to the seed data.
        if (server == null) {
            server = new StubServer().start(0);
            // RetrofitClient finds the server through these system properties. They must be set
            // before its first getInstance, which reads api.url once.
            server.settings().forEach(System::setProperty);
        }
        server.reset();
    }

    @After
    public void resetApp() throws Exception {
        // Logging out ends any chat connection, so it cannot deliver events into the next test.
        IMCore.INSTANCE.logout();
        // lets the API calls and image loads finish now, so that no reply lands on the next test's main looper
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) RetrofitClient.getInstance().callFactory()).dispatcher();
        waitFor(() -> calls.runningCallsCount() == 0);
        Glide.tearDown();
        // the next test's app gets a database of its own; background work may still use this one
        Field inst = AppDB.class.getDeclaredField("INST");
        inst.setAccessible(true);
        inst.set(null, null);
    }

    /** Starts the app, logs in on the login screen and returns the main screen. */
    public static MainActivity openMain(String email, String password) {
        // The real start path is splash, then login, then main, each opened from the intent of the
        // one before.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        LoginActivity login = next(splash, LoginActivity.class);
        ((TextView) login.findViewById(R.id.etUser)).setText(email);
        ((TextView) login.findViewById(R.id.etPwd)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        return next(login, MainActivity.class);
    }

    public static MainActivity openMain() {
        return openMain("xiaoming@example.com", "123456");
    }

    /** Runs the main looper until the condition holds, waiting for network and background work. */
    public static void waitFor(BooleanSupplier condition) {
        // The limit is 15 seconds in all. The looper is idled before each check, so posted
        // callbacks have run.
        long end = System.currentTimeMillis() + 15_000;
        while (true) {
            // Robolectric's paused main looper runs queued work only when it is idled.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                // The pause lets network and database threads make progress between checks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for a moment, for replies that change nothing one can wait on. */
    public static void settle() {
        // The condition turns true after 300 ms, so this never times out. It only keeps the looper
        // running.
        long end = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Waits until the list holds count rows. */
    public static RecyclerView list(Activity a, int id, int count) {
        RecyclerView rv = a.findViewById(id);
        // The adapter may be set late, so it is checked for null before its count.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count);
        return rv;
    }

    /** Scrolls to the row and returns its view once it is laid out. */
    public static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        // Layout happens on the looper, so the holder exists only after idling.
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Waits for the screen that the activity starts and opens it, as Android would. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent[] started = new Intent[1];
        // getNextStartedActivity takes the intent off the queue. The assignment keeps it, and
        // polling stops as soon as one arrives.
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(expected, started[0]).setup().get();
    }
}
