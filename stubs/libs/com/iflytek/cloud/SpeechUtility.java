// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which no registry serves: the SDK's
// set-up. Written from this app's callers.
package com.iflytek.cloud;

import android.content.Context;

/** Must be created (once per process) before SpeechSynthesizer.createSynthesizer gives a synthesizer. */
public class SpeechUtility {
    private static SpeechUtility utility;

    private final String params;

    private SpeechUtility(String params) {
        this.params = params;
    }

    /** params: the SDK's "key=value,..." set-up string (e.g. the app id); kept, nothing reads it. */
    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (utility == null) {
            utility = new SpeechUtility(params);
        }
        return utility;
    }

    static synchronized boolean isCreated() {
        return utility != null;
    }
}
