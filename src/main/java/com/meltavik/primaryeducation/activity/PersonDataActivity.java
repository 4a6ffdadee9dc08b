/*
 * Shows the signed-in user's profile screen. Avatar, nickname, masked phone and grade are read
 * from SharedPreferences, and row clicks open editors, a grade picker or an avatar menu. Changing
 * the avatar runs a chain of activity results: camera or gallery, then ClipImageActivity for
 * cropping, then an upload whose reply arrives in onSuccess. The reply is parsed into a
 * RegisterBean and written back to LoginManager and SharedPreferences, and the avatar is then
 * reloaded from the stored value. tempFile carries the camera output path from gotoCamera to the
 * CAMERA_CODE result, so those two steps must run in that order.
 */
package com.meltavik.primaryeducation.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.RegisterBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.manager.LoginManager;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.FileUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.LogUtil;
import com.meltavik.primaryeducation.utils.MyBitmapUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.utils.StringUtils;
import com.meltavik.primaryeducation.widget.ActionSheetDialog;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import com.meltavik.primaryeducation.widget.RoundImageView;

import java.io.File;

/**
 * Acts as listener for three things: the title bar's back button, every item of the grade sheet
 * (showCLassDialog passes this), and the network results of the avatar upload.
 */
public class PersonDataActivity extends BaseActivity implements CustomTitleBar.LeftClickListener,
        ActionSheetDialog.OnSheetItemClickListener, PostCallBack {

    /**
     * Also serves as the key that onSuccess switches on, so the upload must be started with
     * exactly this constant or its reply falls into the default branch.
     */
    private static final String EDIT_AVATAR_URL = "http://203.0.113.10:80/edit_avatar/";

    /**
     * Codes for startActivityForResult. Each must be distinct so that onActivityResult can tell
     * camera, gallery and crop results apart.
     */
    private static final int CAMERA_CODE = 100;
    private static final int PICK_CODE = 101;
    private static final int CLIP_IMG_CODE = 102;
    /**
     * Codes passed to ActivityCompat.requestPermissions by the avatar menu, kept apart from the
     * activity-result codes above.
     */
    private static final int READ_STORAGE_REQUEST_CODE = 103;
    private static final int CAMERA_REQUEST_CODE = 104;

    /**
     * Filled by PersonDataActivity_ViewBinding when ButterKnife.bind runs, and null before that,
     * so no view may be touched until binding is done.
     */
    CustomTitleBar titleBar;
    ImageView imgright01;
    RoundImageView userIcon;
    RelativeLayout reChangeHead;
    ImageView imgright02;
    RelativeLayout reChangeNickname;
    RelativeLayout reChangePhonenumber;
    ImageView imgright04;
    RelativeLayout reChangeShool;
    ImageView imgright05;
    RelativeLayout reChangeClass;
    TextView tvNickname;
    TextView tvPhonenumber;
    TextView tvShool;
    TextView tvClass;
    ImageView imgright06;
    TextView tvPsd;
    RelativeLayout reChangePsd;

    /**
     * Output file for the camera shot. It is set in gotoCamera and read again when the CAMERA_CODE
     * result comes back.
     */
    private File tempFile;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_data_person;
    }

    @Override
    public void initData() {
        // The avatar is shown only when the stored value is neither empty nor the literal text
        // "null". bindData stores getAvatar() + "", which yields "null" when the server sends no
        // avatar.
        if (!(StringUtils.isEmpty(SharedPreferencesUtil.getString(context, "User_avatar", ""))) && !SharedPreferencesUtil.getString(context, "User_avatar", "").equals("null")) {
            MyBitmapUtil.display (userIcon, ShortKeyUtil.getUrl(SharedPreferencesUtil.getString(context, "User_avatar", "")));

        }else {
            // Without a usable stored avatar, the bundled placeholder image is shown.
            userIcon.setImageDrawable(getResources().getDrawable(R.mipmap.sds_35));

        }
        // The nickname and phone are read straight from preferences, so whatever bindData or
        // another screen last stored is what appears here.
        tvNickname.setText(SharedPreferencesUtil.getString(context, "User_Nikename", ""));

        // Mask the middle four digits of the phone number
        tvPhonenumber.setText(SharedPreferencesUtil.getString(context, "User_Phone", "").replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));

    }


    /**
     * Re-reads nickname and phone on return from another screen, so values stored while it was in
     * front show up without recreating this activity.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        tvNickname.setText(SharedPreferencesUtil.getString(context, "User_Nikename", ""));

        // Only a run of exactly eleven digits is masked, e.g. 12345678901 becomes 123****8901. A
        // shorter number, or an empty string, is shown unchanged.
        tvPhonenumber.setText(SharedPreferencesUtil.getString(context, "User_Phone", "").replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));

    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setUpBarColor(R.id.titleBar);

        titleBar.setLeftClickListener(this);
        // For levels 5 and 6 the phone and password rows are hidden, so those users cannot reach
        // the password screen from here.
        int level = LoginManager.getInstance().getLevel();
        if (level == 6 || level == 5) {
            reChangePhonenumber.setVisibility(View.GONE);
            reChangePsd.setVisibility(View.GONE);
        }

    }

    /**
     * Asks for storage and camera permissions in one request. Both callbacks are empty, so the
     * answer only affects later checkSelfPermission results.
     */
    private void initPermission() {
        PermissionsUtil.requestPermission(context, new PermissionListener() {
                    @Override
                    public void permissionGranted(String[] permissions) {
                        //用户已授权访问写入权限

                    }

                    @Override
                    public void permissionDenied(String[] permissions) {
                        //用户拒绝授权写入权限
                    }
                },
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
    }

    /**
     * The title bar's left button simply closes this screen.
     */
    @Override
    public void onLeftClick() {
        finish();
    }


    /**
     * Binds the views here as well, so the fields are populated once onCreate returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Dispatches row clicks by view id. Head and class rows open dialogs, while nickname and
     * password rows build an intent. Any other id, such as the phone or school row, leaves intent
     * null, so nothing starts.
     */
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {

            case R.id.re_change_head:

                showHeadDialog();
                break;
            case R.id.re_change_nickname:

                intent = new Intent(context, NickNameActivity.class);
                break;
            case R.id.re_change_class:

                showCLassDialog();
                break;
            case R.id.re_change_psd:
                intent = new Intent(context, ChangePswActivity.class);
                break;
        }
        if (null != intent) startActivity(intent);
    }

    /**
     * Avatar menu with three items: take a photo, pick from the gallery, or view the large image.
     * Each item is handled by its own listener, not by this activity's onDialogItemClick.
     */
    private void showHeadDialog() {
        new ActionSheetDialog(this)
                .builder()
                .setTitle("设置头像")
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onDialogItemClick(int which) {
                                // The photo is saved to external storage, so write permission is
                                // checked first. If it is missing, only the request is made and
                                // the camera is not opened on this tap.
                                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, CAMERA_REQUEST_CODE);
                                } else {
                                    gotoCamera();

                                }

                            }
                        })
                .addSheetItem("选择照片", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onDialogItemClick(int which) {

                                // Gallery access needs read permission. If it is not granted yet,
                                // only the permission request happens here.
                                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, READ_STORAGE_REQUEST_CODE);
                                } else {
                                    gotoPhoto();

                                }


                            }
                        })
                .addSheetItem("查看大图", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onDialogItemClick(int which) {
                                // Opens the large-image screen with no extras, so that screen must
                                // find the image on its own.
                                Intent intent = new Intent(context, BigImageActivity.class);
                                startActivity(intent);
                            }
                        })
                .show();
    }

    /**
     * All six grade items share this activity as listener, so onDialogItemClick receives the item
     * position.
     */
    private void showCLassDialog() {
        new ActionSheetDialog(this)
                .builder()
                .setTitle("设置年级")
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("一年级", ActionSheetDialog.SheetItemColor.Blue, this)
                .addSheetItem("二年级", ActionSheetDialog.SheetItemColor.Blue, this)
                .addSheetItem("三年级", ActionSheetDialog.SheetItemColor.Blue, this)
                .addSheetItem("四年级", ActionSheetDialog.SheetItemColor.Blue, this)
                .addSheetItem("五年级", ActionSheetDialog.SheetItemColor.Blue, this)
                .addSheetItem("六年级", ActionSheetDialog.SheetItemColor.Blue, this)
                .show();
    }

    @Override
    public void onDialogItemClick(int which) {
        // Expects which to start at 1: tapping the third item gives which = 3, index 2, the
        // third-grade label. Only the label changes; nothing is stored or sent.
        tvClass.setText(new String[]{"一年级", "二年级", "三年级", "四年级", "五年级", "六年级"}[which - 1]);

    }


    private void gotoCamera() {
        LogUtil.getInstense().e("*****************打开相机********************");
        // The file name is the current time in milliseconds, so each shot gets a new file in the
        // image folder under external storage.
        tempFile = new File(FileUtil.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(context, "com.meltavik.primaryeducation.fileProvider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, CAMERA_CODE);
    }

    private void gotoPhoto() {
        LogUtil.getInstense().e("*****************打开图库********************");
        Intent getAlbum = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(Intent.createChooser(getAlbum, "请选择图片"), PICK_CODE);
    }

    /**
     * Chains the avatar flow: a camera or gallery result goes to cropping, and the crop result is
     * uploaded. Cancelled results (resultCode other than RESULT_OK) stop the chain at that step.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        switch (requestCode) {

            //调用相机返回
            case CAMERA_CODE:
                if (resultCode == RESULT_OK) {
                    // The camera wrote into tempFile, so its path is rebuilt as a file URI here
                    // rather than read from the returned intent.
                    gotoClipActivity(Uri.fromFile(tempFile));
                }
                break;
            //调用相册返回
            case PICK_CODE:
                if (resultCode == RESULT_OK) {

                    // A gallery pick returns the chosen image URI in the result intent's data.
                    Uri uri = intent.getData();
                    gotoClipActivity(uri);
                }
                break;
            case CLIP_IMG_CODE:
                if (resultCode == RESULT_OK) {
                    Uri uri = intent.getData();
                    // A crop result without a URI ends the flow without uploading.
                    if (uri == null) {
                        return;
                    }
                    // The crop's content URI is turned into a file path because the upload takes a
                    // File.
                    String cropImagePath = FileUtil.getRealFilePathFromUri(getApplicationContext(), uri);
                    File imgFile = new File(cropImagePath);
                    BitmapFactory.decodeFile(cropImagePath);

                    // Starts the upload, then shows the loading dialog. onSuccess dismisses that
                    // dialog on both the success and the error branch.
                    submitPhoto(imgFile);
                    initLoading();
                }
                break;
        }

    }

    /**
     * Uploads the given image file to the avatar endpoint. This activity is the callback, and
     * EDIT_AVATAR_URL is echoed back as httpUrl.
     */
    private void submitPhoto(File bitmap) {
        OkgoUtil.getInstance().uploadFiles(EDIT_AVATAR_URL, bitmap, this);
    }

    /**
     * A null URI, e.g. a gallery result without data, ends the flow silently instead of opening
     * the crop screen.
     */
    public void gotoClipActivity(Uri uri) {
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, ClipImageActivity.class);
        intent.setData(uri);
        startActivityForResult(intent, CLIP_IMG_CODE);
    }

    /**
     * Routes replies by request URL. BaseUtil.isSuccess decides on the raw body. A failed reply
     * dismisses the loading dialog and passes the body to BaseUtil.loadMsg.
     */
    @Override
    public void onSuccess(Response<String> response, String httpUrl) {

        if (BaseUtil.isSuccess(response.body())) {
            switch (httpUrl) {
                case EDIT_AVATAR_URL:
                    loadingDialog.dismiss();
                    // The body goes through getDecrypt before it is parsed as JSON into a
                    // RegisterBean.
                    String result = getDecrypt(response.body());
                    Logger.t("上传头像").e(result);

                    RegisterBean registerBean = GsonUtil.GsonToBean(result, RegisterBean.class);
                    bindData(registerBean);

                    break;

                default:
                    break;
            }

        } else {
            loadingDialog.dismiss();
            BaseUtil.loadMsg(response.body());
        }
    }

    /**
     * Stores the returned profile in LoginManager and in preferences under the same keys that
     * initData and onRestart read, then redraws the avatar from the stored value.
     */
    private void bindData(RegisterBean it) {
        LoginManager.getInstance().savaLoginData(it);
        SharedPreferencesUtil.putString(context, "User_Token", it.getToken());//登录令牌
        SharedPreferencesUtil.putString(context, "User_Nikename", it.getName());//昵称
        // The + "" turns a null avatar into the text "null", which initData treats as no avatar.
        SharedPreferencesUtil.putString(context, "User_avatar", it.getAvatar() + "");//头像
        SharedPreferencesUtil.putString(context, "User_Phone", it.getPhone());//手机号
        // The grade id is stored as text; a numeric getGradeId becomes its decimal string.
        SharedPreferencesUtil.putString(context, "User_Grade_ID", it.getGradeId() + "");//年级
        MyBitmapUtil.display(userIcon, ShortKeyUtil.getUrl(SharedPreferencesUtil.getString(context, "User_avatar", "")));
    }
}
