package com.meltavik.primaryeducation.widget.filling;

/**
 * A blank in a question text: characters start (inclusive) to end (exclusive).
 */
public class AnswerRange {
    public int start;
    public int end;

    public AnswerRange() {
    }

    public AnswerRange(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
