package com.meltavik.primaryeducation.widget.filling;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Fill-in-the-blank text: the question text flows word by word, and each blank range is an
 * input box where the child types the answer.
 */
public class FillBlankView extends FlowLayout {
    private final List<EditText> blanks = new ArrayList<>();

    public FillBlankView(Context context) {
        this(context, null);
    }

    public FillBlankView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows content with an input box in place of each range (ranges in text order). */
    public void setData(String content, List<AnswerRange> ranges) {
        removeAllViews();
        blanks.clear();
        int pos = 0;
        for (AnswerRange range : ranges) {
            if (range.start < pos || range.end > content.length() || range.end <= range.start) {
                continue;
            }
            addText(content.substring(pos, range.start));
            EditText blank = createBlank();
            blanks.add(blank);
            addView(blank);
            pos = range.end;
        }
        addText(content.substring(pos));
    }

    /** What was typed into each blank, in order ("" for an empty one). */
    public List<String> getAnswerList() {
        List<String> answers = new ArrayList<>();
        for (EditText blank : blanks) {
            answers.add(blank.getText().toString());
        }
        return answers;
    }

    /**
     * Each blank is compared, trimmed and case-sensitive, with the right answer of the same index.
     * False when the counts differ.
     */
    public boolean answersMatch(List<String> rightAnswers) {
        List<String> answers = getAnswerList();
        if (answers.size() != rightAnswers.size())
            return false;
        for (int i = 0; i < answers.size(); i++) {
            if (!answers.get(i).trim().equals(rightAnswers.get(i).trim()))
                return false;
        }
        return true;
    }

    protected EditText createBlank() {
        EditText blank = new EditText(getContext());
        blank.setMinWidth((int) (64 * getResources().getDisplayMetrics().density));
        blank.setSingleLine(true);
        blank.setGravity(Gravity.CENTER);
        blank.setTextSize(16);
        blank.setTextColor(Color.parseColor("#2196F3"));
        return blank;
    }

    // One view per word (after each space) or per Chinese character, so the text wraps.
    private void addText(String text) {
        for (String piece : text.split("(?<=\\s)|(?<=[\\u4e00-\\u9fa5，。！？、])")) {
            if (piece.isEmpty()) {
                continue;
            }
            TextView tv = new TextView(getContext());
            tv.setText(piece);
            tv.setTextSize(16);
            tv.setTextColor(Color.parseColor("#333333"));
            addView(tv);
        }
    }
}
