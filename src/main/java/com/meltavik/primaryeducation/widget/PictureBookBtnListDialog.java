/*
 * A bottom dialog that lists picture-book pages in a horizontal RecyclerView, highlights the
 * current page and reports a tapped position through onCallbackListener. Layout and window setup
 * happen in onCreate, which runs when the dialog is first shown. The page list and current index
 * must therefore come through the four-argument constructor before that.
 */
package com.meltavik.primaryeducation.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.meltavik.primaryeducation.Bean.PictureBookAllBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.PictureBookMenuAdapter;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;

import java.util.List;

public class PictureBookBtnListDialog extends Dialog {

    private Context context;
    private RecyclerView recyclerview;
    private List<PictureBookAllBean.PagesBean> mDatas;
    private int currentItem;
    /**
     * Must be set through setOncallback before the user taps an item, because the item listener
     * calls it without a null check.
     */
    onCallbackListener onCallbackListener;

    public PictureBookBtnListDialog(Context context) {
        super(context);
        this.context = context;
    }

    public PictureBookBtnListDialog(Context context, int themeResId, List<PictureBookAllBean.PagesBean> mDatas, int currentItem) {
        super(context, themeResId);
        this.context = context;
        this.mDatas = mDatas;
        this.currentItem = currentItem;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_picture_book_btn_list);
        Window window = getWindow();
        // The dialog is anchored to the bottom with its width forced to MATCH_PARENT, so it spans
        // the screen width and is only as tall as its list.
        window.setGravity(Gravity.BOTTOM);//设置位置
        window.setWindowAnimations(R.style.BottomDialog_Animation);//设置动画
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;//设置宽度全屏
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;//设置高度自适应
        window.setAttributes(params);
        initView();
    }

    private void initView() {
        // Clears every page's show flag and sets it only on currentItem. With five pages and
        // currentItem 2, only index 2 is true; an index outside the list leaves all flags false.
        // The flags are written onto the bean objects the caller passed in.
        for (int i = 0; i < mDatas.size(); i++) {
            mDatas.get(i).setShow(false);
            if (currentItem == i) {
                mDatas.get(i).setShow(true);
            }
        }
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        PictureBookMenuAdapter menuAdapter = new PictureBookMenuAdapter(context, mDatas, R.layout.item_menu_picture_book);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(menuAdapter);

        menuAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                onCallbackListener.onDialogCallback(position);
            }
        });
    }

    public void setOncallback(onCallbackListener onCallbackListener) {
        this.onCallbackListener = onCallbackListener;
    }

    public interface onCallbackListener {
        void onDialogCallback(int i);
    }

}
