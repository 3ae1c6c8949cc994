// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which no registry serves: its text to
// speech synthesizer. The speech service is not rebuilt and no sound is made; a text "is read" at
// a steady pace and its start, progress, pause, resume and end are reported to the listener.
// Written from this app's callers.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * One text at a time, read at CHARS_PER_SECOND (at least one second per text). Every listener
 * call comes on the main thread: onSpeakBegin, onSpeakProgress every TICK_MS, onSpeakPaused and
 * onSpeakResumed, and onCompleted(null) at the end. stopSpeaking ends the text without
 * onCompleted.
 */
public class SpeechSynthesizer {
    private static final int CHARS_PER_SECOND = 5;
    private static final long TICK_MS = 200;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private SynthesizerListener listener;
    private int length;
    private long durationMs;
    private long elapsedMs;
    private boolean speaking;
    private boolean begun;
    private boolean paused;
    private boolean destroyed;

    private final Runnable begin = new Runnable() {
        @Override
        public void run() {
            begun = true;
            if (listener != null) {
                listener.onSpeakBegin();
            }
            if (!paused) {
                handler.postDelayed(tick, TICK_MS);
            }
        }
    };

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            elapsedMs = Math.min(durationMs, elapsedMs + TICK_MS);
            SynthesizerListener l = listener;
            if (elapsedMs >= durationMs) {
                speaking = false;
                listener = null;
                if (l != null) {
                    l.onSpeakProgress(100, 0, length);
                    l.onCompleted(null);
                }
            } else {
                int percent = (int) (elapsedMs * 100 / durationMs);
                if (l != null) {
                    l.onSpeakProgress(percent, 0, length * percent / 100);
                }
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    private SpeechSynthesizer() {
    }

    /** Null until SpeechUtility.createUtility has been called; initListener then gets onInit(0). */
    public static SpeechSynthesizer createSynthesizer(Context context, InitListener initListener) {
        if (!SpeechUtility.isCreated()) {
            return null;
        }
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (initListener != null) {
            synthesizer.handler.post(() -> initListener.onInit(0));
        }
        return synthesizer;
    }

    /** Starts reading text from its beginning, ending any text being read. Returns 0 (-1 once destroyed). */
    public int startSpeaking(String text, SynthesizerListener listener) {
        if (destroyed) {
            return -1;
        }
        stopSpeaking();
        this.listener = listener;
        length = text == null ? 0 : text.length();
        durationMs = Math.max(1000L, length * 1000L / CHARS_PER_SECOND);
        elapsedMs = 0;
        speaking = true;
        handler.post(begin);
        return 0;
    }

    /** True while a text is being read, paused or not. */
    public boolean isSpeaking() {
        return speaking;
    }

    public void pauseSpeaking() {
        if (speaking && !paused) {
            paused = true;
            handler.removeCallbacks(tick);
            if (listener != null) {
                listener.onSpeakPaused();
            }
        }
    }

    public void resumeSpeaking() {
        if (speaking && paused) {
            paused = false;
            if (listener != null) {
                listener.onSpeakResumed();
            }
            if (begun) {
                handler.postDelayed(tick, TICK_MS);
            }
        }
    }

    public void stopSpeaking() {
        handler.removeCallbacks(begin);
        handler.removeCallbacks(tick);
        speaking = false;
        begun = false;
        paused = false;
        listener = null;
    }

    public boolean destroy() {
        stopSpeaking();
        destroyed = true;
        return true;
    }
}
