package com.belvifen.kqjr.utils;

import android.os.CountDownTimer;

import java.util.HashMap;
import java.util.Map;

/**
 * One countdown per Count tag (e.g. the "get code" button of a screen). The ticks go to the Count
 * last registered under that tag, so a screen that registers a new Count while its countdown runs
 * keeps getting the ticks.
 */
public class TimeCountUtil {

    public interface Count {
        void finish();

        void onTick(long millisUntilFinished);

        String getTag();
    }

    private static final Map<String, Count> counts = new HashMap<>();
    private static final Map<String, CountDownTimer> timers = new HashMap<>();

    public static void registerController(Count count) {
        counts.put(count.getTag(), count);
    }

    /**
     * Starts a countdown of totalMs that calls onTick every intervalMs and then finish(). A
     * countdown already running under the same tag is cancelled first.
     */
    public static void start(Count count, long totalMs, long intervalMs) {
        final String tag = count.getTag();
        counts.put(tag, count);
        CountDownTimer running = timers.remove(tag);
        if (running != null) {
            running.cancel();
        }
        CountDownTimer timer = new CountDownTimer(totalMs, intervalMs) {
            @Override
            public void onTick(long millisUntilFinished) {
                counts.get(tag).onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                timers.remove(tag);
                counts.get(tag).finish();
            }
        };
        timers.put(tag, timer);
        timer.start();
    }
}
