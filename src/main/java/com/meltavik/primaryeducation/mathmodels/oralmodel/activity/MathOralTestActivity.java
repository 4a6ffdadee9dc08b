/*
 * Sets up an oral-arithmetic practice session. It fetches the unit and lesson list for the book id
 * kept in shared preferences, preselects the first lesson and a question count, and starts
 * practice with those choices. The fetched list is stored in MathOralSelectManager, where
 * SelectTopicActivity reads it; a lesson picked there arrives as an EventMathOralBus event, which
 * resets the lesson, its topic total and the count. The count is capped by the lesson's topic
 * total: below ten it is fixed to that total, otherwise the user picks a multiple of ten from a
 * dialog.
 */
package com.meltavik.primaryeducation.mathmodels.oralmodel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.mathmodels.oralmodel.bean.EventMathOralBus;
import com.meltavik.primaryeducation.mathmodels.oralmodel.bean.MathSelectTopicBean;
import com.meltavik.primaryeducation.mathmodels.oralmodel.manager.MathOralSelectManager;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.widget.ActionSheetDialog;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

public class MathOralTestActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, ActionSheetDialog.OnSheetItemClickListener, PostCallBack {
    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.img_class)
    ImageView imgClass;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.ll_class)
    LinearLayout llClass;
    @BindView(R.id.img_num)
    ImageView imgNum;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.ll_num)
    LinearLayout llNum;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.btn_record)
    Button btnRecord;
    /**
     * Stays 0 until a lesson is known; SelectTopicActivity receives it only when it is non-zero.
     */
    private int select_id = 0;
    /**
     * Question count sent to practice; it starts at ten before any data arrives.
     */
    private int select_num = DEFAULT_NUM;
    private String lesson_name;
    /**
     * Topics available in the selected lesson; this bounds which counts the dialog offers.
     */
    private int total_num = DEFAULT_NUM;
    /**
     * Both the smallest count offered and the step between dialog options.
     */
    private static final int DEFAULT_NUM = 10;

    private MathSelectTopicBean mathSelectTopicBean;

    private String mBid;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_math_oral_test;
    }

    @Override
    public void initData() {
        initLoading();
        // An empty string is sent as bid if no book id was saved.
        mBid = SharedPreferencesUtil.getString(context, "MATH_HOME_BOOK_ID", "");
        HashMap<String, String> mHashMap = new HashMap<String, String>();
        mHashMap.put("bid", mBid);
        OkgoUtil.getInstance().post("http://203.0.113.10:80/math/get_oral_unit_list/", mHashMap, this);
    }

    @Override
    public void initView() {
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
        titleBar.setLeftClickListener(this);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @OnClick({R.id.ll_class, R.id.ll_num, R.id.btn_commit, R.id.btn_record})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_class:
                // The current lesson id goes to the picker, which hands it to its list adapter.
                intent = new Intent(context, SelectTopicActivity.class);
                if (select_id != 0)
                    intent.putExtra("select_id", select_id);
                break;
            case R.id.ll_num:
                // Opens a dialog instead of an activity, so intent is null and nothing is started.
                showNumDialog();
                intent = null;
                break;
            case R.id.btn_commit:
                // Sends whatever selection is current; before the list loads, that is id 0, count
                // 10 and a null lesson name.
                intent = new Intent(context, MathOralActivity.class);
                intent.putExtra("select_id", select_id);
                intent.putExtra("select_num", select_num);
                intent.putExtra("lesson_name", lesson_name);
                break;
            case R.id.btn_record:
                intent = new Intent(context, MathOralRecordActivity.class);
                break;
            default:
                intent = null;
                break;
        }
        if (intent != null)
            startActivity(intent);
    }

    private void showClassDialog() {

    }

    private void showNumDialog() {
        // With fewer than ten topics no dialog appears, because the count was already fixed to the
        // total.
        if (total_num < DEFAULT_NUM)
            return;
        // One option for each full ten available, up to four: e.g. 25 topics offers 10 and 20, and
        // 40 or more offers all four.
        if (total_num < 2 * DEFAULT_NUM && total_num >= DEFAULT_NUM) {
            new ActionSheetDialog(this).builder()
                    .setTitle("选择题目数量")
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .addSheetItem("10题", ActionSheetDialog.SheetItemColor.Blue,
                            this)
                    .show();
        } else if (total_num < 3 * DEFAULT_NUM && total_num >= 2 * DEFAULT_NUM) {
            new ActionSheetDialog(this).builder()
                    .setTitle("选择题目数量")
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .addSheetItem("10题", ActionSheetDialog.SheetItemColor.Blue,
                            this)
                    .addSheetItem("20题", ActionSheetDialog.SheetItemColor.Blue,
                            this)
                    .show();
        } else if (total_num < 4 * DEFAULT_NUM && total_num >= 3 * DEFAULT_NUM) {
            new ActionSheetDialog(this).builder()
                    .setTitle("选择题目数量")
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .addSheetItem("10题", ActionSheetDialog.SheetItemColor.Blue,
                            this)
                    .addSheetItem("20题", ActionSheetDialog.SheetItemColor.Blue,
                            this)
                    .addSheetItem("30题", ActionSheetDialog.SheetItemColor.Blue,
                            this)
                    .show();
        } else {
            new ActionSheetDialog(this).builder()
                    .setTitle("选择题目数量")
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .addSheetItem("10题", ActionSheetDialog.SheetItemColor.Blue,
                            this)
                    .addSheetItem("20题", ActionSheetDialog.SheetItemColor.Blue,
                            this)
                    .addSheetItem("30题", ActionSheetDialog.SheetItemColor.Blue,
                            this)
                    .addSheetItem("40题", ActionSheetDialog.SheetItemColor.Blue,
                            this)
                    .show();
        }
    }

    @Override
    public void onDialogItemClick(int which) {
        // Cases 1 to 4 match the order of the sheet items (10, 20, 30, 40); any other value keeps
        // the current count.
        switch (which) {
            case 1:
                tvNum.setText("10题");
                select_num = 10;
                break;
            case 2:
                tvNum.setText("20题");
                select_num = 20;
                break;
            case 3:
                tvNum.setText("30题");
                select_num = 30;
                break;
            case 4:
                tvNum.setText("40题");
                select_num = 40;
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate and removed in onDestroy, so events reach only a live
        // activity.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSuccess(Response<String> response, String message) {
        loadingDialog.dismiss();
        if (BaseUtil.isSuccess(response.body())) {
            String data = response.body();
            data = getDecrypt(data);
            Logger.t("口算练习题列表").e(data);
            mathSelectTopicBean = GsonUtil.GsonToBean(data, MathSelectTopicBean.class);
            bindData();
        } else {
            BaseUtil.loadMsg(response.body());
        }
    }

    private void bindData() {
        // With no units, or an empty first unit, the list is still stored for the picker, but no
        // lesson is preselected and the count stays at its default.
        if (mathSelectTopicBean.getList().isEmpty()
                || mathSelectTopicBean.getList().get(0).getLesson_list().isEmpty()) {
            MathOralSelectManager.getInstance().savaMathOralSelectData(mathSelectTopicBean);
            return;
        }
        // The first lesson of the first unit is the default choice, and its topic total drives the
        // count.
        total_num = mathSelectTopicBean.getList().get(0).getLesson_list().get(0).getTopic_number();
        // For example, 6 topics fixes the count at 6 and disables the count row, while 15 topics
        // sets the count to 10 and leaves the row tappable.
        if (total_num < DEFAULT_NUM) {
            select_num = total_num;
            tvNum.setText(select_num + "题");
            llNum.setClickable(false);
        } else {
            select_num = DEFAULT_NUM;
        }
        // Stored for SelectTopicActivity, which reads the list from the manager rather than from
        // an Intent.
        MathOralSelectManager.getInstance().savaMathOralSelectData(mathSelectTopicBean);
        select_id = mathSelectTopicBean.getList().get(0).getLesson_list().get(0).getId();
        lesson_name = mathSelectTopicBean.getList().get(0).getLesson_list().get(0).getName();
        tvClass.setText(lesson_name);
    }

    /**
     * Runs on the main thread for each EventMathOralBus posted while this activity is registered.
     * Unlike bindData, it also re-enables the count row and always updates its text, so switching
     * from a short lesson to a long one brings the dialog back.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetStickyEvent(EventMathOralBus event) {
        Logger.e("========选择=========");
        lesson_name = event.select_name;
        select_id = event.select_id;
        total_num = event.topic_number;
        if (total_num < DEFAULT_NUM) {
            select_num = total_num;
            llNum.setClickable(false);
        } else {
            select_num = DEFAULT_NUM;
            llNum.setClickable(true);
        }
        tvNum.setText(select_num + "题");
        tvClass.setText(lesson_name);
    }
}
