/*
 * Lets the user change their nickname: the stored nickname is shown as the input hint, and commit
 * posts the trimmed text as "name" to the edit endpoint. A successful response is written back
 * into shared preferences, and only then does the screen close; focus changes only recolor the
 * label above the input.
 */
package com.meltavik.primaryeducation.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.meltavik.primaryeducation.Bean.RegisterBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.util.HashMap;
import java.util.Map;

public class NickNameActivity extends BaseActivity implements View.OnFocusChangeListener, CustomTitleBar.LeftClickListener, PostCallBack {
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.edittext_nick)
    EditText edittextNick;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * Holds the stored nickname read in initView, or the default hint text when none is stored;
     * onViewClicked compares the input against it.
     */
    private String spNick;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_nick_name;
    }

    @Override
    public void initData() {
        edittextNick.setOnFocusChangeListener(this);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setUpBarColor(R.id.titleBar);
        titleBar.setLeftClickListener(this);
        // When no "User_Nikename" is stored, the default text becomes both the hint and spNick.
        spNick = SharedPreferencesUtil.getString(context,"User_Nikename","输入要修改的昵称");
        edittextNick.setHint(spNick);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) { //此处为得到焦点时的处理内容
            tvNick.setTextColor(getResources().getColor(R.color.blue));
        } else {  //此处为失去焦点时的处理内容
            tvNick.setTextColor(getResources().getColor(R.color.text_bg));

        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按下BACK
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onLeftClick() {
        finish();
    }
    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // No request is sent when the trimmed text equals the stored nickname or is empty; for
        // example, "  Tom " with "Tom" stored is skipped.
        if (edittextNick.getText().toString().trim().equals(spNick)) {return;}
        if (edittextNick.getText().toString().trim().isEmpty()) {return;}
        Map<String, String> map = new HashMap<>();
        map.put("name", edittextNick.getText().toString().trim());
        OkgoUtil.getInstance().post("http://203.0.113.10:80/edit_me/", map, this);
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        if (BaseUtil.isSuccess(response.body())) {
            String decrypt = getDecrypt(response.body());
            // The decrypted body is parsed into a RegisterBean, whose user fields replace the
            // stored ones.
            RegisterBean bean = GsonUtil.GsonToBean(decrypt, RegisterBean.class);
            bindData(bean);

        } else {
            // On failure the raw body is passed to loadMsg and the screen stays open.
            BaseUtil.loadMsg(response.body());
        }

    }


    private void bindData(RegisterBean bean) {
        // Saves token, nickname, avatar, phone and grade id from the response. Avatar and grade id
        // are turned into text by string concatenation, and finish is called only after all five
        // keys are written.
        SharedPreferencesUtil.putString(context, "User_Token", bean.getToken());
        SharedPreferencesUtil.putString(context, "User_Nikename", bean.getName());
        SharedPreferencesUtil.putString(context, "User_avatar", bean.getAvatar()+"");
        SharedPreferencesUtil.putString(context, "User_Phone", bean.getPhone());
        SharedPreferencesUtil.putString(context, "User_Grade_ID", bean.getGradeId()+"");

        finish();
    }

}
