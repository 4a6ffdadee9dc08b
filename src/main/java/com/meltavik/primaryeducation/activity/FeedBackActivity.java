/*
 * Collects a feedback message, a category and at most one photo, then posts them to the feedback
 * endpoint through OkgoUtil with this activity as the callback. The photo grid's delegate
 * callbacks open the picker or preview screens, and their results come back through
 * onActivityResult to update the grid. The category is picked in an action sheet whose callback
 * maps the chosen row to the int kept in type, which must not be -1 when the user submits. A reply
 * that BaseUtil.isSuccess accepts closes the screen, and the title bar's right button opens the
 * feedback history screen.
 */
package com.meltavik.primaryeducation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.ToastUtil;
import com.meltavik.primaryeducation.widget.ActionSheetDialog;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/****
 *
 * 意见反馈界面
 */
public class FeedBackActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, BGASortableNinePhotoLayout.Delegate, ActionSheetDialog.OnSheetItemClickListener, PostCallBack, CustomTitleBar.RightClickListener {

    CustomTitleBar titleBar;
    EditText edtContent;
    BGASortableNinePhotoLayout mPhotosSnpl;
    Button btnCommit;
    TextView tvType;
    LinearLayout llChoice;
    /**
     * -1 means no category has been picked yet; onDialogItemClick sets 0 to 4, and submit stops
     * with a toast while it is still -1.
     */
    int type=-1;//反馈类型
    /**
     * Set only at submit time, and only when the grid holds a photo, from the grid's first path.
     */
    private File file;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initData() {
        // One photo at most: the picker allowance is the maximum minus the current count, so with
        // one photo shown it asks for 0 more, and submit reads only index 0.
        mPhotosSnpl.setMaxItemCount(1);
        mPhotosSnpl.setEditable(true);
        mPhotosSnpl.setPlusEnable(true);
        mPhotosSnpl.setDelegate(this);

    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setUpBarColor(R.id.titleBar);
        titleBar.setLeftClickListener(this);
        titleBar.setRightClickListener(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // 相册选择图片
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The grid is the only holder of the chosen paths, so removing the item here is enough for
        // submit to see the change.
        mPhotosSnpl.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The same list is passed as both the previewed and the selected photos, so a photo
        // deselected in preview drops out of the grid when the RC_PHOTO_PREVIEW branch of
        // onActivityResult replaces the data.
        Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(mPhotosSnpl.getMaxItemCount()) // 图片选择张数的最大值
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                .build();
        startActivityForResult(photoPickerPreviewIntent, RC_PHOTO_PREVIEW);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_PHOTO_PREVIEW = 2;
    /**
     * Equal to RC_CHOOSE_PHOTO (1), so onActivityResult tells picker results (1) from preview
     * results (2) by these two codes.
     */
    private static final int PRC_PHOTO_PICKER = RC_CHOOSE_PHOTO;
    private void choicePhotoWrapper() {
        // 拍照后照片的存放目录
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");

        Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                .cameraFileDir(takePhotoDir)
                .maxChooseCount(mPhotosSnpl.getMaxItemCount() - mPhotosSnpl.getItemCount()) // 图片选择张数的最大值
                .selectedPhotos(null) // 当前已选中的图片路径集合
                .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                .build();
        startActivityForResult(photoPickerIntent, PRC_PHOTO_PICKER);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are appended only when the user confirms with RESULT_OK, while the
        // preview branch replaces the whole grid list with whatever the preview reports as
        // selected.
        if (resultCode == RESULT_OK && requestCode == PRC_PHOTO_PICKER) {
            mPhotosSnpl.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            mPhotosSnpl.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }

    //意见反馈类型
    private void showTypeDialog() {
        // Rows are added in this order, and onDialogItemClick expects their positions numbered 1
        // to 5 in the same order.
        new ActionSheetDialog(this).builder().setTitle("请选择反馈类型").setCancelable(true).setCanceledOnTouchOutside(true).
                addSheetItem("同步测试", ActionSheetDialog.SheetItemColor.Blue
                        , this).addSheetItem("单词巩固", ActionSheetDialog.SheetItemColor.Blue
                , this).addSheetItem("口语评测", ActionSheetDialog.SheetItemColor.Blue
                , this).addSheetItem("点读", ActionSheetDialog.SheetItemColor.Blue
                , this).addSheetItem("其他", ActionSheetDialog.SheetItemColor.Blue
                , this).show();
    }

    @Override
    public void onDialogItemClick(int which) {
        // The label leaves its placeholder colour as soon as any row is tapped; a which outside 1
        // to 5 changes the colour but leaves type and the text as they were.
        tvType.setTextColor(getResources().getColor(R.color.text_bg));
        switch (which) {
            case 1:
                // The code sent to the server is the row number minus one; for example, row 3
                // (口语评测) gives feedback_type 2.
                type = 0;
                tvType.setText("同步测试");
                break;
            case 2:
                type = 1;
                tvType.setText("单词巩固");
                break;
            case 3:
                type = 2;
                tvType.setText("口语评测");
                break;
            case 4:
                type = 3;
                tvType.setText("点读");
                break;
            case 5:
                type = 4;
                tvType.setText("其他");
                break;
        }
    }

    @OnClick({R.id.btn_commit, R.id.ll_choice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // An empty message returns silently with no toast, unlike the missing-category
                // case below.
                if(edtContent.getText().toString().isEmpty()){
                    return;
                }
                if(type==-1){
                    ToastUtil.showTextToast("请选择反馈类型");
                    return;
                }
                // Opens the loading dialog that onSuccess dismisses in both its success and
                // failure branches.
                initLoading();
                HashMap<String,String> hashMap=new HashMap<>();
                hashMap.put("content",edtContent.getText().toString());
                hashMap.put("feedback_type",type+"");
                // With a photo, the overload that takes a File uploads it along with the two form
                // fields; without one, only content and feedback_type are posted.
                if(!mPhotosSnpl.getData().isEmpty()){
                    file = new File(mPhotosSnpl.getData().get(0));

                    OkgoUtil.getInstance().post("http://203.0.113.10:80/post_feedback/", hashMap, file, this);
                }else {
                    OkgoUtil.getInstance().post("http://203.0.113.10:80/post_feedback/", hashMap, this);
                }
                break;
            case R.id.ll_choice:
                showTypeDialog();
                break;
        }
    }

    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
        // Only a success reply closes the screen; on failure the dialog is dismissed and
        // BaseUtil.loadMsg handles the body, while the form stays filled for another try.
        if (BaseUtil.isSuccess(response.body())){
         Logger.t("提交意见反馈").e("成功");
         loadingDialog.dismiss();
         ToastUtil.showTextToast("提交成功");
         finish();
        }else {
            loadingDialog.dismiss();
            BaseUtil.loadMsg(response.body());
        }
    }

    @Override
    public void onRightClick() {
        startActivity(new Intent(context,FeedBackRecordActivity.class));
    }
}
