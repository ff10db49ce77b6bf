/*
 * Tests the logging front-end by replacing its static engine with a recorder that stores each
 * printed line as "priority|tag|message". The tests then check which levels reach the engine, how
 * a message is decorated with its level letter, caller and parameters, and how level names and
 * characters map to Android priorities. Any test that installs the recorder leaves it in place
 * until tearDown clears it.
 */
package app.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ALogTest {
    /**
     * Holds the recorded lines in call order. JUnit builds a new test object for each test method,
     * so every test starts with an empty list.
     */
    private final List<String> lines = new ArrayList<>();

    private void captureEngine() {
        // This is a static field, so every ALog call in the process goes to this recorder until
        // tearDown resets the field.
        ALog.engine = new LogEngine<Object>() {
            @Override
            public LogEngine<Object> init(LogConfig config) {
                return this;
            }

            @Override
            public void println(int priority, String tag, String msg) {
                // Joining the three arguments with '|' lets the assertions match priority, tag and
                // message as one prefix.
                lines.add(priority + "|" + tag + "|" + msg);
            }

            @Override
            public void uploadLogs(LogCallback<Object> callback) {
            }
        };
    }

    @After
    public void tearDown() {
        // Resetting the static engine keeps the recorder from reaching tests that run later in the
        // same JVM.
        ALog.engine = null;
    }

    @Test
    public void onlyInfoAndAboveReachTheEngineWithLevelCallerAndParams() {
        captureEngine();
        // This debug line must be filtered out, which is why exactly two lines are expected below.
        ALog.debug((Object) "hidden");
        ALog.info((Object) "saved");
        // Each parameter becomes its own "{name:value}" line after the message, and a null value
        // prints as "null".
        ALog.warn("retry", ALog.createParam("id", 7), ALog.createParam("left", null));

        assertEquals(2, lines.size());
        // The expected message is the level letter, "//", and then a bracketed caller made of the
        // test class and method name. Only the start of the method name is matched.
        assertTrue(lines.get(0), lines.get(0).startsWith(Log.INFO + "|" + ALog.DEFAULT_TAG + "|I//[ALogTest#onlyInfoAndAbove"));
        assertTrue(lines.get(0), lines.get(0).endsWith("] saved\n"));
        assertTrue(lines.get(1), lines.get(1).startsWith(Log.WARN + "|" + ALog.DEFAULT_TAG + "|W//["));
        assertTrue(lines.get(1), lines.get(1).endsWith("] retry\n{id:7}\n{left:null}\n"));
    }

    @Test
    public void errorWithThrowableCarriesItsStackTrace() {
        captureEngine();
        ALog.error("Net", new IllegalStateException("offline"));

        String line = lines.get(0);
        // An explicit tag such as "Net" takes the place of DEFAULT_TAG.
        assertTrue(line, line.startsWith(Log.ERROR + "|Net|E//"));
        assertTrue(line, line.contains("java.lang.IllegalStateException: offline"));
        // The exception is created in this test, so its stack trace contains a frame of this
        // class.
        assertTrue(line, line.contains("\tat app.log.ALogTest"));
    }

    @Test
    public void levelNamesAndCharactersMapBackToPriorities() {
        assertEquals(Log.WARN, ALog.parseLevel(ALog.LEVEL_WARNING));
        assertEquals(Log.VERBOSE, ALog.parseLevel(ALog.LEVEL_NO_LOG));
        assertEquals(Log.ERROR, ALog.toLevelInt(ALog.toLevelChar(Log.ERROR)));
        // 42 is not an Android priority, and it comes back as DEBUG after the round trip.
        assertEquals(Log.DEBUG, ALog.toLevelInt(ALog.toLevelChar(42)));
    }
}
