/*
 * Asks for confirmation before quitting: shows a ComfirmDialog and, only when its confirm button
 * is clicked, calls AppManager's AppExit with the same context.
 */
package com.meltavik.primaryeducation.utils;

import android.content.Context;
import android.view.View;

import com.meltavik.primaryeducation.manager.AppManager;
import com.meltavik.primaryeducation.widget.ComfirmDialog;

public class ExitApputil {
    public static void Exit(final Context cont){
        ComfirmDialog dialog = new ComfirmDialog(cont,"确定要退出app吗");
        dialog.setComfirmClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().AppExit(cont);
            }
        });
        dialog.show();

    }
}
