// Stand-in for OkGo's com.lzy.okgo.callback.FileCallback: writes the body to destDir/destName
// (creating the folder) and reports the progress on the main thread.
package com.lzy.okgo.callback;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {

    private final String destDir;
    private final String destName;

    /**
     * A null destDir or destName fails in this stub, while OkGo's FileCallback falls back to a
     * default download folder and a file name taken from the response.
     */
    public FileCallback(String destDir, String destName) {
        this.destDir = destDir;
        this.destName = destName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        File dir = new File(destDir);
        dir.mkdirs();
        File file = new File(dir, destName);
        ResponseBody body = response.body();
        long total = body.contentLength();
        Handler main = new Handler(Looper.getMainLooper());
        byte[] buf = new byte[8192];
        long done = 0;
        float posted = 0;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                done += n;
                // Posted at every whole percent (only when the length is known).
                float fraction = total > 0 ? (float) done / total : 0;
                if (fraction - posted >= 0.01f || fraction == 1f) {
                    posted = fraction;
                    postProgress(main, fraction);
                }
            }
        }
        if (total <= 0) {
            postProgress(main, 1f);
        }
        return file;
    }

    private void postProgress(Handler main, float fraction) {
        final Progress progress = new Progress();
        progress.fraction = fraction;
        main.post(new Runnable() {
            @Override
            public void run() {
                downloadProgress(progress);
            }
        });
    }
}
