/*
 * Shows the result screen of a role-play speaking test. It reads the per-lesson scores and elapsed
 * seconds from SharedPreferences, animates the circular score and picks a pass or fail image. When
 * asked to, it posts the score to the server. initView separately requests the spoken lesson list;
 * onSuccess parses it into spokenTestListBean. The click handler needs that list to open the score
 * review or the next lesson. Because the list arrives asynchronously, it is null until that
 * response is handled.
 */
package com.meltavik.primaryeducation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.SpokenTestListBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.utils.TimeUtils;
import com.meltavik.primaryeducation.widget.CircleProgressView;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.util.HashMap;

public class TestPolePlayRerultActivity extends BaseActivity implements PostCallBack, CustomTitleBar.LeftClickListener {

    CustomTitleBar titleBar;
    CircleProgressView myProgressBar;
    TextView tvTime;
    ImageView imgRight;
    TextView aTvPoint;
    TextView bTvPoint;
    TextView allTvPoint;
    RelativeLayout reScoreDetail;
    TextView tvAgain;
    TextView tvNext;
    RelativeLayout reB;
    RelativeLayout reA;
    RelativeLayout reAll;
    LinearLayout llRanking;
    /**
     * Set only when the lesson-list response succeeds; stays null before that or on failure.
     */
    private SpokenTestListBean spokenTestListBean;
    /**
     * Index of the current lesson within the lesson list; -1 when the extra is absent.
     */
    private int mPosition;
    private int sle_id;
    /**
     * 1 means the A, B and total rows are shown and averaged; any other value uses only the total.
     */
    private int mode;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_test_pole_play_rerult;
    }

    @Override
    public void initData() {
        // sle_id (default -1) forms every preference key below, e.g. sle_id 12 reads the A score
        // from "SP_TEST_ROLE_PLAY12A".
        sle_id = getIntent().getIntExtra("sle_id", -1);
        mode = getIntent().getIntExtra("mode", 2);
        // Decides whether the score is submitted at the end of this method.
        boolean RequestResult = getIntent().getBooleanExtra("RequestResult", false);
        mPosition = getIntent().getIntExtra("mPosition", -1);
        // Missing scores and time default to 0, so an unplayed lesson shows 0 and the fail image.
        int Apoint = SharedPreferencesUtil.getInt(context, "SP_TEST_ROLE_PLAY" + sle_id + "A", 0);
        int Bpoint = SharedPreferencesUtil.getInt(context, "SP_TEST_ROLE_PLAY" + sle_id + "B", 0);
        int Allpoint = SharedPreferencesUtil.getInt(context, "SP_TEST_ROLE_PLAY" + sle_id + "ALL", 0);
        int currentTime = SharedPreferencesUtil.getInt(context, "SP_TEST_ROLE_PLAY" + sle_id + "currentTime", 0);
        myProgressBar.setShowTick(false);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("SLE_id", sle_id + "");
        if (mode == 1) {
            reB.setVisibility(View.VISIBLE);
            reA.setVisibility(View.VISIBLE);
            reAll.setVisibility(View.VISIBLE);
            // Integer division truncates: scores 80, 75 and 71 sum to 226, giving 75.
            myProgressBar.showAnimation((Apoint + Bpoint + Allpoint) / 3, 2000);
            int uppoint = (Apoint + Bpoint + Allpoint) / 3;
            // 70 is the cutoff for the pass image; 69 or below shows the other image.
            if (uppoint >= 70) {
                imgRight.setImageResource(R.mipmap.sds_31);
            } else {
                imgRight.setImageResource(R.mipmap.sds_30);
            }
            hashMap.put("fraction", uppoint + "");
        } else {
            reB.setVisibility(View.GONE);
            reA.setVisibility(View.GONE);
            reAll.setVisibility(View.GONE);
            myProgressBar.showAnimation(Allpoint, 2000);
            if (Allpoint >= 70) {
                imgRight.setImageResource(R.mipmap.sds_31);
            } else {
                imgRight.setImageResource(R.mipmap.sds_30);
            }
            hashMap.put("fraction", Allpoint + "");
        }
        // All three texts are set whatever the mode, even when their rows are hidden.
        aTvPoint.setText(Apoint + "分");
        bTvPoint.setText(Bpoint + "分");
        allTvPoint.setText(Allpoint + "分");
        /*时间设置*/
        refreshCount(currentTime);
        // The submitted body holds SLE_id, fraction (the displayed score) and second (elapsed
        // time).
        hashMap.put("second", currentTime + "");
        if (RequestResult)
            OkgoUtil.getInstance().post("http://203.0.113.44:80/e/post_spoken_history/", hashMap, this);
    }

    /**
     * Formats the seconds with TimeUtils and shows the result as minutes text.
     */
    private void refreshCount(int currentTime) {
        String dateString = TimeUtils.secToTime(currentTime);
        tvTime.setText(TimeUtils.getMinutesTime(dateString));
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setUpBarColor(R.id.titleBar);
        titleBar.setLeftClickListener(this);
        HashMap<String, String> hashMap = new HashMap<>();
        // The user id falls back to an empty string when none is stored.
        hashMap.put("u_id", SharedPreferencesUtil.getString(context, "BOOK_U_ID", ""));
        OkgoUtil.getInstance().post("http://203.0.113.44:80/e/get_spoken_unit/", hashMap, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            // Starts RankActivity directly and leaves intent null, so the shared start below does
            // not launch a second screen.
            case R.id.ll_ranking:
                Intent intent1 = new Intent(context, RankActivity.class);
                intent1.putExtra("history_type", "english_spoken");
                intent1.putExtra("type", 2);
                intent1.putExtra("lessonID", sle_id);
                startActivity(intent1);
                break;

            // Indexes the lesson list at mPosition, so it needs the list loaded and a valid
            // position.
            case R.id.re_score_detail:
                intent = new Intent(context, PerformanceReviewActivity.class);
                intent.putExtra("SLE_id", spokenTestListBean.getLesson_list().get(mPosition).getId());
                intent.putExtra("mode", spokenTestListBean.getLesson_list().get(mPosition).getMode());
                intent.putExtra("mPosition", mPosition);
                break;

            case R.id.tv_again:
                // Clears the stored detail flag for this lesson before the test restarts with the
                // same extras.
                SharedPreferencesUtil.putBoolean(context, "SP_TEST_ROLE_PLAY" + sle_id + "detail", false);
                intent = new Intent(context, TestRolePlayActivity.class);
                intent.putExtra("mode", mode);
                intent.putExtra("mPosition", mPosition);
                intent.putExtra("sle_id", sle_id);
                // finish only closes this screen; the new activity is still started below.
                finish();
                break;

            case R.id.tv_next:
                // Returns without navigating when the list has not loaded or this is the last
                // lesson, e.g. 5 lessons and mPosition 4 gives 4 + 1 == 5.
                if (spokenTestListBean == null || mPosition + 1 == spokenTestListBean.getLesson_list().size())
                    return;
                intent = new Intent(context, PrepareReadActivity.class);
                intent.putExtra("SLE_id", spokenTestListBean.getLesson_list().get(mPosition + 1).getId());
                intent.putExtra("mode", spokenTestListBean.getLesson_list().get(mPosition + 1).getMode());
                intent.putExtra("mPosition", mPosition + 1);
                finish();
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Responses are routed by exact string match on the URL passed to post, so a changed URL
        // must match in both places.
        switch (httpUrl) {
            case "http://203.0.113.44:80/e/get_spoken_unit/":
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.t("口语评测列表").e(decrypt);
                    spokenTestListBean = GsonUtil.GsonToBean(decrypt, SpokenTestListBean.class);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;

            case "http://203.0.113.44:80/e/post_spoken_history/":
                // A successful submission is only logged; nothing on screen changes.
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    Logger.t("提交口语成绩").e(decrypt);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }
}
