/*
 * Tests the crash handler end to end under Robolectric: it is installed on the application, a
 * main-thread exception is fed to the default handler, and the test then checks the crash log
 * file, the crash screen intent and that screen's restart button. Because the handler ends with
 * System.exit, a security manager turns the exit into a SecurityException so the JVM keeps
 * running. tearDown removes that manager and restores the default handler that was captured when
 * the test instance was built, so later tests start from the same state.
 */
package app.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.branebex.framework.crash.AppCrashActivity;
import com.branebex.shopping.R;
import com.branebex.shopping.views.splash.SplashActivity;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {
    /**
     * Read when the instance is constructed, before install replaces the default, so tearDown can
     * put back whatever handler the JVM had before this test.
     */
    private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    /** The handler ends the process after starting the crash screen; the test JVM must live on. */
    @SuppressWarnings("removal")
    private static void refuseExit() {
        // checkPermission is a no-op so every other permission check passes; only process exit is
        // refused.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // The status is put in the message so a test can assert the code handed to
                // System.exit, as "exit 10" below.
                throw new SecurityException("exit " + status);
            }
        });
    }

    @After
    @SuppressWarnings("removal")
    public void tearDown() {
        // Without this, the exit-refusing manager would stay in force for later tests in the same
        // JVM.
        System.setSecurityManager(null);
        Thread.setDefaultUncaughtExceptionHandler(previous);
    }

    @Test
    public void mainThreadCrashWritesLogAndOpensCrashScreenWithTraceThatRestarts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CrashHandler.install(app);
        refuseExit();
        try {
            // Passing the main looper's thread makes this a main-thread crash. The handler is
            // expected to end with exit status 10, which the manager turns into the caught
            // exception; if no exit is attempted, the catch is simply skipped.
            Thread.getDefaultUncaughtExceptionHandler()
                    .uncaughtException(Looper.getMainLooper().getThread(), new IllegalStateException("boom"));
        } catch (SecurityException expected) {
            assertEquals("exit 10", expected.getMessage());
        }
        // Taken now so the crash screen intent is captured before the second crash; it is checked
        // further down.
        Intent started = shadowOf(app).getNextStartedActivity();

        // A second crash within the loop guard's window goes to the previous handler, no new screen.
        Thread.setDefaultUncaughtExceptionHandler(null);
        // The default was cleared just before this, so this install wraps no earlier handler. The
        // second crash on the test thread must start no activity.
        CrashHandler.install(app);
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new RuntimeException("again"));
        assertNull(shadowOf(app).getNextStartedActivity());

        File dayDir = null;
        // The log may appear after the crash call returns, so this polls up to 50 times at 100 ms,
        // about 5 s. It waits for crash_log to hold exactly one day directory containing exactly
        // one file.
        for (int i = 0; i < 50 && dayDir == null; i++) {
            File[] days = new File(app.getExternalFilesDir(null), "crash_log").listFiles();
            if (days != null && days.length == 1 && days[0].list().length == 1) {
                dayDir = days[0];
            } else {
                Thread.sleep(100);
            }
        }
        assertNotNull("crash log written", dayDir);
        // Reads the single file in the day directory using the platform default charset.
        String log = new String(Files.readAllBytes(dayDir.listFiles()[0].toPath()));
        assertTrue(log, log.contains("java.lang.IllegalStateException: boom"));

        assertEquals(AppCrashActivity.class.getName(), started.getComponent().getClassName());
        // Building the screen from the captured intent lets it show whatever trace the handler put
        // into that intent.
        AppCrashActivity screen = Robolectric.buildActivity(AppCrashActivity.class, started).setup().get();
        String shown = ((TextView) screen.findViewById(R.id.error_detail_tv)).getText().toString();
        assertTrue(shown, shown.contains("Stack Trace: java.lang.IllegalStateException: boom"));

        // Restart starts the launch activity in a new task and leaves the crash screen.
        try {
            // The restart click also ends in exit status 10, which the manager turns into the
            // caught exception.
            screen.findViewById(R.id.restart_tv).performClick();
        } catch (SecurityException expected) {
            assertEquals("exit 10", expected.getMessage());
        }
        assertTrue(screen.isFinishing());
        Intent restart = shadowOf(screen).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // Masking keeps only the two task flags, so any other flag on the intent does not affect
        // the comparison.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                restart.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
