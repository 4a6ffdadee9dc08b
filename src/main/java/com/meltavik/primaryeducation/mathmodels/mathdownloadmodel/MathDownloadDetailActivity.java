/*
 * Shows one downloaded PDF paper and lets the user print it or send it to another app. initData
 * builds the local path from the id extra, stores it in pdfFile and starts downloading the
 * filePath extra to that path; onResponse then loads the file into the PDF view. The click handler
 * and PdfPrintAdapter both read pdfFile, so initData has to have run before them, and they act on
 * whatever file is at that path. Sharing passes a FileProvider content URI with read permission,
 * while printing streams the file bytes unchanged to the print service.
 */
package com.meltavik.primaryeducation.mathmodels.mathdownloadmodel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.github.barteksc.pdfviewer.PDFView;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.ShortKeyUtil;
import com.meltavik.primaryeducation.utils.ToastUtil;
import com.meltavik.primaryeducation.widget.CustomTitleBar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * One math test paper (extras "id", "filePath", "name"): downloads its PDF, shows it, and shares
 * it to WeChat or QQ or prints it.
 */
public class MathDownloadDetailActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, View.OnClickListener {

    /**
     * Set in initData before the download starts, so it names the expected path even while no file
     * exists there yet.
     */
    private File pdfFile;

    @Override
    protected int setLayoutResourceID() {
        // This layout must contain titleBar, bar_layout, pdfView and the three rows used below,
        // since they are looked up by id without null checks.
        return R.layout.activity_math_download_detail;
    }

    @Override
    public void initView() {
        setUpBarColor(R.id.titleBar, R.color.white);
        findViewById(R.id.bar_layout).setBackgroundResource(R.color.white);
        CustomTitleBar titleBar = findViewById(R.id.titleBar);
        // The title comes from the name extra; it is null if the extra was not passed.
        titleBar.setMiddleTitle(getIntent().getStringExtra("name"));
        titleBar.setLeftClickListener(this);
        // All three rows share one listener, and onClick tells them apart by view id.
        findViewById(R.id.ll_wechat_share).setOnClickListener(this);
        findViewById(R.id.ll_qq_share).setOnClickListener(this);
        findViewById(R.id.ll_print).setOnClickListener(this);
    }

    @Override
    public void initData() {
        // getExternalStorageDirectory returns a File, which the concatenation turns into its path.
        // The trailing slash lets dir + name below form a full path.
        String dir = Environment.getExternalStorageDirectory() + "/math/downloadpaper/";
        // The file name is the id extra plus .pdf: id 57 gives 57.pdf, and a missing extra gives
        // 0.pdf. A paper with the same id is saved to the same path again.
        String name = getIntent().getIntExtra("id", 0) + ".pdf";
        // Built from the same dir and name that are passed to the download, so it points at the
        // file that download writes.
        pdfFile = new File(dir + name);
        // The URL comes from ShortKeyUtil.getUrl applied to the filePath extra. The target folder
        // and name are passed separately from pdfFile and have to match it for onResponse to load
        // the right file.
        OkgoUtil.getInstance().download(this, ShortKeyUtil.getUrl(getIntent().getStringExtra("filePath")), dir, name, new OkgoUtil.HttpCallBack() {
            // Start, progress and end events are ignored; the screen changes only in onResponse or
            // onFailure.
            @Override
            public void onStartDownload(String response) {
            }

            @Override
            public void onSchedule(float schedule) {
            }

            @Override
            public void onEndDownload(String response) {
            }

            // Looks up the PDF view on each call and loads pdfFile with 10 units of spacing
            // between pages.
            @Override
            public void onResponse(String response) {
                ((PDFView) findViewById(R.id.pdfView)).fromFile(pdfFile).spacing(10).load();
            }

            // Failure only shows a toast. The click handler checks for the file itself, so sharing
            // and printing stay blocked unless a file is already at that path.
            @Override
            public void onFailure(String errorMsg) {
                ToastUtil.showTextToast("文件下载失败");
            }
        });
    }

    /**
     * Handles the share and print rows. The existence check comes first, so no branch runs without
     * a file at pdfFile.
     */
    @Override
    public void onClick(View v) {
        // Checked on every tap, so a tap before the download has written the file gets the toast
        // instead of a share or print.
        if (!pdfFile.exists()) {
            // The same message as a failed download.
            ToastUtil.showTextToast("文件下载失败");
        } else if (v.getId() == R.id.ll_print) {
            ((PrintManager) getSystemService(Context.PRINT_SERVICE)).print(getString(R.string.app_name) + "Document", new PdfPrintAdapter(), null);
        } else {
            // The authority has to match a FileProvider declared in the manifest, and the file has
            // to lie in one of its configured paths; otherwise getUriForFile throws
            // IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(this, "com.meltavik.primaryeducation.fileProvider", pdfFile);
            // Each tap builds a fresh share intent for the one file.
            Intent share = new Intent(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_STREAM, uri);
            share.setType("application/pdf");
            // Grants the receiving app read access to the content URI, which it could not open
            // otherwise.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The ll_wechat_share row selects the first package, and any other id selects the
            // second. Print returned earlier, so only the two share rows get here.
            share.setPackage(v.getId() == R.id.ll_wechat_share ? "com.tencent.mm" : "com.tencent.mobileqq");
            // resolveActivity returns null when no activity in that package takes ACTION_SEND with
            // application/pdf, for example when the app is not installed. startActivity would then
            // throw ActivityNotFoundException.
            if (share.resolveActivity(getPackageManager()) != null) {
                startActivity(share);
            } else {
                // Shown when the chosen app cannot receive the file.
                ToastUtil.showTextToast("没有可以处理该pdf文件的应用");
            }
        }
    }

    /**
     * The title bar's left button closes this screen.
     */
    @Override
    public void onLeftClick() {
        finish();
    }

    /**
     * Hands the downloaded PDF to the print service as it is.
     */
    private class PdfPrintAdapter extends PrintDocumentAdapter {
        /**
         * Reports the layout as finished straight away: a document type named after the file, for
         * example 57.pdf, with changed set to true. The page count is left unset.
         */
        @Override
        public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal,
                             LayoutResultCallback callback, Bundle extras) {
            callback.onLayoutFinished(new PrintDocumentInfo.Builder(pdfFile.getName())
                    .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build(), true);
        }

        /**
         * Copies the whole file whatever pages are requested, and does not check the cancellation
         * signal.
         */
        @Override
        public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal,
                            WriteResultCallback callback) {
            // try-with-resources closes both streams on success and on failure.
            try (InputStream in = new FileInputStream(pdfFile);
                 OutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
                // 8192-byte chunks keep memory use fixed whatever the PDF size.
                byte[] buf = new byte[8192];
                int n;
                // read returns -1 at end of file, which ends the loop; each pass writes only the n
                // bytes actually read.
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                // ALL_PAGES tells the print service that the written output holds every page.
                callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
            } catch (Exception e) {
                // Any exception, such as FileNotFoundException if the file is gone by now, is
                // reported to the print service as a failure with its toString text.
                callback.onWriteFailed(e.toString());
            }
        }
    }
}
