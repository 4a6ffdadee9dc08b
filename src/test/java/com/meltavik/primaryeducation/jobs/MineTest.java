/*
 * Drives the app's profile-tab flows end to end under Robolectric through AppDriver, checking the
 * labels, toasts, open screens and stored preferences each flow leaves behind. Each test starts
 * from mine(), which launches the app for one phone number and opens that tab. Several tests also
 * arrange state on AppDriver.server() first, such as accounts and follows, or read SMS codes back
 * from it. After each click, waitFor and waitMs let the next screen or a network reply arrive
 * before anything is asserted.
 */
package com.meltavik.primaryeducation.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.TextView;

import com.meltavik.primaryeducation.activity.AboutUsActivity;
import com.meltavik.primaryeducation.activity.BigImageActivity;
import com.meltavik.primaryeducation.activity.ChangePswActivity;
import com.meltavik.primaryeducation.activity.ClipImageActivity;
import com.meltavik.primaryeducation.activity.FeedBackActivity;
import com.meltavik.primaryeducation.activity.FeedBackRecordActivity;
import com.meltavik.primaryeducation.activity.FriendActivity;
import com.meltavik.primaryeducation.activity.LoginActivity;
import com.meltavik.primaryeducation.activity.NickNameActivity;
import com.meltavik.primaryeducation.activity.PersonDataActivity;
import com.meltavik.primaryeducation.activity.ServiceCenterActivity;
import com.meltavik.primaryeducation.activity.SettingActivity;
import com.meltavik.primaryeducation.activity.TabActivity;
import com.meltavik.primaryeducation.activity.WebViewActivity;
import com.meltavik.primaryeducation.launch.AppDriver;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs of the Mine tab: profile, password, friends, service centre, feedback, settings, share. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * Launches the app for the given phone, taps rbMine and waits 1000 ms so the tab's counters
     * can load before a test reads them.
     */
    private static AppDriver mine(String phone) {
        return AppDriver.launchLoggedIn(phone).click("rbMine").waitMs(1000);
    }

    /**
     * Casts the found view to TextView, so an id that names some other view kind throws
     * ClassCastException.
     */
    private static String text(AppDriver app, String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    private static Context ctx() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void mineTabShowsProfileAndServerCounters() {
        AppDriver app = mine("13900000011");
        // The expected name is a fixed prefix plus the phone's last four digits: 13900000011 gives
        // 0011.
        assertEquals("用户0011", text(app, "username"));
        assertEquals("1", text(app, "tv_sign_in_total"));
        assertEquals("0", text(app, "tv_attention_number"));
        // Tapping re_integral only shows a toast, and its text is checked verbatim.
        app.click("re_integral");
        assertEquals("敬请期待", app.latestToast());
    }

    @Test
    public void changeNicknameIsKeptAndShown() {
        AppDriver app = mine("13900000012");
        app.click("userIcon_setting").waitFor(PersonDataActivity.class);
        app.click("re_change_nickname").waitFor(NickNameActivity.class);
        app.type("edittext_nick", "小明").click("btn_commit").waitFor(PersonDataActivity.class);
        // Going back to TabActivity and waiting 1000 ms lets the tab show the new nickname.
        app.back().waitFor(TabActivity.class).waitMs(1000);
        assertEquals("小明", text(app, "username"));
    }

    @Test
    public void changeAvatarFromGalleryIsCroppedAndUploaded() throws Exception {
        // Writes a real 80×60 PNG into the cache dir so the gallery pick returns a decodable
        // image.
        File photo = new File(ctx().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppDriver app = mine("13900000013");
        app.click("userIcon_setting").waitFor(PersonDataActivity.class).click("re_change_head").clickText("选择照片");
        // The picked file must lead to ClipImageActivity before btn_ok can confirm the crop.
        app.photo(photo).waitFor(ClipImageActivity.class);
        // The 1500 ms wait gives the upload time to finish before the stored avatar is read.
        app.click("btn_ok").waitFor(PersonDataActivity.class).waitMs(1500);
        // The stored avatar is the server's path under static/upload/, not the local file.
        assertTrue(SharedPreferencesUtil.getString(ctx(), "User_avatar", "").startsWith("static/upload/"));
    }

    @Test
    public void avatarOpensLarge() {
        AppDriver app = mine("13900000023");
        app.click("userIcon_setting").waitFor(PersonDataActivity.class).click("re_change_head").clickText("查看大图");
        assertTrue(app.waitFor(BigImageActivity.class).current() instanceof BigImageActivity);
    }

    @Test
    public void pickedGradeShowsItsName() {
        AppDriver app = mine("13900000022");
        app.click("userIcon_setting").waitFor(PersonDataActivity.class);
        // The grade is picked from the list by its visible text, and tv_class is checked at once
        // with no save step.
        app.click("re_change_class").clickText("三年级");
        assertEquals("三年级", text(app, "tv_class"));
    }

    @Test
    public void changePasswordWithDifferentRepeatIsRefused() {
        AppDriver app = mine("13900000024");
        app.click("userIcon_setting").waitFor(PersonDataActivity.class).click("re_change_psd").waitFor(ChangePswActivity.class);
        // The two passwords differ only in their last character, newpass against newpas2, and the
        // mismatch toast is expected.
        app.type("edt_code", "123456").type("edt_psd", "newpass").type("edt_psd_too", "newpas2").click("btn_commit");
        assertEquals("2次密码不相同", app.latestToast());
    }

    @Test
    public void changePasswordBySmsThenLogInWithIt() {
        AppDriver app = mine("13900000014");
        app.click("userIcon_setting").waitFor(PersonDataActivity.class).click("re_change_psd").waitFor(ChangePswActivity.class);
        // Tapping tv_code asks for an SMS, and after 1000 ms the test reads the code that the
        // server holds for this phone.
        app.click("tv_code").waitMs(1000).type("edt_code", AppDriver.server().smsCode("13900000014"));
        app.type("edt_psd", "newpass").type("edt_psd_too", "newpass").click("btn_commit").waitFor(PersonDataActivity.class);
        assertEquals("密码修改成功", app.latestToast());
        // Clearing the stored token makes the relaunch land on LoginActivity rather than the tabs.
        SharedPreferencesUtil.putString(ctx(), "User_Token", "");
        AppDriver again = AppDriver.launch().waitFor(LoginActivity.class).waitMs(500);
        // The tongyi view is clicked after the credentials are typed and before btn_login is
        // pressed.
        again.type("edittext_userphone", "13900000014").type("edittext_password", "newpass").click("tongyi");
        assertTrue(again.click("btn_login").waitFor(TabActivity.class).current() instanceof TabActivity);
    }

    @Test
    public void followAFanBackThenUnfollow() {
        // Sets up the server before launch: 0022 follows 0021, so 0021 starts with a fan but no
        // follows of its own.
        AppDriver.server().addUser("13900000021", "123456");
        AppDriver.server().addUser("13900000022", "123456");
        AppDriver.server().follow("13900000022", "13900000021");
        AppDriver app = mine("13900000021");
        // Switches vpager to its second page (index 1), whose texts must include the fan's name.
        app.click("re_friend").waitFor(FriendActivity.class).waitMs(1000).page("vpager", 1).waitMs(500);
        assertTrue(app.texts().contains("好友"));
        assertTrue(app.texts().contains("用户0022"));
        // ll_add follows the fan back, so the counter on the tab reads 1 once the tab reloads.
        app.click("ll_add").waitMs(500).back().waitFor(TabActivity.class).waitMs(1000);
        assertEquals("1", text(app, "tv_attention_number"));
        // tv_delete undoes that follow, bringing the counter back to 0.
        app.click("re_friend").waitFor(FriendActivity.class).waitMs(1000).click("tv_delete").waitMs(500);
        app.back().waitFor(TabActivity.class).waitMs(1000);
        assertEquals("0", text(app, "tv_attention_number"));
    }

    @Test
    public void serviceCentreShowsWeChatAccountAndFaq() {
        AppDriver app = mine("13900000015");
        app.click("ll_service").waitFor(ServiceCenterActivity.class).waitMs(1000);
        assertTrue(app.texts().contains("服务中心"));
        app.click("tv_wechat");
        // Tapping tv_wechat gives a toast that names the account it copied.
        assertEquals("小学同步学习 复制成功", app.latestToast());
        app.click("tv_question").waitFor(WebViewActivity.class);
        // Robolectric's shadow WebView reports the last URL loaded, so the help page can be
        // checked without any network access.
        assertEquals("http://www.app.example/docs/help.html", shadowOf((WebView) app.find("webView")).getLastLoadedUrl());
    }

    @Test
    public void feedbackIsPostedThenReadBack() {
        AppDriver app = mine("13900000016");
        // The feedback type is chosen by its text from the list opened by ll_choice, before any
        // content is typed.
        app.click("ll_feedback").waitFor(FeedBackActivity.class).click("ll_choice").clickText("其他");
        app.type("edt_content", "题目有错").click("btn_commit").waitFor(TabActivity.class);
        assertEquals("提交成功", app.latestToast());
        // tvRightTitle opens the record list, and the following wait lets the posted records load.
        app.click("ll_feedback").waitFor(FeedBackActivity.class).click("tvRightTitle").waitFor(FeedBackRecordActivity.class);
        app.waitMs(1000);
        assertTrue(app.texts().contains("反馈内容：题目有错"));
    }

    @Test
    public void feedbackWithoutTypeIsRefused() {
        AppDriver app = mine("13900000017");
        // Content is typed but no type is chosen, so the commit must be refused.
        app.click("ll_feedback").waitFor(FeedBackActivity.class).type("edt_content", "题目有错").click("btn_commit");
        assertEquals("请选择反馈类型", app.latestToast());
    }

    @Test
    public void settingsAboutUsThenClearCacheKeepsLogin() throws Exception {
        // Puts 2048 zero bytes under sgs/record on external storage, so the cache label reads 2048
        // / 1024 = 2.0KB.
        File record = new File(Environment.getExternalStorageDirectory(), "sgs/record");
        record.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(record, "song1.m4a"))) {
            out.write(new byte[2048]);
        }
        AppDriver app = mine("13900000018");
        app.click("ll_setting").waitFor(SettingActivity.class);
        assertEquals("2.0KB", text(app, "tv_cache"));
        app.click("re_our").waitFor(AboutUsActivity.class);
        assertTrue(app.texts().contains("关于我们"));
        // comfirm accepts the clear-cache dialog, and 1500 ms is allowed before the label is read
        // again.
        app.back().waitFor(SettingActivity.class).click("re_clearcache").click("comfirm").waitMs(1500);
        assertEquals("0.0KB", text(app, "tv_cache"));
        assertTrue(app.current() instanceof SettingActivity);
        // Clearing the cache must leave the stored token in place, so the user stays logged in.
        assertTrue(!SharedPreferencesUtil.getString(ctx(), "User_Token", "").isEmpty());
        // Reopening settings from the tab checks the 0.0KB figure on a fresh screen, not just the
        // old label.
        app.back().waitFor(TabActivity.class).click("ll_setting").waitFor(SettingActivity.class);
        assertEquals("0.0KB", text(app, "tv_cache"));
    }

    @Test
    public void logOutReturnsToLoginWithoutToken() {
        AppDriver app = mine("13900000019");
        // Logging out needs btn_out and then the comfirm dialog button, after which the stored
        // token must be empty.
        app.click("ll_setting").waitFor(SettingActivity.class).click("btn_out").click("comfirm").waitFor(LoginActivity.class);
        assertTrue(app.current() instanceof LoginActivity);
        assertEquals("", SharedPreferencesUtil.getString(ctx(), "User_Token", ""));
    }

    @Test
    public void shareSheetNeedsWeChat() {
        AppDriver app = mine("13900000020");
        // With no such app installed in the test environment, choosing the share target gives the
        // refusal toast.
        app.click("ll_share").clickText("微信好友");
        assertEquals("您未安装微信", app.latestToast());
    }
}
