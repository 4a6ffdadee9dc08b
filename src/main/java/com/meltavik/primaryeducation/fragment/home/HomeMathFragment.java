/*
 * Drives the math home screen: it shows the currently selected textbook (cover, publisher, name),
 * a fixed five-tile grid of tools, and a list of video modules fetched from the server. The
 * selected book lives in SharedPreferences under the MATH_HOME_BOOK_* keys. initData reads it and
 * fetches a default book when any display field is missing, and both the network callback and the
 * sticky book event write it back. Every request names this fragment as its callback, and
 * onSuccess routes each response by its URL. Views are bound in onCreateView and released in
 * onDestroyView, so late callbacks check getView() before touching widgets.
 */
package com.meltavik.primaryeducation.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.ChineseHomePageBean;
import com.meltavik.primaryeducation.Bean.MathEventBookCityBean;
import com.meltavik.primaryeducation.Bean.MathModelBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.activity.ChoosePublishClassActivity;
import com.meltavik.primaryeducation.adapter.SpecialMathAdapter;
import com.meltavik.primaryeducation.adapter.VideoMathAdapter;
import com.meltavik.primaryeducation.base.BaseFragment;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.mathmodels.formulamodel.MathFormulaActivity;
import com.meltavik.primaryeducation.mathmodels.intereststory.MathInterestStoryMainActivity;
import com.meltavik.primaryeducation.mathmodels.lookvideodotopic.LookVideoDoTopicListActivity;
import com.meltavik.primaryeducation.mathmodels.mathdownloadmodel.MathDownloadActivity;
import com.meltavik.primaryeducation.mathmodels.matherrorbook.MathErrorBookActivity;
import com.meltavik.primaryeducation.mathmodels.mathsynchronize.activity.MathTestActivity;
import com.meltavik.primaryeducation.mathmodels.mathvideo.MathVideoPlayActivity;
import com.meltavik.primaryeducation.mathmodels.oralmodel.activity.MathOralTestActivity;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.LogUtil;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.utils.ToastUtil;
import com.meltavik.primaryeducation.widget.BounceScrollView;
import com.meltavik.primaryeducation.widget.RadiusImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the item listener for the tool grid and as the callback for every request this
 * fragment posts.
 */
public class HomeMathFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener, PostCallBack {


