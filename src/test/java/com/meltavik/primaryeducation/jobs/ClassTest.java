/*
 * Robolectric tests drive the app through AppDriver to check the class tab: joining class 1001 by
 * search, its feed and homework lists, the class info and member screens, switching to class 1002,
 * and an unknown class number. joinClass and search are shared helpers. joinClass ends on the
 * class tab, so callers can read the feed, homework and info fragments straight away. Each test
 * logs in with a different phone number.
 */
package com.meltavik.primaryeducation.jobs;

import static com.meltavik.primaryeducation.jobs.HomeViews.in;
import static com.meltavik.primaryeducation.jobs.HomeViews.tapRow;
import static com.meltavik.primaryeducation.jobs.HomeViews.text;
import static com.meltavik.primaryeducation.jobs.HomeViews.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.meltavik.primaryeducation.activity.TabActivity;
import com.meltavik.primaryeducation.launch.AppDriver;
import com.meltavik.primaryeducation.student.MyClassHomeWorkDetailActivity;
import com.meltavik.primaryeducation.student.MyClassInfoActivity;
import com.meltavik.primaryeducation.student.MyClassMemberListActivity;
import com.meltavik.primaryeducation.student.SearchClassActivity;
import com.meltavik.primaryeducation.student.SearchClassTwoActivity;
import com.meltavik.primaryeducation.student.fragment.MyClassDetailInfoFragment;
import com.meltavik.primaryeducation.student.fragment.MyClassDongTaiFragment;
import com.meltavik.primaryeducation.student.fragment.MyClassHomeWorkFragment;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs of the class tab: enter a class, its feed, homework and info. */
@RunWith(RobolectricTestRunner.class)
public class ClassTest {

    /** Logs in, opens the class tab and joins class 1001 under the given name; ends on the class tab. */
    static AppDriver joinClass(String phone, String name) {
        // The wait gives the home tabs time to appear before rbClass is tapped.
        AppDriver app = AppDriver.launchLoggedIn(phone).waitMs(500);
        app.click("rbClass").waitMs(500);
        app.click("btn_enter_class").waitFor(SearchClassActivity.class);
        // Row 0 of the 1001 results is taken to be that class; picking it opens the name form that
        // the next line fills in.
        search(app, "1001").pickRow("recyclerView", 0);
        // Joining returns to TabActivity. The short wait lets it settle before the class tab is
        // tapped again.
        app.type("et_student_name", name).click("tv_join_class").waitFor(TabActivity.class).waitMs(300);
        // The 800 ms wait lets the class fragments load their lists before callers read texts from
        // them.
        return app.click("rbClass").waitMs(800);
    }

    /** Types a class number into the search box and presses Enter. */
    static AppDriver search(AppDriver app, String number) {
        app.type("search_edittext", number);
        // Typing alone does not start a search. A single Enter key-down sent to the edit text
        // triggers it, and no key-up is sent.
        app.find("search_edittext").dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        return app.waitMs(500);
    }

    @Test
    public void classTabWithoutAClassOffersToEnterOne() {
        AppDriver app = AppDriver.launchLoggedIn("13900000661").waitMs(500);
        app.click("rbClass").waitMs(800);
        // With no class joined, the class tab offers only the enter button, labelled 加入班级.
        assertEquals("加入班级", text(app, "btn_enter_class"));
    }

    @Test
    public void joiningAClassByNumberShowsItsInfo() {
        AppDriver app = joinClass("13900000662", "小明");
        // The info fragment's right title button is the way into MyClassInfoActivity. Other tests
        // reach the info screen by the same route.
        in(app, MyClassDetailInfoFragment.class, "tvRightTitle").performClick();
        app.waitFor(MyClassInfoActivity.class).waitMs(500);
        // The info screen shows the name typed in joinClass, 小明, next to the class's own name and
        // number.
        assertEquals("班级名称：三年级一班", text(app, "tv_name"));
        assertEquals("班号：1001", text(app, "tv_id"));
        assertEquals("小明", text(app, "tv_user_name"));
    }

