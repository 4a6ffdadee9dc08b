/*
 * Fetches, shows, shares and prints a dictation sheet PDF. initData posts a config request with
 * this activity as the callback. onSuccess reads the download address from the parsed ConfigBean,
 * sets the local target to external storage under chinese/downloadpaper/table.pdf and calls
 * getData, whose download callback then loads that file into the PDFView. The share and print
 * buttons all work on the same mPath plus mFileName, which stay null until onSuccess has run.
 * Sharing hands the file to WeChat or QQ through ACTION_SEND, and printing goes through the system
 * PrintManager with an inner adapter that copies the file's bytes.
 */
package com.meltavik.primaryeducation.chinesemodels.dictationprictice;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;
import android.print.pdf.PrintedPdfDocument;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.ConfigBean;
import com.meltavik.primaryeducation.MyApplication;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.utils.ToastUtil;
import com.meltavik.primaryeducation.utils.WxApiUtils;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import com.meltavik.primaryeducation.widget.myprint.PDFCheck;
import com.shockwave.pdfium.PdfDocument;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 听写批量打印
 **/
public class DictationPricticeDownloadActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener, PostCallBack{

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.bar_layout)
    RelativeLayout barLayout;
    @BindView(R.id.ll_wechat_share)
    LinearLayout llWechatShare;
    @BindView(R.id.ll_qq_share)
    LinearLayout llQQShare;
    @BindView(R.id.ll_print)
    LinearLayout llPrint;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    private IWXAPI iwxapi;
    /**
     * Used only in the page title that onPageChanged builds.
     */
    String pdfFileName;
    /**
     * Last page shown; onPageChanged updates it, and initpdfView opens the document on it.
     */
    Integer pageNumber = 0;

    /**
     * Local folder and file name of the download; joined together they name the file that is
     * viewed, shared and printed.
     */
    private String mPath, mFileName;
    private ConfigBean configBean;
    private int mId;
    /**
     * url is the raw download value from the config, mUrl the address after ShortKeyUtil.getUrl,
     * and title the base file name.
     */
    private String mUrl, title, url;


    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_math_download_detail;
    }

    @Override
    public void initView() {
        setUpBarColor(R.id.titleBar, R.color.white);

        barLayout.setBackgroundResource(R.color.white);
        titleBar.setMiddleTitle("听写打印");
        titleBar.setMiddleTextColor(Color.BLACK);
        titleBar.setLeftImage(R.mipmap.sgs_119);
        titleBar.setLeftClickListener(this);
        //初始化WXapi
        iwxapi = WxApiUtils.regToWx(context);
        iwxapi = WxApiUtils.regToWx(context);
    }

    @Override
    public void initData() {
        // The response arrives in onSuccess, which starts the download, so nothing can be shown
        // before this request succeeds.
        OkgoUtil.getInstance().postEmpty("http://203.0.113.10:80/get_config/", this);
    }

    private void getData() {
        // Saves the file at mPath plus mFileName; of the callbacks, only onResponse acts, by
        // loading the saved file into the viewer.
        OkgoUtil.getInstance().download(context, mUrl, mPath, mFileName, new OkgoUtil.HttpCallBack() {
            @Override
            public void onEndDownload(String response) {

            }

            @Override
            public void onStartDownload(String response) {
            }

            @Override
            public void onSchedule(float schedule) {
            }

            @Override
            public void onResponse(String response) {
                Logger.e("filePath    ====== " + response);
                Logger.e("mPath    ====== " + mPath);
                initpdfView();
            }

            @Override
            public void onFailure(String errorMsg) {
            }
        });
    }

    //初始化
    private void initpdfView() {
        // Opens the saved file at pageNumber. Page changes and load completion come back to this
        // activity's listener methods, and 10 is the gap between pages.
        pdfView.fromFile(new File(mPath + mFileName))
                .defaultPage(pageNumber)//页码
                .onPageChange(this::onPageChanged)
                .enableAnnotationRendering(true)//是否渲染
                .onLoad(this::loadComplete)
                .scrollHandle(new DefaultScrollHandle(this))//添加滚动条
                .spacing(10)
                .onPageError(this)
                .load();
    }

    @OnClick({R.id.ll_wechat_share, R.id.ll_qq_share, R.id.ll_print})
    public void onViewClicked(View view) {
            // Each button works on the file saved by the download; only the WeChat button first
            // checks that the app is installed.
            switch (view.getId()) {
                case R.id.ll_wechat_share:
                    //判断是否安装微信
                    if (!iwxapi.isWXAppInstalled()) {
                        ToastUtil.showToast(context, "您未安装微信");
                        return;
                    }
                    // Requests external storage read and write access before handing the file to
                    // another app.
                    initPermissions();
                    shareToWechatOrQQ(0);//分享到微信
                    break;
                case R.id.ll_qq_share:
                    initPermissions();
                    shareToWechatOrQQ(1);//分享到QQ
                    break;
                case R.id.ll_print:
                    doPrint(mPath + mFileName);
                    break;
            }
        }


    /**
     * 开始打印，第一步，检测pdf文件是否有效，无效则取消打印
     *
     * @param filePath pdf 文件路径
     */
    private void doPrint(String filePath) {
        //检测pdf文件是否有效，无效则取消打印
        if (!PDFCheck.check(filePath)) {
            ToastUtil.showTextToast("文件下载失败");
            return;
        }
        // PrintManager exists from API 19 (KITKAT), so older devices get a toast instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Get a PrintManager instance
            PrintManager printManager = (PrintManager) this.getSystemService(Context.PRINT_SERVICE);
            // 设置打印作业名称 print job name
            String jobName = getString(R.string.app_name) + "Document";

            // 开始打印 Start a print job, passing in a PrintDocumentAdapter implementation
            // to handle the generation of a print document
            try {
                // The adapter supplies the document, and null attributes leave page settings to
                // the system print dialog.
                printManager.print(jobName, new MyPrintDocumentAdapter(this, filePath), null);
            } catch (RuntimeException e) {
            } catch (Exception e) {
            }
        } else {
            Toast.makeText(context, "Android 版本过低不支持自定义打印", Toast.LENGTH_SHORT).show();
        }
    }

    //加载数据
    @Override
    public void onSuccess(Response<String> response, String httpUrl) {
            // BaseUtil.isSuccess decides on the raw body; otherwise BaseUtil.loadMsg handles it
            // and no download starts.
            if (BaseUtil.isSuccess(response.body())) {
                // The body goes through getDecrypt before it is parsed as a ConfigBean.
                String decrypt = getDecrypt(response.body());
	                Logger.t("配置信息:").e(decrypt);
                configBean = GsonUtil.GsonToBean(decrypt, ConfigBean.class);
                url = configBean.getWord_download();
                // ShortKeyUtil.getUrl turns the config value into the download address.
                mUrl = ShortKeyUtil.getUrl(url);
                mPath = Environment.getExternalStorageDirectory() + "/chinese/downloadpaper/";
                title = "table";
                // The name is fixed, so every download writes to the same table.pdf, and
                // pdfFileName keeps it for the page title.
                mFileName = title + ".pdf";
                pdfFileName = mFileName;
                //连接成功以后获取数据
                getData();
            } else {
                BaseUtil.loadMsg(response.body());
            }
    }

    /**
     * 动态申请权限
     */
    private void initPermissions() {
        // Requests both storage permissions with the application context; nothing is done here on
        // grant or denial.
        PermissionsUtil.requestPermission(MyApplication.getContext(), new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permissions) {

                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permissions) {

                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 分享pdf文件
     */
    private void shareToWechatOrQQ(int isWechat) {
        Uri shareUri;
        // Covers a tap that comes before onSuccess has set the path, such as one before the config
        // response arrives.
        if (mPath == null || mFileName == null) {
            ToastUtil.showTextToast("文件下载失败");
            return;
        }
        File pic = new File(mPath+mFileName);
        if (Build.VERSION.SDK_INT >= 24) {
            //通过FileProvider创建一个content类型的Uri(android 7.0需要这样的方法来访问共享文件)
            shareUri = FileProvider.getUriForFile(this, "com.meltavik.primaryeducation.fileProvider", pic);
        } else {
            shareUri = Uri.fromFile(pic);
        }
        final Intent share = new Intent(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_STREAM, shareUri);
        share.setType("application/pdf");
        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        share.addCategory(Intent.CATEGORY_DEFAULT);
        // isWechat 0 targets the WeChat package; any other value targets QQ.
        if (isWechat==0){
            share.setPackage("com.tencent.mm");
        }else {
            share.setPackage("com.tencent.mobileqq");
        }
        // resolveActivity returns null when the target app is not installed or cannot take a PDF,
        // and starting the Intent then would throw ActivityNotFoundException.
        if (share.resolveActivity(getPackageManager()) != null) {
            startActivity(share);
        } else {
            Toast.makeText(this, "没有可以处理该pdf文件的应用", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    //pdf页码监听
    @Override
    public void onPageChanged(int page, int pageCount) {
        pageNumber = page;
        // Pages are 0-based, so page 0 of 3 gives the title "table.pdf 1 / 3".
        setTitle(String.format("%s %s / %s", pdfFileName, page + 1, pageCount));
    }

    @Override
    public void loadComplete(int nbPages) {
        pdfView.getDocumentMeta();
        printBookmarksTree(pdfView.getTableOfContents(), "-");
    }

    /**
     * 页面加载错误方法
     * @param page 页码
     * @param t    原因
     */
    @Override
    public void onPageError(int page, Throwable t) {
    }

    /**
     * Walks the bookmark tree depth-first and adds one dash to sep for each level it descends.
     */
    public void printBookmarksTree(List<PdfDocument.Bookmark> tree, String sep) {
        for (PdfDocument.Bookmark b : tree) {
            if (b.hasChildren()) {
                printBookmarksTree(b.getChildren(), sep + "-");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pdfView != null) {
            // Releases the viewer's rendering resources along with the activity.
            pdfView.recycle();
        }
    }

    /**
     * 读取pdf文件，进行打印
     */
    private class MyPrintDocumentAdapter extends PrintDocumentAdapter {
        private Context mContext;
        private String mFilePath;
        private PrintedPdfDocument mPdfDocument;
        public android.graphics.pdf.PdfDocument myPdfDocument;
        public int totalpages = 1;

        public MyPrintDocumentAdapter(Context context, String filePath) {
            mContext = context;
            mFilePath = filePath;
        }

        @Override
        public void onStart() {
            super.onStart();
        }

        /**
         * 进入打印界面会调用
         */
        @Override
        public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes,
                             CancellationSignal cancellationSignal, LayoutResultCallback layoutResultCallback,
                             Bundle bundle) {
            //  Respond to cancellation request
            if (cancellationSignal.isCanceled()) {
                // A cancelled layout is reported through onLayoutCancelled, and the method ends
                // there.
                layoutResultCallback.onLayoutCancelled();

                return;
            }


            // No page count is set, only the document content type, and the true passed below
            // marks the content as changed so the framework asks for it through onWrite.
            PrintDocumentInfo info = new PrintDocumentInfo.Builder("name")
                    .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                    .build();

            // Content layout reflow is complete
            layoutResultCallback.onLayoutFinished(info, true);
        }

        /**
         * 点击打印时，读取文件流交给系统进行打印
         */
        @Override
        public void onWrite(PageRange[] pageRanges, ParcelFileDescriptor parcelFileDescriptor,
                            CancellationSignal cancellationSignal, WriteResultCallback writeResultCallback) {
            InputStream input = null;
            OutputStream output = null;

            try {

                // Copies the saved PDF unchanged into the descriptor the print framework supplies,
                // 1024 bytes at a time, until read returns no more bytes.
                input = new FileInputStream(mFilePath);
                output = new FileOutputStream(parcelFileDescriptor.getFileDescriptor());
                byte[] buf = new byte[1024];
                int bytesRead;
                while ((bytesRead = input.read(buf)) > 0) {
                    output.write(buf, 0, bytesRead);
                }
                // Reports every page as written, because the whole file is copied whatever
                // pageRanges asks for.
                writeResultCallback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
            } catch (FileNotFoundException ee) {
                //Catch necessary exceptions
            } catch (Exception e) {

            } finally {
                // Closes output and input in separate try blocks, so a failure closing one still
                // lets the other close.
                try {
                    if (output != null) {
                        output.close();
                    }
                } catch (IOException e) {
                }
                try {
                    if (input != null) {
                        input.close();
                    }
                } catch (IOException e) {
                }
            }


            // This toast is shown after the write attempt, whether or not the copy succeeded.
            Toast.makeText(mContext, "已准备好打印，点击右上角蓝色图标开始打印", Toast.LENGTH_SHORT).show();

        }

    }
}
