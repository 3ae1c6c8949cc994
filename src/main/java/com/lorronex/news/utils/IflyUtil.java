/*
 * Creates the iFlytek SpeechUtility from the given context and a fixed parameter string.
 */
package com.lorronex.news.utils;

import android.content.Context;

import com.iflytek.cloud.SpeechUtility;

public class IflyUtil {

    public static void initIflyTecTts(Context context){
        SpeechUtility.createUtility(context, "appid=YOUR_IFLYTEK_APPID");
    }
}
