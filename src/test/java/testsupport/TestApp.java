/*
 * Starts the program for a test: a StubBackend whose base URL is handed to AdPlugin, then
 * AppActivity, after which the caller waits until KingPointAd's is_init flag is true. Tests call
 * backend before launch so the plugin already points at the stub when the app starts. The other
 * helpers reach private statics of KingPointAd by reflection and read what the script bridge
 * evaluated and what Robolectric logged.
 */
package testsupport;

import ads.kingpoint.plugins.android.AdPlugin;
import backend.StubBackend;
import example.Host;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.KingPointAd;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** Starts the program as it runs: the stand-in backend, then AppActivity. */
public final class TestApp {
    /**
     * A relative path, resolved against the working directory, so tests must run from the project
     * directory that holds src/example.
     */
    public static final Path EXAMPLE_SOURCES = Paths.get("src/example/resources/ad-sources.json");
    /**
     * Sixty seconds, the longest any runUntil here waits before failing.
     */
    public static final long WAIT = 60_000;

    private TestApp() {
    }

    /** Starts the backend on the given ad-source file and points the plugin at it. */
    public static StubBackend backend(Path sources) throws IOException {
        StubBackend backend = new StubBackend(sources);
        // Each start binds a new ephemeral port, so every call leaves AdPlugin on a new base URL.
        AdPlugin.setBaseUrl(backend.start());
        return backend;
    }

    /** Starts the backend on the given ad-source JSON. */
    public static StubBackend backend(String json) throws IOException {
        // A new temp file on every call; the backend rereads it on each list request.
        Path file = Files.createTempFile("ad-sources", ".json");
        Files.write(file, json.getBytes(StandardCharsets.UTF_8));
        return backend(file);
    }

    /** Launches AppActivity and runs until the plugin has called back from its init. */
    public static AppActivity launch() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Polls the static is_init field until it reads true.
        Host.runUntil("init callback", WAIT, () -> (Boolean) kingPoint("is_init"));
        return activity;
    }

    /** Reads one of KingPointAd's static fields. */
    public static Object kingPoint(String name) {
        try {
            Field field = KingPointAd.class.getDeclaredField(name);
            // setAccessible lets a private field be read.
            field.setAccessible(true);
            // get(null) only fits a static field; an instance field would throw
            // NullPointerException, which escapes the catch below.
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            // A missing field or refused access becomes an AssertionError, so the test fails at
            // this call.
            throw new AssertionError(e);
        }
    }

    /** Sets one of KingPointAd's static fields. */
    public static void setKingPoint(String name, Object value) {
        try {
            Field field = KingPointAd.class.getDeclaredField(name);
            field.setAccessible(true);
            // Same static-only rule as kingPoint; a value of the wrong type throws
            // IllegalArgumentException, which is not caught.
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** How often the script side has evaluated the line. */
    public static long heard(String line) {
        // Counts exact matches only, so a line evaluated twice gives 2 and a longer line that
        // contains it gives 0.
        return Cocos2dxJavascriptJavaBridge.evaluated().stream().filter(line::equals).count();
    }

    /** Whether a message starting with the text was logged under the tag. */
    public static boolean logged(String tag, String start) {
        // Prefix match on the message, over every log entry under the tag.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.startsWith(start));
    }
}
