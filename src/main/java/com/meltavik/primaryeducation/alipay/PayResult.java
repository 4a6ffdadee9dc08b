package com.meltavik.primaryeducation.alipay;

import java.util.Map;

/**
 * The result map that Alipay's PayTask returns: resultStatus ("9000" = paid) and result.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    /** Reads the keys of the map that PayTask.payV2 returns; a null map leaves both null. */
    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
