/*
 * Shows a bottom popup that lists lessons grouped by section, lets the user pick one, and records
 * the pick. The constructor inflates the layout, attaches a grouped adapter whose child clicks go
 * through a permanent-access check, then sets up the window. setpopData must be called before any
 * lesson is tapped, because the click handler reads the bean field it sets. An allowed pick
 * dismisses the popup, asks the fragment to mark the selection, reloads the list it returns, and
 * writes the lesson id and name to shared preferences.
 */
package com.meltavik.primaryeducation.widget.pops;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.ChineseLessonListAdapter;
import com.meltavik.primaryeducation.chinesemodels.strokemodel.bean.ChineseStrokeListBean;
import com.meltavik.primaryeducation.fragment.home.HomeChineseFragment;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.widget.ComfirmDialog;
import com.meltavik.primaryeducation.widget.VipDialog;

import java.util.List;

public class ChineseChooseLessonPopWindow extends PopupWindow {
    private final View view;
    private Activity context;
    private HomeChineseFragment homeChineseFragment;
    private ComfirmDialog dialog;
    private ChineseLessonListAdapter adapter;
    /**
     * Holds the last list given to setpopData. It is null until that call, and after each
     * selection it is replaced by the list the fragment returns.
     */
    private List<ChineseStrokeListBean.ListBean> bean;
    public ChineseChooseLessonPopWindow(final Activity context, final HomeChineseFragment chineseFragment) {
        super(context);
        view = ((LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.pop_chinese_choose_lesson, null);
        this.context = context;
        this.homeChineseFragment=chineseFragment;
        initView();
        initPopWindow();
    }
    private void initView() {
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rec);
        adapter = new ChineseLessonListAdapter(context);
        adapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                // The permanent flag is stored per book, under the current book id followed by
                // BOOK_ISPERMANENT; for example, book id 12 reads the key 12BOOK_ISPERMANENT.
                String bookId = SharedPreferencesUtil.getString(context, "CHINESE_HOME_BOOK_ID", "");
                boolean ispermanent = SharedPreferencesUtil.getBoolean(context, bookId + "BOOK_ISPERMANENT", false);
                if (ispermanent){
                    dismiss();
                    selectItem(groupPosition,childPosition);
                }else {
                    // Without permanent access, a lesson whose open value is 1 shows the VIP
                    // dialog and leaves this popup open; any other value selects the lesson the
                    // same way as the permanent path.
                    if (bean.get(groupPosition).getLesson_list().get(childPosition).getOpen() == 1) {
                        VipDialog dialog = new VipDialog(context);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    } else {
                        dismiss();
                        selectItem(groupPosition,childPosition);
                    }
                }

            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }
    private void selectItem(int groupPosition,int childPosition){
        // The fragment returns the list with the chosen child marked. It goes back into the
        // adapter through setpopData, so the popup shows the new selection when it next opens and
        // later clicks read it.
        List<ChineseStrokeListBean.ListBean> listBeans = homeChineseFragment.setChildItemSelect(bean, groupPosition, childPosition);
        setpopData(listBeans);
        homeChineseFragment.setLessonName(listBeans.get(groupPosition).getLesson_list().get(childPosition).getName());
        // The lesson id and name are saved to shared preferences so the choice persists. Both
        // reads use the clicked group and child positions, which assumes the returned list has the
        // same shape as the one clicked.
        SharedPreferencesUtil.putInt(context, "CHINESE_HOME_BOOK_LESSON_ID", listBeans.get(groupPosition).getLesson_list().get(childPosition).getId());
        SharedPreferencesUtil.putString(context, "CHINESE_HOME_BOOK_LESSON_NAME", listBeans.get(groupPosition).getLesson_list().get(childPosition).getName());
    }

    private void initPopWindow() {
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.mypopwindow_anim_style_bottom);
        ColorDrawable dw = new ColorDrawable(0x00ffffff);
        setBackgroundDrawable(dw);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }
    public void setpopData(List<ChineseStrokeListBean.ListBean> bean){
        adapter.setList(bean);
        adapter.notifyDataChanged();
        this.bean=bean;
    }
}