    RadiusImageView oneClassCover;
    TextView oneClassType;
    TextView oneClassGrade;
    LinearLayout llClass;
    LinearLayout llCoach;
    ImageView twoImgTest;
    ImageView twoImgWord;
    ImageView twoImgSpoken;
    LinearLayout llTrain;
    RecyclerView specialRecyclerView;
    RecyclerView videoRecyclerView;
    LinearLayout llReport;
    BounceScrollView itemDetailContainer;
    Unbinder unbinder;
    /**
     * Modes of the third model group from the get_model reply; the video list's click listener
     * indexes into it by position, so it must stay the same list the adapter was built from.
     */
    private List<MathModelBean.ListBean.ModesBean> mListBean2;
    /**
     * Last parsed get_model reply; null until that request succeeds.
     */
    private MathModelBean mMathModelBean;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_math, container, false);
        // Binding has to come before initData, because initData may write straight to the bound
        // text views and image.
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
        String home_book_id = SharedPreferencesUtil.getString(getContext(), "MATH_HOME_BOOK_ID", "");
        String home_book_name = SharedPreferencesUtil.getString(getContext(), "MATH_HOME_BOOK_NAME", "");
        String home_book_cover = SharedPreferencesUtil.getString(getContext(), "MATH_HOME_BOOK_COVER", "");
        String home_book_subject = SharedPreferencesUtil.getString(getContext(), "MATH_HOME_BOOK_SUBJECT", "");
        String home_book_publishing = SharedPreferencesUtil.getString(getContext(), "MATH_HOME_BOOK_publishing", "");
        // The book id is not part of this check: a stored id with an empty name still triggers a
        // server fetch, and cached values are shown only when all four display fields are
        // non-empty.
        if (StringUtils.isEmpty(home_book_name) || StringUtils.isEmpty(home_book_subject) || StringUtils.isEmpty(home_book_publishing) || StringUtils.isEmpty(home_book_cover)) {
            HashMap<String, String> registerRequestParams = new HashMap<>();
            // Asks the server for a default math book; the reply is parsed in onSuccess and stored
            // by bindRegisterData.
            registerRequestParams.put("app_type", "math");
            OkgoUtil.getInstance().post("http://203.0.113.44:80/book/get_commodity_info/", registerRequestParams, this);
        } else {
            oneClassType.setText(home_book_publishing);
            oneClassGrade.setText(home_book_name);
            MyBitmapUtil.display(oneClassCover, ShortKeyUtil.getUrl(home_book_cover));
        }
        // The module list is requested on every view creation, whichever branch ran above.
        getModel();

    }


    /**
     * Requests exercise lessons for the stored book id; onSuccess only logs the decoded reply.
     */
    private void getLessonInfo() {
        HashMap<String, String> registerRequestParams = new HashMap<>();
        registerRequestParams.put("type", "1");
        registerRequestParams.put("bid", SharedPreferencesUtil.getString(this.getContext(), "MATH_HOME_BOOK_ID", ""));
        OkgoUtil.getInstance().post("http://203.0.113.44:80/math/get_exercise/", registerRequestParams, this);
    }

    private void getModel() {
        HashMap<String, String> registerRequestParams = new HashMap<>();
        registerRequestParams.put("subject", "math");
        OkgoUtil.getInstance().post("http://203.0.113.44:80/get_model/", registerRequestParams, this);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart means a pending sticky MathEventBookCityBean is delivered at once
        // on the main thread, after the views already exist.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // Unregistering keeps events from arriving while stopped; a sticky event is delivered
        // again on the next onStart, so the book it carries is reapplied each time.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Applies a book picked on another screen by updating the header and persisting the same
     * fields that initData and initview read. It also stores a per-book permanent flag under the
     * id followed by BOOK_ISPERMANENT, e.g. id 7 gives the key 7BOOK_ISPERMANENT.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetEvent(MathEventBookCityBean eventBookMathCityBean) {
        LogUtil.getInstense().e("========eventBookCityBean====");
        MyBitmapUtil.display(oneClassCover, ShortKeyUtil.getUrl(eventBookMathCityBean.cover));
        oneClassType.setText(eventBookMathCityBean.publishing);
        oneClassGrade.setText(eventBookMathCityBean.name);
        SharedPreferencesUtil.putString(getContext(),"MATH_HOME_BOOK_ID",eventBookMathCityBean.id+"");
        SharedPreferencesUtil.putString(getContext(),"MATH_HOME_BOOK_NAME",eventBookMathCityBean.name);
        SharedPreferencesUtil.putString(getContext(),"MATH_HOME_BOOK_COVER",eventBookMathCityBean.cover);
        SharedPreferencesUtil.putString(getContext(),"MATH_HOME_BOOK_SUBJECT",eventBookMathCityBean.subject);
        SharedPreferencesUtil.putString(getContext(),"MATH_HOME_BOOK_publishing",eventBookMathCityBean.publishing);
        SharedPreferencesUtil.putBoolean(getContext(), eventBookMathCityBean.id + "BOOK_ISPERMANENT", eventBookMathCityBean.ispermanent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound widget fields; any asynchronous callback that runs after this must
        // guard with getView().
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the tool grid adapter is rebuilt and the header is refreshed
        // from SharedPreferences each time, picking up a book chosen on another screen.
        initview();
    }


    private void initview() {
        // Five placeholder strings give the adapter five tiles; positions 0 to 4 are what
        // onItemClick switches on.
        List<String> mDatas = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            mDatas.add("");
        }
        SpecialMathAdapter specialMathAdapter = new SpecialMathAdapter(this.getContext(), mDatas, R.layout.item_home);
        // Four columns, so the fifth tile wraps onto a second row.
        specialRecyclerView.setLayoutManager(new GridLayoutManager(this.getContext(),4));
        specialRecyclerView.setAdapter(specialMathAdapter);
        specialMathAdapter.setOnItemClickListener(this);
        if (SharedPreferencesUtil.getString(this.getContext(), "MATH_HOME_BOOK_ID", "") != "") {
            MyBitmapUtil.display(oneClassCover, ShortKeyUtil.getUrl(SharedPreferencesUtil.getString(this.getContext(), "MATH_HOME_BOOK_COVER", "")));
            oneClassType.setText(SharedPreferencesUtil.getString(this.getContext(), "MATH_HOME_BOOK_publishing", ""));
            oneClassGrade.setText(SharedPreferencesUtil.getString(this.getContext(), "MATH_HOME_BOOK_NAME", ""));
        }
    }


    // Click handler wired up in HomeMathFragment_ViewBinding
    public void onViewClicked(View view) {
        // Stays null for any view id not matched below, in which case nothing is started.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.ll_class:
                intent = new Intent(this.getContext(), ChoosePublishClassActivity.class);
                // The book chooser receives both a display subject label and the app type key that
                // is also used in requests.
                intent.putExtra("subject", "数学");
                intent.putExtra("appType", "math");

                break;
            case R.id.two_img_test:
                intent = new Intent(getContext(), MathTestActivity.class);

                break;
            case R.id.two_img_word:
                intent = new Intent(this.getContext(), LookVideoDoTopicListActivity.class);
                break;
            case R.id.two_img_spoken:
                intent = new Intent(getContext(), MathOralTestActivity.class);

                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        Intent intent = null;
        // Positions follow the order of the five placeholder tiles built in initview.
        switch (position) {
            case 0:
                intent = new Intent(getContext(),
                                    MathFormulaActivity.class);
                break;
            case 1:
                intent = new Intent(getContext(), MathErrorBookActivity.class);
                break;
            case 2:
                // Tile 2 opens no screen; it only shows a toast and leaves intent null.
                ToastUtil.showTextToast("敬请期待");
                break;
            case 3:
                intent = new Intent(getContext(), MathInterestStoryMainActivity.class);
                break;
            case 4:
                intent = new Intent(getContext(), MathDownloadActivity.class);
                break;

        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void onSuccess(final Response<String> response, String url) {
        // Responses are routed by the exact URL string they were posted to, so these labels must
        // match the strings passed to post character for character; an unmatched URL is ignored.
        switch (url) {

            case "http://203.0.113.44:80/book/get_commodity_info/":
                // Each branch checks the success flag on the raw body first, then decodes it with
                // getDecrypt and parses the JSON; failures go to BaseUtil.loadMsg.
                if (BaseUtil.isSuccess(response.body())) {
                    String decrypt = getDecrypt(response.body());
                    ChineseHomePageBean ChineseHomePageBean = GsonUtil.GsonToBean(decrypt, ChineseHomePageBean.class);
                    bindRegisterData(ChineseHomePageBean);
                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://203.0.113.44:80/get_model/":
                if (BaseUtil.isSuccess(response.body())) {
                    String str = getDecrypt(response.body());
                    Logger.t("数学下级模块信息").e(str);
                    // Kept in a field so that bindMathModelData can read it.
                    mMathModelBean = GsonUtil.GsonToBean(str, MathModelBean.class);
                    bindMathModelData();

                } else {
                    BaseUtil.loadMsg(response.body());
                }
                break;
            case "http://203.0.113.44:80/math/get_exercise/":
                if (BaseUtil.isSuccess(response.body())) {
                    String str = getDecrypt(response.body());
                    Logger.e("获取数学同步练习下的lesson列表" + str);
                } else {
                    BaseUtil.loadMsg(response.body());
                }

                break;
        }
    }

    private void bindMathModelData() {
        // Takes the third group of the model list, so the reply must hold at least three groups.
        // mListBean2 is set before the view check, so the data is kept even when no view exists.
        mListBean2 = mMathModelBean.getList().get(2).getModes();
        if (getView() == null) {
            return;
        }
        VideoMathAdapter videoMathAdapter = new VideoMathAdapter(this.getContext(), mListBean2, R.layout.item_video_math);
        // A fresh adapter replaces any earlier one each time a get_model reply arrives.
        videoRecyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));

        videoRecyclerView.setAdapter(videoMathAdapter);
        videoMathAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(getActivity(), MathVideoPlayActivity.class);
                // The position indexes mListBean2, the same list the adapter was built from, so
                // the name and expand id match the tapped row.
                intent.putExtra("name", mListBean2.get(position).getName());
                intent.putExtra("id", mListBean2.get(position).getExpand_id());
                startActivity(intent);
            }
        });
    }


    private void bindRegisterData(ChineseHomePageBean registerBean) {
        // Concatenating with an empty string turns the id and name into text, so a null name is
        // stored as the text null. Cover, subject and publishing are stored exactly as returned.
        SharedPreferencesUtil.putString(this.getContext(), "MATH_HOME_BOOK_ID", registerBean.getId() + "");
        SharedPreferencesUtil.putString(this.getContext(), "MATH_HOME_BOOK_NAME", registerBean.getName() + "");
        SharedPreferencesUtil.putString(this.getContext(), "MATH_HOME_BOOK_COVER", registerBean.getCover());
        SharedPreferencesUtil.putString(this.getContext(), "MATH_HOME_BOOK_SUBJECT", registerBean.getSubject());
        SharedPreferencesUtil.putString(this.getContext(), "MATH_HOME_BOOK_publishing", registerBean.getPublishing());
        // Preferences are written first, so the book is remembered even if the view was destroyed
        // while the request was in flight; only the widget updates are skipped.
        if (getView() == null) {
            return;
        }
        MyBitmapUtil.display(oneClassCover, ShortKeyUtil.getUrl(registerBean.getCover()));
        oneClassType.setText(registerBean.getPublishing());
        oneClassGrade.setText(registerBean.getName());
    }
}
