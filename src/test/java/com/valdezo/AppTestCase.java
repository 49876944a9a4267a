/*
 * Base class for the Robolectric screen tests. One StandInServer serves each test class and is
 * reset before every test, along with every static singleton under the app package and every
 * AppCache list, so no state leaks between tests sharing the sandbox. The static helpers drive
 * screens as a user would and consume the intents a screen starts. waitFor is the one way they
 * wait for replies, by pumping the main looper.
 */
package com.valdezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.cache.AppCache;
import app.prefs.AppPreferences;
import app.server.StandInServer;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.valdezo.activity.LoginActivity;
import com.valdezo.activity.MainActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the app's tests share: the stand-in server, started before the application so that the app
 * stores its address, and back to its seeded state before each test; the request singletons made
 * anew and the app's cached lists emptied for each test's application; waiting for replies on the main looper; typing, tapping and
 * following the screens the app starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void freshState() throws Exception {
        // Reset first, so the requests made in this test see the seeded data.
        server.reset();
        // The request classes are singletons (a static "instance"); each test has a new application.
        freshSingletons(new File("target/classes/app"), "app");
        // The lists the last test loaded stay in the sandbox's statics.
        for (Field list : AppCache.class.getFields()) {
            // A static field ignores the target object, so null is passed for it. Emptying every
            // list keeps the next test's screens from seeing them.
            list.set(null, null);
        }
    }

    /**
     * Walks the directory tree, building the package name from directory names:
     * target/classes/app/server/X.class becomes app.server.X. Nested and anonymous classes, whose
     * files contain '$', are skipped. Class.forName loads and initializes each class. Only a
     * public, static, non-final field named instance is cleared: a final one cannot be set, and a
     * non-public one would need setAccessible.
     */
    private static void freshSingletons(File dir, String pkg) throws Exception {
        for (File file : dir.listFiles()) {
            String name = file.getName();
            if (file.isDirectory()) {
                freshSingletons(file, pkg + "." + name);
            } else if (name.endsWith(".class") && !name.contains("$")) {
                for (Field field : Class.forName(pkg + "." + name.replace(".class", "")).getDeclaredFields()) {
                    int mod = field.getModifiers();
                    if (field.getName().equals("instance") && Modifier.isStatic(mod) && Modifier.isPublic(mod) && !Modifier.isFinal(mod)) {
                        field.set(null, null);
                    }
                }
            }
        }
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls at most 250 times with a 20 ms sleep, about five seconds in all. It idles the main
        // looper after each sleep so that callbacks posted to it from other threads run. The
        // condition is tested before each sleep, so one already true returns at once.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test when time runs out instead of returning silently.
        assertTrue(done.getAsBoolean());
    }

    /** The app's stored settings and session, as the screens read them. */
    public static AppPreferences prefs() {
        // A new instance on each call, so it reads whatever the app last wrote to the store.
        return new AppPreferences(RuntimeEnvironment.getApplication());
    }

    /** The message dialog the app shows next. */
    public static SweetAlertDialog waitForMessage() throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The class name of the screen this one started last, or null. */
    public static String started(Activity activity) {
        // peek leaves the intent queued, unlike open, which takes it off the queue.
        Intent next = shadowOf(activity).peekNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The screen this one started, of the given class, set up as the app would show it. */
    public static <T extends Activity> T open(Activity from, Class<T> screen) {
        // Takes the next started intent off the queue and fails unless it targets the given class.
        // The same intent builds the screen, so its extras reach it, and setup plus visible take
        // it through create, start and resume and attach its window.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().visible().get();
    }

    /** The login screen with this number and password typed and "Login" tapped. */
    public static LoginActivity logIn(String number, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.input_number, number);
        type(login, R.id.input_password, password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    /** Signs in through the login screen and opens the main screen it starts. */
    public static MainActivity signIn(String number, String password) throws InterruptedException {
        LoginActivity login = logIn(number, password);
        // Waits until the login screen finishes before taking the screen it started. If it never
        // finishes, waitFor's assert fails the test.
        waitFor(login::isFinishing);
        return open(login, MainActivity.class);
    }

    /** A tap on the row at this position, as RecyclerItemClickListener sees it. */
    public static void tap(RecyclerView list, int position) {
        // getChildAt counts laid-out children, so the position matches the adapter position only
        // while the list shows its first row at the top.
        View row = list.getChildAt(position);
        // The centre of the row in the list's coordinates, where the touch goes down and comes up.
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down at the same point, making it a short press
        // rather than a long one.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
