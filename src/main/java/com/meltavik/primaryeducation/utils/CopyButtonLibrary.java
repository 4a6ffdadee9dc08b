/*
 * Puts the current text of a TextView on the system clipboard as plain text when init() is called,
 * using the clipboard service of the given context.
 */
package com.meltavik.primaryeducation.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

/**
 * Copies a TextView's text to the clipboard.
 */
public class CopyButtonLibrary {

    private final Context context;
    private final TextView textView;

    public CopyButtonLibrary(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    public void init() {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text is read when init runs, so later edits to the view are not copied; "text" is
        // only the clip's label.
        cm.setPrimaryClip(ClipData.newPlainText("text", textView.getText()));
    }
}
