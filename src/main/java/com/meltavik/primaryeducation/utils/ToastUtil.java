/*
 * Shows short toasts from any thread. showTextToast hops to the main looper and replaces its
 * previous toast, while showToast shows a new one with the caller's context.
 */
package com.meltavik.primaryeducation.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.meltavik.primaryeducation.MyApplication;

/**
 * Short toasts; one toast is reused so quick messages replace each other instead of queueing.
 */
public class ToastUtil {

    private static Toast toast;

    public static void showTextToast(final String msg) {
        // Toasts must be created on a looper thread, so calls from other threads re-post
        // themselves to the main thread and return at once.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showTextToast(msg);
                }
            });
            return;
        }
        // Cancelling the earlier toast makes rapid messages replace each other; the field is only
        // touched on the main thread.
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
