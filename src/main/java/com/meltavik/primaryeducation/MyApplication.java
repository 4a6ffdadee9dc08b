package com.meltavik.primaryeducation;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.iflytek.cloud.SpeechUtility;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import io.realm.Realm;

/**
 * The application: holds the process-wide context and sets up what the code expects to be ready
 * before the first screen (HTTP, Realm, speech evaluation, logging).
 */
public class MyApplication extends Application {

    private static MyApplication instance;
    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first: LoginManager and other singletons read the context in field initialisers.
        instance = this;
        context = getApplicationContext();
        OkgoUtil.getInstance().init(this);
        Realm.init(this);
        // Evaluators are created only after this; the app ID is a placeholder, as for WeChat.
        SpeechUtility.createUtility(this, "appid=YOUR_IFLYTEK_APP_ID");
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter());
    }

    /**
     * BaseUtil.loadMsg starts activities on this context; outside an activity Android needs a
     * new task for that.
     */
    @Override
    public void startActivity(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        super.startActivity(intent);
    }
}