    @Test
    public void classFeedShowsClassmatesWork() {
        AppDriver app = joinClass("13900000663", "小红");
        // The feed must hold work from class 1001 and nothing from class 1002.
        assertTrue(texts(app, MyClassDongTaiFragment.class).containsAll(Arrays.asList("王小明", "英语")));
        // 张小军 is of class 1002
        assertFalse(texts(app, MyClassDongTaiFragment.class).contains("张小军"));
    }

    @Test
    public void homeworkOpensItsDetail() {
        AppDriver app = joinClass("13900000664", "小刚");
        assertTrue(texts(app, MyClassHomeWorkFragment.class).containsAll(Arrays.asList("朗读 Unit 1 对话", "英语")));
        // set to class 1002
        assertFalse(texts(app, MyClassHomeWorkFragment.class).contains("背诵古诗《江南》"));
        // Tapping homework row 0 opens the detail of 朗读 Unit 1 对话, which is scored 81分.
        tapRow(app, MyClassHomeWorkFragment.class, 0);
        app.waitFor(MyClassHomeWorkDetailActivity.class).waitMs(500);
        assertEquals("81分", text(app, "tv_fraction"));
        // the comment's five stars lie in one row
        assertEquals(app.find("ll_stars"), app.find("iv_star_five").getParent());
        // Equal tops for the first and last star show the five stars sit in one row, not wrapped.
        assertEquals(app.find("iv_star_one").getTop(), app.find("iv_star_five").getTop());
    }

    @Test
    public void classInfoListsMembers() {
        AppDriver app = joinClass("13900000665", "小丽");
        in(app, MyClassDetailInfoFragment.class, "tvRightTitle").performClick();
        app.waitFor(MyClassInfoActivity.class).waitMs(500);
        app.click("rl_class_member").waitFor(MyClassMemberListActivity.class).waitMs(500);
        // describe() serves as the failure message, so a miss prints what the screen showed.
        assertTrue(app.describe(), app.texts().containsAll(Arrays.asList("小丽", "王小明")));
    }

    @Test
    public void switchingToAnotherClassShowsTheNewOne() {
        AppDriver app = joinClass("13900000701", "小军");
        in(app, MyClassDetailInfoFragment.class, "tvRightTitle").performClick();
        app.waitFor(MyClassInfoActivity.class).waitMs(500).click("tv_change_class").waitFor(SearchClassTwoActivity.class);
        // the user's own class is marked joined, another one offered
        search(app, "1001");
        // Searching your own class 1001 must show 已加入 and no change offer. Searching 1002 below
        // must show the reverse.
        assertTrue(app.describe(), app.texts().contains("已加入") && !app.texts().contains("更换班级"));
        search(app, "1002");
        assertTrue(app.describe(), app.texts().contains("更换班级") && !app.texts().contains("已加入"));
        app.pickRow("recyclerView", 0);
        // Re-joining reuses the same name form as joinClass, then returns to the tabs.
        app.type("et_student_name", "小军").click("tv_join_class").waitFor(TabActivity.class).waitMs(300);
        app.click("rbClass").waitMs(800);
        // the new class's own feed and homework
        List<String> feed = texts(app, MyClassDongTaiFragment.class);
        // Once switched, the feed shows only class 1002's work, so 王小明 from 1001 must be gone.
        assertTrue(feed.toString(), feed.contains("张小军") && !feed.contains("王小明"));
        List<String> homework = texts(app, MyClassHomeWorkFragment.class);
        assertTrue(homework.toString(), homework.contains("背诵古诗《江南》") && !homework.contains("朗读 Unit 1 对话"));
        in(app, MyClassDetailInfoFragment.class, "tvRightTitle").performClick();
        app.waitFor(MyClassInfoActivity.class).waitMs(500);
        // The info screen now names the second class.
        assertEquals("班级名称：三年级二班", text(app, "tv_name"));
    }

    @Test
    public void unknownClassNumberShowsTheServersMessage() {
        AppDriver app = AppDriver.launchLoggedIn("13900000702").waitMs(500);
        app.click("rbClass").waitMs(500).click("btn_enter_class").waitFor(SearchClassActivity.class);
        search(app, "9999");
        // An unknown number produces no result list; the server's message appears as a toast.
        assertEquals("内容不存在", app.latestToast());
    }
}
