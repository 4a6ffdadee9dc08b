// Stand-in for iFlytek MSC's com.iflytek.cloud.EvaluatorResult: the evaluator's XML result.
package com.iflytek.cloud;

public class EvaluatorResult {

    private final String result;

    public EvaluatorResult(String result) {
        this.result = result;
    }

    public String getResultString() {
        return result;
    }
}
