/*
 * Shows a question's explanation in a bottom sheet built in code: a title, a fixed-height WebView
 * and a close button that dismisses the fragment. The page path passed to the constructor is
 * appended to a file server base, followed by ShortKeyUtil.getShotKey(). With no path the WebView
 * stays blank. The sheet takes the TransparentBottomSheetStyle theme from onCreateDialog.
 */
package com.meltavik.primaryeducation.widget;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;

/**
 * Bottom sheet with the explanation of a question: the parsing page (a path on the file server,
 * as in BtnBottomDialog) in a WebView, and a close button.
 */
public class AnalysisBottomDialog extends BottomSheetDialogFragment {
    /**
     * Set only by the one-argument constructor; the no-argument constructor leaves it null, and
     * then no page is loaded.
     */
    private String stringhtml;

    public AnalysisBottomDialog() {
    }

    public AnalysisBottomDialog(String stringhtml) {
        this.stringhtml = stringhtml;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Replaces the default dialog with a BottomSheetDialog themed with the transparent style;
        // the view from onCreateView goes inside it.
        return new BottomSheetDialog(getContext(), R.style.TransparentBottomSheetStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        float d = getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(getContext());
        title.setText("解析");
        title.setTextSize(17);
        title.setTextColor(Color.parseColor("#333333"));
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, (int) (12 * d), 0, (int) (12 * d));
        root.addView(title);
        WebView web = new WebView(getContext());
        web.getSettings().setJavaScriptEnabled(true);
        // The WebView is fixed at 320dp, e.g. 880px at density 2.75, so long pages scroll inside
        // it instead of growing the sheet.
        root.addView(web, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (320 * d)));
        if (stringhtml != null && !stringhtml.isEmpty()) {
            // The URL is the base, then the path, then the string from ShortKeyUtil.getShotKey(),
            // joined with no separator beyond the base's trailing slash.
            web.loadUrl("http://203.0.113.10:8000/" + stringhtml + ShortKeyUtil.getShotKey());
        }
        TextView close = new TextView(getContext());
        close.setText("关闭");
        close.setTextSize(16);
        close.setTextColor(Color.parseColor("#2196F3"));
        close.setGravity(Gravity.CENTER);
        close.setPadding(0, (int) (12 * d), 0, (int) (12 * d));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(close);
        return root;
    }
}
