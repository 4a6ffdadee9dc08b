/*
 * Screen that fetches the study objectives for the current Chinese textbook. initData reads the
 * saved lesson id and posts it as the "lid" parameter. onSuccess is called back through
 * PostCallBack; it closes the loading dialog, then either decrypts and logs the response body or
 * hands it to BaseUtil.loadMsg when BaseUtil.isSuccess rejects it.
 */
package com.meltavik.primaryeducation.chinesemodels.studytarget;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;

import java.util.HashMap;

public class StudyTargetActivity extends BaseActivity implements PostCallBack {


    /**
     * 语文书教材id
     */
    private int mLid;


    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_study_target;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        initLoading();

        mLid = SharedPreferencesUtil.getInt(context, "CHINESE_HOME_BOOK_LESSON_ID", -1);
        HashMap<String, String> params = new HashMap<>();
        // The map holds only strings, so the int is concatenated with an empty string; for example
        // 12 becomes "12".
        params.put("lid", mLid + "");
        OkgoUtil.getInstance().post("http://203.0.113.10:80/chinese/get_study_target/", params, this);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Dismissed before the body is inspected, so the dialog opened by initLoading closes on
        // both the success branch and the error branch.
        loadingDialog.dismiss();
        if (BaseUtil.isSuccess(response.body())) {
            String result = getDecrypt(response.body());
            Logger.e("学习目标===" + result);

        } else {
            BaseUtil.loadMsg(response.body());
        }
    }
}
