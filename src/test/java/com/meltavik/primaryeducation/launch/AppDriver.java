package com.meltavik.primaryeducation.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.meltavik.primaryeducation.backend.Server;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.util.DataSource;

/**
 * The host's part of a run: starts the backend stand-in, points the app at it with the proxy
 * setting, launches the manifest's launcher activity, follows each activity the current one starts
 * and performs the steps of a person (click, type, pick a row, back, wait). Used by the tests and by
 * {@link AppSession}.
 */
public class AppDriver {

    private static Server server;
    /** The HTTP client of the latest start, whose calls a later start ends. */
    private static okhttp3.OkHttpClient client;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private long lastFrame;
    /** How many of the toasts shown so far a description has printed. */
    private int toastsDescribed;
    /** Each activity started for a result: the activity that asked and the intent it asked with. */
    private final java.util.Map<Activity, Object[]> callers = new java.util.HashMap<>();
    /** The thread a WebView calls the page's JavaScript interface on: its own, with a Looper, as on a phone. */
    private android.os.HandlerThread bridgeThread;

    public static Server server() {
        if (server == null) {
            try {
                server = Server.start();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        server.useAsProxy();
        return server;
    }

    /**
     * A later start of the app, consent given and guide seen, logging in through the login screen
     * with an account of this phone (made on the server if new); ends on TabActivity, its loading
     * box closed (a person waits for it before tapping the page under it).
     */
    public static AppDriver launchLoggedIn(String phone) {
        server().addUser(phone, "123456");
        SharedPreferencesUtil.putBoolean(RuntimeEnvironment.getApplication(), "isFirst", false);
        SharedPreferencesUtil.putBoolean(RuntimeEnvironment.getApplication(), "user_is_agree_premission", true);
        AppDriver app = launch().waitMs(1200);
        app.type("edittext_userphone", phone).type("edittext_password", "123456").click("tongyi").click("btn_login");
        return app.waitFor(com.meltavik.primaryeducation.activity.TabActivity.class).waitUncovered();
    }

    /** Starts the app as the launcher would. */
    public static AppDriver launch() {
        server();
        endEarlierCalls();
        // a new start is a new process: no event subscribers or sticky events kept, no click held
        // back by a debounce whose release was still queued when an earlier run ended
        try {
            Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // a device's media player plays whatever it is given
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // a phone a person taps is in touch mode: a tab row or a scroll view takes no focus (and no keys)
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO);
        // a device has an ANDROID_ID (the app's device id for auto-login)
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "5f3a9c0e7b1d2468");
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        AppDriver driver = new AppDriver();
        driver.startActivity(launcher);
        driver.waitMs(300);
        return driver;
    }

    /**
     * A new start is a new process: the calls an earlier start left in flight are cancelled and the
     * answers they had already posted to the main thread are dropped.
     */
    private static void endEarlierCalls() {
        if (client != null) {
            okhttp3.Dispatcher calls = client.dispatcher();
            long end = System.currentTimeMillis() + 5000;
            // a call failing as it is cancelled may still enqueue its retry: cancel until none is left
            while (calls.runningCallsCount() + calls.queuedCallsCount() > 0 && System.currentTimeMillis() < end) {
                calls.cancelAll();
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            MessageQueue queue = Looper.getMainLooper().getQueue();
            List<Object[]> answers = new ArrayList<>();
            try {
                Field head = MessageQueue.class.getDeclaredField("mMessages");
                Field next = Message.class.getDeclaredField("next");
                head.setAccessible(true);
                next.setAccessible(true);
                synchronized (queue) {
                    for (Message m = (Message) head.get(queue); m != null; m = (Message) next.get(m)) {
                        if (m.getCallback() != null && m.getCallback().getClass().getName().startsWith("com.lzy.okgo.")) {
                            answers.add(new Object[] {m.getTarget(), m.getCallback()});
                        }
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            for (Object[] answer : answers) {
                ((android.os.Handler) answer[0]).removeCallbacks((Runnable) answer[1]);
            }
        }
        client = com.lzy.okgo.OkGo.getInstance().getOkHttpClient();
    }

    /** The user closes the app and opens it again in the same install: what it saved stays. */
    public AppDriver restart() {
        if (bridgeThread != null) {
            bridgeThread.quitSafely();
        }
        while (!stack.isEmpty()) {
            pauseIfResumed(stack.remove(stack.size() - 1)).stop().destroy();
        }
        AppDriver again = launch();
        again.toastsDescribed = toastsDescribed; // printed before the restart: not again
        return again;
    }

    /** The user switches to another app and back: the screen is paused and stopped, then started and resumed again. */
    public AppDriver leaveAndReturn() {
        pauseIfResumed(stack.get(stack.size() - 1)).stop().restart().resume();
        return waitMs(300);
    }

    /** The user turns the device: the screen is destroyed and re-created from its saved state. */
    public AppDriver rotate() {
        stack.get(stack.size() - 1).recreate();
        return waitMs(300);
    }

    private static ActivityController<? extends Activity> pauseIfResumed(ActivityController<? extends Activity> c) {
        return c.get().isResumed() ? c.pause() : c;
    }

    @SuppressWarnings("unchecked")
    private void startActivity(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            stack.add(Robolectric.buildActivity(cls, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs the main looper for about ms milliseconds, letting network answers arrive. */
    public AppDriver waitMs(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            // the app's clock goes on with the real one, so its delayed messages come in time
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            idle();
            runFrame();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        idle();
        return this;
    }

    /**
     * Runs the scrolls of every window one frame on, as a device's frames do when they draw, so that
     * what moves only from frame to frame (a drawer sliding open, a smooth scroll) comes to rest;
     * about every 50 ms of waiting.
     */
    private void runFrame() {
        if (System.currentTimeMillis() - lastFrame < 50 || stack.isEmpty()) {
            return;
        }
        lastFrame = System.currentTimeMillis();
        for (View root : windowRoots()) {
            computeScroll(root);
        }
    }

    private static void computeScroll(View v) {
        v.computeScroll();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            computeScroll(((ViewGroup) v).getChildAt(i));
        }
    }

    /** Waits until the current activity is of the given class, at most 10 s. */
    public AppDriver waitFor(Class<? extends Activity> cls) {
        long end = System.currentTimeMillis() + 10000;
        while (!cls.isInstance(current()) && System.currentTimeMillis() < end) {
            waitMs(50);
        }
        return this;
    }

    /** Waits until no dialog, pop-up or sheet is in front of the screen (a loading box closed), at most 10 s. */
    public AppDriver waitUncovered() {
        long end = System.currentTimeMillis() + 10000;
        while (windowRoots().size() > 1 && System.currentTimeMillis() < end) {
            waitMs(50);
        }
        return this;
    }

    private void idle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null && !stack.isEmpty()) {
                next = shadowOf(current()).getNextStartedActivity();
            }
            boolean changed = false;
            // a singleTask activity already running comes back with the intent; those above it close
            int task = singleTask(next);
            ActivityController<? extends Activity> single = task >= 0 ? stack.get(task) : null;
            boolean onTop = task == stack.size() - 1;
            for (int k = task + 1; single != null && k < stack.size(); k++) {
                stack.get(k).get().finish();
            }
            // as on a device, a finishing activity is paused, the next one comes up, and only
            // then is the finishing one stopped and destroyed
            List<ActivityController<? extends Activity>> done = new ArrayList<>();
            for (int k = stack.size() - 1; k >= 0; k--) {
                if (stack.get(k).get().isFinishing()) {
                    done.add(pauseIfResumed(stack.remove(k)));
                    changed = true;
                }
            }
            if (single != null) {
                // restart() starts it once
                (onTop ? pauseIfResumed(single) : single.restart()).newIntent(next).resume();
                changed = true;
            } else if (next != null && next.getComponent() != null) {
                Activity caller = current();
                if (caller != null) {
                    pauseIfResumed(stack.get(stack.size() - 1)).stop();
                    // started for a result: its result goes back to the caller when it finishes
                    ShadowActivity.IntentForResult asked = shadowOf(caller).peekNextStartedActivityForResult();
                    if (asked == null || asked.intent != next || shadowOf(caller).getNextStartedActivityForResult().requestCode < 0) {
                        caller = null;
                    }
                }
                startActivity(next);
                if (caller != null) {
                    callers.put(current(), new Object[] {caller, next});
                }
                changed = true;
            } else if (changed && !stack.isEmpty()) {
                // restart() starts it again; its results come before it resumes
                ActivityController<? extends Activity> top = stack.get(stack.size() - 1).restart();
                deliverResults(done);
                top.resume();
            }
            deliverResults(done);
            for (ActivityController<? extends Activity> c : done) {
                c.stop().destroy();
            }
            if (!changed) {
                return;
            }
        }
    }

    /** Where in the stack the running instance of the intent's singleTask activity is, or -1. */
    private int singleTask(Intent next) {
        try {
            if (next == null || next.getComponent() == null || RuntimeEnvironment.getApplication().getPackageManager()
                    .getActivityInfo(next.getComponent(), 0).launchMode != ActivityInfo.LAUNCH_SINGLE_TASK) {
                return -1;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
        for (int k = stack.size() - 1; k >= 0; k--) {
            if (!stack.get(k).get().isFinishing() && stack.get(k).get().getClass().getName().equals(next.getComponent().getClassName())) {
                return k;
            }
        }
        return -1;
    }

    /** Hands the results of the finished activities to the activities that started them for one. */
    private void deliverResults(List<ActivityController<? extends Activity>> done) {
        for (ActivityController<? extends Activity> c : done) {
            Object[] asked = callers.remove(c.get());
            if (asked != null && !((Activity) asked[0]).isDestroyed()) {
                shadowOf((Activity) asked[0]).receiveResult((Intent) asked[1], shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
            }
        }
    }

    /** The view with the given id name, in the topmost window that has one (pop-ups first). */
    public View find(String idName) {
        Activity a = current();
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        if (id == 0) {
            throw new IllegalArgumentException("no id " + idName);
        }
        List<View> roots = windowRoots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            for (View v : withId(roots.get(i), id, new ArrayList<>())) {
                if (v.isShown() && onCurrentPage(v)) {
                    return v;
                }
            }
        }
        View v = a.findViewById(id);
        if (v == null) {
            throw new Refused("no view " + idName + " on " + a.getClass().getSimpleName());
        }
        return v;
    }

    /** A step a person can't take (the view to tap is not shown): the run says so and goes on. */
    public static class Refused extends IllegalArgumentException {
        Refused(String message) {
            super(message);
        }
    }

    /** The view with this id name that a finger can reach: shown, on the showing pager page, in front. */
    private View shown(String idName) {
        View v = find(idName);
        if (!v.isShown() || !onCurrentPage(v)) {
            throw new Refused(idName + " is not shown on " + current().getClass().getSimpleName() + ": nothing to tap");
        }
        return inFront(v, idName);
    }

    /**
     * The view, unless it has no size (no finger hits it) or a window in front of its own covers it:
     * a dialog, sheet or focusable pop-up takes every touch, another pop-up those on its area (as a
     * phone's window manager hands them).
     */
    private View inFront(View v, String name) {
        if (v.getWidth() == 0 || v.getHeight() == 0) {
            throw new Refused(name + " is " + v.getWidth() + "x" + v.getHeight() + " px on "
                    + current().getClass().getSimpleName() + ": a finger can't hit it");
        }
        List<View> roots = windowRoots();
        View screen = current().getWindow().getDecorView();
        Rect display = new Rect(0, 0, screen.getWidth(), screen.getHeight());
        Rect own = placed(v.getRootView(), display);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        int x = own.left + at[0] + v.getWidth() / 2, y = own.top + at[1] + v.getHeight() / 2;
        for (int i = roots.indexOf(v.getRootView()) + 1; i < roots.size(); i++) {
            View window = roots.get(i);
            int flags = ((WindowManager.LayoutParams) window.getLayoutParams()).flags;
            if (window.getVisibility() == View.VISIBLE && (flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0
                    && ((flags & (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)) == 0
                    || placed(window, display).contains(x, y))) {
                throw new Refused(name + " is under a dialog, pop-up or sheet on " + current().getClass().getSimpleName() + ": a finger can't reach it");
            }
        }
        return v;
    }

    /** Where a phone's window manager puts this window on the display: by its gravity and offsets. */
    private static Rect placed(View window, Rect display) {
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) window.getLayoutParams();
        Rect at = new Rect();
        Gravity.apply(lp.gravity, window.getWidth(), window.getHeight(), display, lp.x, lp.y, at);
        if ((lp.flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) == 0) {
            Gravity.applyDisplay(lp.gravity, display, at); // kept on the display
        }
        return at;
    }

    public AppDriver click(String idName) {
        shown(idName).performClick();
        return waitMs(100);
    }

    public AppDriver type(String idName, String text) {
        ((EditText) shown(idName)).setText(text);
        return waitMs(50);
    }

    public AppDriver pickRow(String idName, int row) {
        View list = shown(idName);
        if (!(list instanceof RecyclerView || list instanceof AdapterView)) {
            list = inner((ViewGroup) list); // a pull-to-refresh frame around its list
        }
        if (list instanceof RecyclerView) {
            rowView((RecyclerView) list, row).performClick();
        } else {
            AdapterView<?> av = (AdapterView<?>) list;
            av.performItemClick(av.getAdapter().getView(row, null, av), row, av.getAdapter().getItemId(row));
        }
        return waitMs(100);
    }

    /** Swipes the pager with the given id to page n. */
    public AppDriver page(String idName, int n) {
        ((android.support.v4.view.ViewPager) shown(idName)).setCurrentItem(n, false);
        return waitMs(100);
    }

    /** Presses the Back key: down and up go to the focused window, as on a device. */
    public AppDriver back() {
        List<View> roots = windowRoots();
        View focused = roots.get(roots.size() - 1);
        for (int i = roots.size() - 1; i >= 0; i--) {
            focused = roots.get(i);
            if (!(focused.getLayoutParams() instanceof android.view.WindowManager.LayoutParams)
                    || (((android.view.WindowManager.LayoutParams) focused.getLayoutParams()).flags
                    & android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
                break;
            }
        }
        focused.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        focused.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        return waitMs(100);
    }

    /** The keyboard's Enter (or its search/go/send action) on the EditText with this id. */
    public AppDriver enter(String idName) {
        EditText edit = (EditText) shown(idName);
        // typed into, the field has the focus and its window the keyboard's input (the window focus
        // a device gives the window in front), so the Enter key the action sends reaches it
        edit.requestFocus();
        ((org.robolectric.shadows.ShadowViewRootImpl) org.robolectric.shadow.api.Shadow.extract(
                edit.getRootView().getParent())).callWindowFocusChanged(true);
        EditorInfo info = new EditorInfo();
        edit.onCreateInputConnection(info);
        edit.onEditorAction((info.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0
                ? EditorInfo.IME_ACTION_UNSPECIFIED : info.imeOptions & EditorInfo.IME_MASK_ACTION);
        return waitMs(100);
    }

    /** A finger put down and lifted at (x, y) px within the view with this id. */
    public AppDriver touch(String idName, float x, float y) {
        View view = shown(idName);
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        return waitMs(100);
    }

    /**
     * The page's script calls method of the app's JavaScript interface on the shown WebView, on a
     * thread of its own that has a Looper (a toast can be shown from it), as a device's WebView does;
     * args are converted to the method's parameters.
     */
    @SuppressWarnings("unchecked")
    public AppDriver js(String method, String... args) throws Exception {
        List<View> roots = windowRoots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            WebView web = webView(roots.get(i));
            if (web == null) {
                continue;
            }
            Field f = ShadowWebView.class.getDeclaredField("javascriptInterfaces");
            f.setAccessible(true);
            for (Object bridge : ((java.util.Map<String, Object>) f.get(shadowOf(web))).values()) {
                for (Method m : bridge.getClass().getMethods()) {
                    if (m.getName().equals(method) && m.getParameterCount() == args.length
                            && m.isAnnotationPresent(JavascriptInterface.class)) {
                        Object[] values = new Object[args.length];
                        for (int k = 0; k < args.length; k++) {
                            Class<?> type = m.getParameterTypes()[k];
                            values[k] = type == int.class ? (Object) Integer.parseInt(args[k])
                                    : type == long.class ? (Object) Long.parseLong(args[k])
                                    : type == double.class ? (Object) Double.parseDouble(args[k])
                                    : type == float.class ? (Object) Float.parseFloat(args[k])
                                    : type == boolean.class ? (Object) Boolean.parseBoolean(args[k]) : args[k];
                        }
                        Throwable[] thrown = new Throwable[1];
                        java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
                        if (bridgeThread == null) {
                            bridgeThread = new android.os.HandlerThread("JavaBridge");
                            bridgeThread.start();
                        }
                        new android.os.Handler(bridgeThread.getLooper()).post(() -> {
                            try {
                                m.invoke(bridge, values);
                            } catch (Exception e) { // the method's own (invoke wraps them) or a wrong argument
                                thrown[0] = e.getCause() != null ? e.getCause() : e;
                            }
                            done.countDown();
                        });
                        done.await();
                        if (thrown[0] != null) {
                            throw new IllegalStateException(thrown[0]);
                        }
                        return waitMs(100);
                    }
                }
            }
        }
        throw new IllegalArgumentException("no JavaScript interface method " + method + " on " + current().getClass().getSimpleName());
    }

    /** The shown WebView in this view's tree, or null. */
    public static WebView webView(View v) {
        if (v instanceof WebView && v.isShown() && onCurrentPage(v)) {
            return (WebView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView hit = webView(((ViewGroup) v).getChildAt(i));
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    /**
     * The picker or camera the current activity opened answers with this image file: a picker
     * with its Uri, a camera by writing it where the app asked it to (its EXTRA_OUTPUT).
     */
    public AppDriver photo(File file) throws java.io.IOException {
        Intent asked = shadowOf(current()).peekNextStartedActivityForResult().intent;
        android.net.Uri output = asked.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        if (output == null) {
            return answer(Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(file)));
        }
        try (OutputStream out = current().getContentResolver().openOutputStream(output)) {
            java.nio.file.Files.copy(file.toPath(), out);
        }
        return answer(Activity.RESULT_OK, null);
    }

    public String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The visible texts of every window (of a pager, its page showing), the current activity's first. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        for (View root : windowRoots()) {
            collect(root, out);
        }
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown() || !onCurrentPage(v)) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The current activity's window and the pop-ups and dialogs above it, bottom first. */
    @SuppressWarnings("unchecked")
    private List<View> windowRoots() {
        List<View> roots = new ArrayList<>();
        try {
            Class<?> g = Class.forName("android.view.WindowManagerGlobal");
            Object global = g.getMethod("getInstance").invoke(null);
            Field f = g.getDeclaredField("mViews");
            f.setAccessible(true);
            roots.addAll((List<View>) f.get(global));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        View screen = current() == null ? null : current().getWindow().getDecorView();
        // a dialog or pop-up goes with its screen: those of the screens below, of finished screens
        // and of an earlier start are not in front, nor are those screens
        for (int i = roots.size() - 1; i >= 0; i--) {
            android.content.Context owner = roots.get(i).getContext();
            while (owner instanceof android.content.ContextWrapper && !(owner instanceof Activity)) {
                owner = ((android.content.ContextWrapper) owner).getBaseContext();
            }
            if (owner instanceof Activity && owner != current() || roots.get(i) != screen
                    && ((WindowManager.LayoutParams) roots.get(i).getLayoutParams()).type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION) {
                roots.remove(i);
            }
        }
        if (roots.remove(screen)) {
            roots.add(0, screen); // under its dialogs, even when it came back after them
        }
        return roots;
    }

    public String describe() {
        if (current() == null) {
            return "== the app closed: no screen is left";
        }
        // the host draws no web page: the address a shown WebView loaded stands for it
        StringBuilder notes = new StringBuilder();
        for (View root : windowRoots()) {
            WebView web = webView(root);
            if (web != null) {
                notes.append("\n(web page: ").append(shadowOf(web).getLastLoadedUrl()).append(')');
            }
        }
        // each toast once: those shown since the previous description
        List<android.widget.Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        try {
            Field text = ShadowToast.class.getDeclaredField("text");
            text.setAccessible(true);
            for (; toastsDescribed < toasts.size(); toastsDescribed++) {
                notes.append("\n(toast: ").append(text.get(org.robolectric.shadow.api.Shadow.extract(toasts.get(toastsDescribed)))).append(')');
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return "== " + current().getClass().getName() + "\n" + String.join(" | ", texts()) + notes;
    }

    /** The view tree of every window, with ids, types, texts and sizes (for finding ids to use). */
    public String tree() {
        StringBuilder out = new StringBuilder();
        for (View root : windowRoots()) {
            tree(root, "", out);
        }
        return out.toString();
    }

    private static void tree(View v, String indent, StringBuilder out) {
        out.append(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            out.append(" #").append(resName(v));
        }
        if (v instanceof TextView) {
            out.append(" \"").append(((TextView) v).getText()).append('"');
        }
        out.append(" [").append(v.getWidth()).append('x').append(v.getHeight()).append(v.isShown() ? "" : " hidden").append("]\n");
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                tree(((ViewGroup) v).getChildAt(i), indent + "  ", out);
            }
        }
    }

    public File screenshot(String path) throws Exception {
        View root = current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // the windows in front (dialogs, pop-ups, sheets) over the screen's, each where a phone's
        // window manager puts it by its gravity and offsets, what is behind a dialog dimmed
        Rect screen = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        for (View window : windowRoots()) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) window.getLayoutParams();
            if (window.getVisibility() != View.VISIBLE) {
                continue; // a hidden dialog
            }
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb(Math.round(lp.dimAmount * 255), 0, 0, 0));
            }
            Rect at = placed(window, screen);
            canvas.save();
            canvas.translate(at.left, at.top);
            window.draw(canvas);
            canvas.restore();
        }
        File file = new File(path).getAbsoluteFile();
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static String resName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Resources.NotFoundException e) {
            return "";
        }
    }

    private static List<View> withId(View v, int id, List<View> out) {
        if (v.getId() == id) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                withId(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
        return out;
    }

    /** False for a view on a pager page other than the one showing (a person can't tap it). */
    private static boolean onCurrentPage(View v) {
        for (View c = v; c.getParent() instanceof View; c = (View) c.getParent()) {
            View p = (View) c.getParent();
            // pages lie side by side from any offset; the one showing lies under the pager's scroll
            if (p instanceof android.support.v4.view.ViewPager
                    && (c.getRight() <= p.getScrollX() || c.getLeft() >= p.getScrollX() + p.getWidth())) {
                return false;
            }
        }
        return true;
    }

    /** Picks row innerRow of the list innerIdName that row `row` of the list idName holds (a list of lists). */
    public AppDriver pickRowIn(String idName, int row, String innerIdName, int innerRow) {
        View item = rowView((RecyclerView) shown(idName), row);
        int id = item.getResources().getIdentifier(innerIdName, "id", item.getContext().getPackageName());
        rowView((RecyclerView) item.findViewById(id), innerRow).performClick();
        return waitMs(100);
    }

    /** Picks the row of the list idName that shows exactly this text (a key by its letter). */
    public AppDriver pickRowWithText(String idName, String text) {
        RecyclerView rv = (RecyclerView) shown(idName);
        for (int row = 0; row < rv.getAdapter().getItemCount(); row++) {
            View item = rowView(rv, row);
            List<String> shown = new ArrayList<>();
            collect(item, shown);
            if (shown.contains(text)) {
                item.performClick();
                return waitMs(100);
            }
        }
        throw new IllegalArgumentException("no row " + text + " in " + idName);
    }

    /** The row, the list scrolled to it as a person scrolls; the list stays where its screen laid it out. */
    private static View rowView(RecyclerView rv, int row) {
        if (rv.findViewHolderForAdapterPosition(row) == null) {
            rv.scrollToPosition(row);
            rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
            rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
        }
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(row);
        if (holder == null) {
            throw new Refused("row " + row + " of " + resName(rv) + " is not shown");
        }
        return holder.itemView;
    }

    /** Taps the shown view with exactly this text (or its nearest clickable parent), pop-ups first. */
    public AppDriver clickText(String text) {
        List<View> roots = windowRoots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = withText(roots.get(i), text);
            if (v != null) {
                while (!v.isClickable() && v.getParent() instanceof View) {
                    v = (View) v.getParent();
                }
                inFront(v, text).performClick();
                return waitMs(100);
            }
        }
        throw new Refused("no shown text " + text + " on " + current().getClass().getSimpleName());
    }

    private static View withText(View v, String text) {
        if (!v.isShown() || !onCurrentPage(v)) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View hit = withText(((ViewGroup) v).getChildAt(i), text);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    /**
     * The activity (picker, camera, another screen) that the current one last started for a result
     * answers with this result, as the system delivers it.
     */
    public AppDriver answer(int resultCode, Intent data) {
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(current()).getNextStartedActivityForResult();
        try {
            java.lang.reflect.Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            m.setAccessible(true);
            m.invoke(current(), asked.requestCode, resultCode, data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return waitMs(100);
    }

    private static View inner(ViewGroup g) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            View f = c instanceof RecyclerView || c instanceof AdapterView ? c
                    : c instanceof ViewGroup ? inner((ViewGroup) c) : null;
            if (f != null) {
                return f;
            }
        }
        return null;
    }
}
