// Stand-in for iFlytek MSC's com.iflytek.cloud.SpeechError. The stand-in evaluator reports none.
package com.iflytek.cloud;

public class SpeechError extends Exception {
}
