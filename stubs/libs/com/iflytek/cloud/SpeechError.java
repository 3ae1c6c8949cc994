// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which no registry serves: the error a
// synthesis ends with. The stand-in never fails, so onCompleted always gets null.
package com.iflytek.cloud;

public class SpeechError extends Exception {
}
