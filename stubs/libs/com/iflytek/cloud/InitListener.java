// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which no registry serves: the
// listener told when a synthesizer is ready. Written from this app's callers.
package com.iflytek.cloud;

public interface InitListener {

    /** code 0: ready. */
    void onInit(int code);
}
