package com.iflytek.cloud;

/**
 * Stand-in for the iFlytek MSC evaluator result (closed SDK): the result XML of one evaluation.
 */
public class EvaluatorResult {
    private final String result;

    public EvaluatorResult(String result) {
        this.result = result;
    }

    public String getResultString() {
        return result;
    }
}
