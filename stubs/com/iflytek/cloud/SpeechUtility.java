// Stand-in for iFlytek MSC's com.iflytek.cloud.SpeechUtility: the SDK's set-up with the app ID.
// The stand-in evaluator needs no account, so nothing is kept.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

    private SpeechUtility() {
    }

    public static SpeechUtility createUtility(Context context, String params) {
        return new SpeechUtility();
    }
}
