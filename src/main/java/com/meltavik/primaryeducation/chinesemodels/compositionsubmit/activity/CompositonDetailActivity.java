/*
 * Shows one composition's text, read count, like count, teacher comment and the list of users who
 * liked it, and lets the current user toggle their own like. initView reads the composition id and
 * author uid from the Intent, then initData starts the info and like-list requests together. Every
 * response, including the like toggle, lands in onSuccess, which picks its branch by the request
 * URL. The like state isAwesom and the count mAwesome_number are first set from the info response
 * and then flipped locally on each successful toggle. Tapping a liker or the author opens
 * CompositionSubmitActivity filtered to that user.
 */
package com.meltavik.primaryeducation.chinesemodels.compositionsubmit.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.base.BaseRecyclerAdapter;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.chinesemodels.compositionsubmit.adapter.AwesomeListAdapter;
import com.meltavik.primaryeducation.chinesemodels.compositionsubmit.bean.AwesomeListBean;
import com.meltavik.primaryeducation.chinesemodels.selectedarticles.bean.SelectedArticlesDetailBean;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import com.meltavik.primaryeducation.widget.ShareDialog;

import java.util.HashMap;

/**
 * 作文投稿详情
 */
public class CompositonDetailActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, CustomTitleBar.RightClickListener, PostCallBack {


