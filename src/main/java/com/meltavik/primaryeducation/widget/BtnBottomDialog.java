/*
 * A bottom sheet that shows a wrong and a right answer text, a web page and one button. The
 * answers, the page path and isLast come in through the constructor. onSaveInstanceState stores
 * them and onCreateView reads them back after re-creation. onCreateView fills the views and loads
 * the page. onStart then sizes the sheet to the screen height minus topOffset and expands it. The
 * button posts an event to the default EventBus and closes the sheet.
 */
package com.meltavik.primaryeducation.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.EventBusBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.utils.ACache;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class BtnBottomDialog extends BottomSheetDialogFragment {

    /**
     * Pixels left uncovered above the sheet. getHeight reads it in onStart, so a new value only
     * takes effect if set before then.
     */
    private int topOffset = 400;
    /**
     * The page path appended to the fixed server base URL. When it is null, no page is loaded.
     */
    private String stringhtml = "";

    private String wrongABC, rightABC;
    private WebView tv_html;
    private File file;
    /**
     * Picks the button label: submit-answer text when true, next-question text otherwise.
     */
    private boolean isLast;

    /**
     * Set in onStart once the sheet container is found, and null before that.
     */
    private BottomSheetBehavior<FrameLayout> behavior;

    /**
     * Used when the system re-creates the sheet. The fields are then filled from the saved state
     * in onCreateView.
     */
    public BtnBottomDialog() {
    }

    public BtnBottomDialog(String wrongABC, String rightABC, String stringhtml) {
        this.wrongABC = wrongABC;
        this.rightABC = rightABC;
        this.stringhtml = stringhtml;
    }

    public BtnBottomDialog(String wrongABC, String rightABC, String stringhtml, boolean isLast) {
        this.wrongABC = wrongABC;
        this.rightABC = rightABC;
        this.stringhtml = stringhtml;
        this.isLast = isLast;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without a context the default dialog is built. Otherwise a BottomSheetDialog with the
        // transparent sheet style is built, and onStart casts to that type.
        if (getContext() == null) {
            return super.onCreateDialog(savedInstanceState);
        } else {
            return new BottomSheetDialog(getContext(), R.style.TransparentBottomSheetStyle);  // <-- use custom style here
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View dialogView = inflater.inflate(R.layout.dialog_fragment_layout, container, false); // <---inflate your layout
        // A sheet that the system re-creates through the empty constructor takes back its answers.
        if (savedInstanceState != null) {
            wrongABC = savedInstanceState.getString("wrongABC");
            rightABC = savedInstanceState.getString("rightABC");
            stringhtml = savedInstanceState.getString("stringhtml");
            isLast = savedInstanceState.getBoolean("isLast");
        }
        TextView tv_user = dialogView.findViewById(R.id.tv_user);
        TextView tv_right = dialogView.findViewById(R.id.tv_right);

        Button btn_commit = dialogView.findViewById(R.id.btn_commit);
        tv_html = dialogView.findViewById(R.id.tv_html);
        // JavaScript is turned on before loadUrl, so the page's scripts can run.
        tv_html.getSettings().setJavaScriptEnabled(true);

        tv_user.setText(wrongABC);
        tv_right.setText(rightABC);

        if (isLast) {
            btn_commit.setText("提交答案");
        } else {
            btn_commit.setText("下一题");
        }

        // Builds a query from the two values cached under these keys. It is added to the loaded
        // URL but not to the logged one.
        String shotKey = "?id="+ACache.get(getActivity()).getAsString("Static_AccessKeyId")+
                "&key="+ACache.get(getActivity()).getAsString("Static_AccessKeySecret");

        if (stringhtml != null) {
            Logger.t("网页地址").e("http://203.0.113.10:8000/" + stringhtml);
            tv_html.loadUrl("http://203.0.113.10:8000/" + stringhtml + shotKey);
        }

        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event is posted whatever isLast is. The sheet itself only closes.
                EventBus.getDefault().post(EventBusBean.getInstance(1));
                dismiss();
            }
        });

        return dialogView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones onCreateView reads, or a re-created sheet loses its
        // answers and page.
        outState.putString("wrongABC", wrongABC);
        outState.putString("rightABC", rightABC);
        outState.putString("stringhtml", stringhtml);
        outState.putBoolean("isLast", isLast);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Keeps the soft keyboard hidden when the sheet appears.
        this.getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        BottomSheetDialog dialog = (BottomSheetDialog) this.getDialog();
        // This is the container the BottomSheetDialog wraps around the content. Resizing and
        // expanding happen only when it is found.
        FrameLayout bottomSheet = (FrameLayout) dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            layoutParams.height = getHeight(); //  set the height you want here
            this.behavior = BottomSheetBehavior.from(bottomSheet);
            // Expanding at once opens the sheet at the full computed height rather than a peek
            // height.
            this.behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    // calculate the dialog height
    private int getHeight() {
        // Starts with the display height as a fallback. With a context and a window manager it
        // uses the display size minus topOffset, e.g. 1920 − 400 = 1520 pixels.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        // height is in pixels
        int height = display.getHeight();
        if (getContext() != null) {
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            Point size = new Point();

            if (wm != null) {
                wm.getDefaultDisplay().getSize(size);
                height = (size.y - getTopOffset());
            }
        }

        return height;
    }

    public int getTopOffset() {
        return topOffset;
    }

    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
    }

    public BottomSheetBehavior<FrameLayout> getBehavior() {
        return behavior;
    }
}
