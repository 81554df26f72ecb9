/*
 * Drives Android's main looper from the calling thread. runUntil idles the looper, checks the
 * condition and sleeps 20 ms between rounds until the condition holds or a wall-clock deadline
 * passes. runFor uses runUntil to keep the looper turning for a fixed time.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * Robolectric as the host: the main looper runs on the calling thread, so whoever waits for the
 * program keeps it turning.
 */
public final class Host {
    private Host() {
    }

    /** Runs the main looper until the condition holds; fails after the timeout. */
    public static void runUntil(String what, long timeoutMillis, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is tested only after an idle and a check, so a condition that turns
            // true during the last idle still passes.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for the given time. */
    public static void runFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        // The extra second of timeout gives the time condition room to become true before runUntil
        // can fail.
        runUntil("time", millis + 1000, () -> System.currentTimeMillis() >= end);
    }
}
