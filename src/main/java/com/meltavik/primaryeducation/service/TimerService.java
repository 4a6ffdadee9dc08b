package com.meltavik.primaryeducation.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.utils.TimeUtils;

/**
 * Counts the seconds the app is in use: while running it adds one each second to the int pref
 * keyed by today's TimeUtils.getMonthDayTime(), which TabActivity posts and the charts show.
 */
public class TimerService extends Service {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            String today = TimeUtils.getMonthDayTime();
            SharedPreferencesUtil.putInt(TimerService.this, today,
                    SharedPreferencesUtil.getInt(TimerService.this, today, 0) + 1);
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // TabActivity starts it again on restart; keep a single ticker.
        if (!running) {
            running = true;
            handler.postDelayed(tick, 1000);
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(tick);
        running = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
