// Stand-in for Umeng share (com.umeng.socialize), which no registry serves: the share API entry
// that activities pass their results to. Written from this app's callers.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/** The share service is not rebuilt, so no platform screen answers and results are ignored. */
public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
