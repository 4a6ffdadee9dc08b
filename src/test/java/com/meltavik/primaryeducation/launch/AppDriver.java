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
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.meltavik.primaryeducation.backend.Server;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * The host's part of a run: starts the backend stand-in, points the app at it with the proxy
 * setting, launches the manifest's launcher activity, follows each activity the current one starts
 * and performs the steps of a person (click, type, pick a row, back, wait). Used by the tests and by
 * {@link AppSession}.
 */
public class AppDriver {

    private static Server server;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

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
     * with an account of this phone (made on the server if new); ends on TabActivity.
     */
    public static AppDriver launchLoggedIn(String phone) {
        server().addUser(phone, "123456");
        SharedPreferencesUtil.putBoolean(RuntimeEnvironment.getApplication(), "isFirst", false);
        SharedPreferencesUtil.putBoolean(RuntimeEnvironment.getApplication(), "user_is_agree_premission", true);
        AppDriver app = launch().waitMs(1200);
        app.type("edittext_userphone", phone).type("edittext_password", "123456").click("tongyi").click("btn_login");
        return app.waitFor(com.meltavik.primaryeducation.activity.TabActivity.class);
    }

    /** Starts the app as the launcher would. */
    public static AppDriver launch() {
        server();
        // a new start is a new process: no sticky events kept, no click held back by a debounce
        // whose release was still queued when an earlier run ended
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents();
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // a device's media player plays whatever it is given
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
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
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        idle();
        return this;
    }

    /** Waits until the current activity is of the given class, at most 10 s. */
    public AppDriver waitFor(Class<? extends Activity> cls) {
        long end = System.currentTimeMillis() + 10000;
        while (!cls.isInstance(current()) && System.currentTimeMillis() < end) {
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
                    done.add(stack.remove(k).pause());
                    changed = true;
                }
            }
            if (single != null) {
                (onTop ? single.pause() : single.restart().start()).newIntent(next).resume();
                changed = true;
            } else if (next != null && next.getComponent() != null) {
                if (!stack.isEmpty()) {
                    stack.get(stack.size() - 1).pause().stop();
                }
                startActivity(next);
                changed = true;
            } else if (changed && !stack.isEmpty()) {
                stack.get(stack.size() - 1).restart().start().resume();
            }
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
            throw new IllegalArgumentException("no view " + idName + " on " + a.getClass().getSimpleName());
        }
        return v;
    }

    public AppDriver click(String idName) {
        find(idName).performClick();
        return waitMs(100);
    }

    public AppDriver type(String idName, String text) {
        ((EditText) find(idName)).setText(text);
        return waitMs(50);
    }

    public AppDriver pickRow(String idName, int row) {
        View list = find(idName);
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
        ((android.support.v4.view.ViewPager) find(idName)).setCurrentItem(n, false);
        return waitMs(100);
    }

    public AppDriver back() {
        current().onBackPressed();
        return waitMs(100);
    }

    public String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The visible texts of every window, the current activity's first. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        for (View root : windowRoots()) {
            collect(root, out);
        }
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) {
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
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get() != current()) {
                roots.remove(c.get().getWindow().getDecorView());
            }
        }
        return roots;
    }

    public String describe() {
        return "== " + current().getClass().getName() + "\n" + String.join(" | ", texts())
                + (latestToast() != null ? "\n(toast: " + latestToast() + ")" : "");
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
        root.draw(new Canvas(bitmap));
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
            // pages lie side by side; a smooth scroll moves none here, as nothing is drawn
            if (p instanceof android.support.v4.view.ViewPager && p.getWidth() > 0
                    && c.getLeft() / p.getWidth() != ((android.support.v4.view.ViewPager) p).getCurrentItem()) {
                return false;
            }
        }
        return true;
    }

    /** Picks row innerRow of the list innerIdName that row `row` of the list idName holds (a list of lists). */
    public AppDriver pickRowIn(String idName, int row, String innerIdName, int innerRow) {
        View item = rowView((RecyclerView) find(idName), row);
        int id = item.getResources().getIdentifier(innerIdName, "id", item.getContext().getPackageName());
        rowView((RecyclerView) item.findViewById(id), innerRow).performClick();
        return waitMs(100);
    }

    /** Picks the row of the list idName that shows exactly this text (a key by its letter). */
    public AppDriver pickRowWithText(String idName, String text) {
        RecyclerView rv = (RecyclerView) find(idName);
        for (int row = 0; row < rv.getAdapter().getItemCount(); row++) {
            List<String> shown = new ArrayList<>();
            collect(rowView(rv, row), shown);
            if (shown.contains(text)) {
                rowView(rv, row).performClick();
                return waitMs(100);
            }
        }
        throw new IllegalArgumentException("no row " + text + " in " + idName);
    }

    private static View rowView(RecyclerView rv, int row) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 1280);
        return rv.findViewHolderForAdapterPosition(row).itemView;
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
                v.performClick();
                return waitMs(100);
            }
        }
        throw new IllegalArgumentException("no text " + text + " on " + current().getClass().getSimpleName());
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