    /**
     * Composition id from the extra "id", or -1 when absent. It is sent as c_id to the info
     * request and as cid to the like and like-list requests.
     */
    private int mId;
    /**
     * Like count shown on screen. bindData loads it, and each successful toggle adjusts it by one
     * without re-fetching from the server.
     */
    private int mAwesome_number;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_composition_detail;
    }

    /**
     * Whether the current user has liked this composition. It is seeded from the info response,
     * inverted on each successful like request, and decides between the red and grey styling.
     */
    private boolean isAwesom = false;
    /**
     * Author uid from the extra "uid"; it is forwarded when the author name is tapped.
     */
    private int mUId;

    CustomTitleBar titleBar;
    RelativeLayout barLayout;
    TextView tvName;
    TextView tvAuthor;
    TextView tvContent;
    TextView tvReadNum;
    TextView tvLikeNum;
    TextView tvGiveLike;
    RelativeLayout rlGiveLike;
    TextView tvTeacherContent;
    ImageView ivLike;
    RecyclerView mRecyclerView;

    @Override
    public void initView() {
        mId = getIntent().getIntExtra("id", -1);
        mUId = getIntent().getIntExtra("uid", -1);
        titleBar.setLeftClickListener(this);
        titleBar.setRightClickListener(this);
        barLayout.setBackgroundResource(R.color.white);
        setUpBarColor(R.id.titleBar, R.color.white);
    }

    @Override
    public void initData() {
        // The loading dialog covers both requests, and whichever of the info and like-list
        // responses arrives first dismisses it.
        initLoading();
        getCompositionInfo();
        getAwesomeList();
    }

    private void getAwesomeList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("cid", "" + mId);
        OkgoUtil.getInstance().post("http://203.0.113.44:80/chinese/get_composition_awesome_list/", map, this);
    }

    private void getCompositionInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("c_id", "" + mId);
        OkgoUtil.getInstance().post("http://203.0.113.44:80/chinese/get_composition_info/", map, this);
    }

    /**
     * The same request both likes and unlikes. The client works out the new state by flipping
     * isAwesom on success, not by reading it from the response.
     */
    public void giveLike() {
        HashMap<String, String> map = new HashMap<>();
        map.put("cid", "" + mId);
        OkgoUtil.getInstance().post("http://203.0.113.44:80/chinese/awesome/", map, this);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        ShareDialog dialog = new ShareDialog();
        dialog.show(getSupportFragmentManager(), "dialog");
    }

    private AwesomeListBean mAwesomeListBean;

    @Override
    public void onSuccess(Response<String> stringResponse, String httpUrl) {
        // Dispatches on the URL the response belongs to. Each case string must equal the URL
        // posted by the matching request method; a response matching no case does nothing.
        switch (httpUrl) {
            case "http://203.0.113.44:80/chinese/awesome/":
                if (BaseUtil.isSuccess(stringResponse.body())) {
                    String decrypt = getDecrypt(stringResponse.body());
                    Logger.e("获取点赞取消点赞" + decrypt);
                    // Toggles, then restyles. For example, with 4 likes and isAwesom false, a
                    // success sets it true, shows red and raises the count to 5; a second success
                    // returns to grey and 4.
                    isAwesom = !isAwesom;
                    if (isAwesom) {
                        tvGiveLike.setTextColor(Color.parseColor("#FF3E3E"));
                        ivLike.setBackgroundResource(R.mipmap.like_red);
                        mAwesome_number++;
                        tvLikeNum.setText("点赞次数：" + mAwesome_number);
                    } else {
                        mAwesome_number--;
                        tvGiveLike.setTextColor(Color.parseColor("#CCCCCC"));
                        ivLike.setBackgroundResource(R.mipmap.like_grey);
                        tvLikeNum.setText("点赞次数：" + mAwesome_number);
                    }
                } else {
                    BaseUtil.loadMsg(stringResponse.body());
                }
                break;
            case "http://203.0.113.44:80/chinese/get_composition_info/":
                loadingDialog.dismiss();
                if (BaseUtil.isSuccess(stringResponse.body())) {

                    String decrypt = getDecrypt(stringResponse.body());
                    Logger.e("文章详情" + decrypt);
                    // The info response is parsed into the selected-articles detail bean, whose
                    // fields bindData reads.
                    SelectedArticlesDetailBean bean = GsonUtil.GsonToBean(decrypt, SelectedArticlesDetailBean.class);
                    bindData(bean);
                } else {
                    BaseUtil.loadMsg(stringResponse.body());
                }
                break;
            case "http://203.0.113.44:80/chinese/get_composition_awesome_list/":
                loadingDialog.dismiss();
                if (BaseUtil.isSuccess(stringResponse.body())) {
                    String decrypt = getDecrypt(stringResponse.body());
                    Logger.e("获取文章详情点赞列表" + decrypt);
                    mAwesomeListBean = GsonUtil.GsonToBean(decrypt, AwesomeListBean.class);
                    bindList(mAwesomeListBean);
                } else {
                    BaseUtil.loadMsg(stringResponse.body());
                }

                break;
        }
    }

    /**
     * Builds a fresh adapter for each like-list response. The click handler indexes the
     * awesomeListBean captured here and passes the liker's id as uid and their name as author,
     * which opens that user's submissions list.
     */
    private void bindList(final AwesomeListBean awesomeListBean) {
        AwesomeListAdapter adapter = new AwesomeListAdapter(context, awesomeListBean.getList(), R.layout.item_awesome_list);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(context, CompositionSubmitActivity.class);
                int uid = awesomeListBean.getList().get(position).getId();
                String author = awesomeListBean.getList().get(position).getName();
                intent.putExtra("uid", uid);
                intent.putExtra("author", author);
                startActivity(intent);
            }
        });
    }

    private void bindData(final SelectedArticlesDetailBean bean) {
        // Stores the server's count first, so later toggles adjust from it.
        mAwesome_number = bean.getAwesome_number();
        tvName.setText(bean.getName());
        tvAuthor.setText("作者：" + bean.getAuthor());
        tvReadNum.setText("阅读：" + bean.getRead_number());
        tvContent.setText(bean.getContent());
        tvLikeNum.setText("点赞次数：" + mAwesome_number);
        // An empty comment shows a placeholder meaning there is no teacher review yet.
        if (StringUtils.isEmpty(bean.getComment())) {
            tvTeacherContent.setText("暂无点评");
        } else {
            tvTeacherContent.setText(bean.getComment());
        }

        isAwesom = bean.isIs_awesome();
        if (isAwesom) {
            tvGiveLike.setTextColor(Color.parseColor("#FF3E3E"));
            ivLike.setBackgroundResource(R.mipmap.like_red);
        } else {
            tvGiveLike.setTextColor(Color.parseColor("#CCCCCC"));
            ivLike.setBackgroundResource(R.mipmap.like_grey);
        }

        // The like and author listeners are attached only once the info has loaded, so neither
        // acts before bindData runs.
        rlGiveLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                giveLike();
            }
        });
        tvAuthor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CompositionSubmitActivity.class);
                String author = bean.getAuthor();
                // Passes the uid received from the Intent together with the bean's author name, so
                // the list screen shows that author's works under that name.
                intent.putExtra("uid", mUId);
                intent.putExtra("author", author);
                startActivity(intent);
            }
        });
    }

}
