package com.meltavik.primaryeducation.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.activity.ClickPictureBookActivity;
import com.meltavik.primaryeducation.activity.DoSoundmarkActivity;
import com.meltavik.primaryeducation.activity.InternationalActivity;
import com.meltavik.primaryeducation.activity.KnowledgePointDetailActivity;
import com.meltavik.primaryeducation.activity.KnownSeriesDetailActivity;
import com.meltavik.primaryeducation.activity.PictureBookClassActivity;
import com.meltavik.primaryeducation.activity.PictureBookKnownSeriesActivity;
import com.meltavik.primaryeducation.activity.SearchResultActivity;
import com.meltavik.primaryeducation.activity.SongListActivity;
import com.meltavik.primaryeducation.activity.SongPlayingActivity;
import com.meltavik.primaryeducation.activity.SpecialAnalysisActivity;
import com.meltavik.primaryeducation.activity.SpecialTestResultActivity;
import com.meltavik.primaryeducation.activity.StudySoundmarkActivity;
import com.meltavik.primaryeducation.activity.VideoPlayingActivity;
import com.meltavik.primaryeducation.launch.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs of the English section's grid: phonetic symbols, picture books, songs, phonics, knowledge points. */
@RunWith(RobolectricTestRunner.class)
public class EnglishTest2 {

    /** Logs in, shows the English page of Home and opens item n of its module grid. */
    private static AppDriver module(String phone, int n) {
        return AppDriver.launchLoggedIn(phone).page("v_pager", 1).waitMs(800).pickRow("special_recyclerView", n).waitMs(800);
    }

    private static void assertShows(AppDriver app, String text) {
        assertTrue(app.describe(), app.texts().contains(text));
    }

    /** 录音 shows its placeholder and no voice line shows before recording. */
    private static void assertRecordReady(AppDriver app) {
        assertEquals(R.mipmap.word_detail_record, shadowOf(((ImageView) app.find("img_record_sound")).getDrawable()).getCreatedFromResId());
        assertFalse(app.describe(), app.find("voicLine").isShown());
    }

    @Test
    public void phoneticChartOpensASymbolToStudy() {
        AppDriver app = module("13900000026", 0);
        assertTrue(app.describe(), app.current() instanceof InternationalActivity);
        assertShows(app, "单元音");
        app.pickRow("rv_list", 1).waitFor(StudySoundmarkActivity.class).waitMs(500);
        assertShows(app, "sheep  绵羊");
        app.click("tv_one_next").waitMs(300);
        assertShows(app, "2/8");
        for (int page = 3; page <= 8; page++) {
            app.click("tv_next").waitMs(300);
            if (page == 3) {
                assertRecordReady(app);
                app.click("img_record_sound").waitMs(1500).click("voicLine").waitMs(300); // the line shows on 录音 and stops it
                assertFalse(app.find("voicLine").isShown());
            } else if (page == 5 || page == 6) {
                // rows of words only, the chosen row's words on its box, and the pages fill the screen below the bar
                assertEquals(1, ((ViewGroup) app.find("ll_root").getParent()).getChildCount());
                assertEquals(R.id.ll_root, ((View) app.find("tv_en").getParent()).getId());
                assertTrue("the pages get " + app.find("sdmark_myviewpager").getHeight() + " px", app.find("sdmark_myviewpager").getHeight() * 2 > app.find("sdmark_myviewpager").getRootView().getHeight());
                if (page == 6) {
                    assertRecordReady(app); // the page's own 录音
                }
            }
        }
        assertShows(app, "8/8");
    }

    @Test
    public void phoneticPracticeOpens() {
        AppDriver app = module("13900000028", 0).click("rl_compare_header").pickRow("rv_compare", 0).waitFor(DoSoundmarkActivity.class).waitMs(500);
        assertShows(app, "iː发音");
        assertShows(app, "ɪ发音");
        assertRecordReady(app);
        // Record, play it back and move on two pages at once: the playback ends past the page's view.
        app.click("img_record_sound").waitMs(1500).click("voicLine").waitMs(300).click("img_play_record_sound");
        app.click("tv_one_next").click("tv_next").waitMs(3000);
        assertShows(app, "3/4");
        assertShows(app, "提交");
        // submitted there and on the last page, then back: that page is to be submitted again, not finished
        app.click("tv_next").click("tv_next").waitMs(300).click("tv_next").click("tv_last").waitMs(300);
        assertShows(app, "3/4");
        assertTrue(app.describe(), app.texts().contains("提交") && !app.texts().contains("完成"));
    }

    /** The first book the home's 学习记录 shows. */
    private static String lastRead(AppDriver app) {
        return app.texts().get(app.texts().indexOf("学习记录") + 1);
    }

    @Test
    public void pictureBookHomeShowsRecordAndBooksByGrade() {
        // another account read book 2: each account's record is its own
        AppDriver.server().addUser("13900000129", "123456");
        AppDriver.server().post("13900000129", "/english/get_picture_book_xml_json/", "{\"pb_id\":2}");
        AppDriver app = module("13900000029", 1);
        assertFalse(app.describe(), app.texts().contains("学习记录"));
        app.click("ll_1").waitFor(PictureBookClassActivity.class).waitMs(800);
        assertShows(app, "英语名称1");
        // a book read shows in 学习记录 at once, back on the home: only it, then the next one read first
        app.pickRow("swipeRefreshRecyclerView", 0).waitFor(ClickPictureBookActivity.class).waitUncovered().back().back().waitMs(800);
        assertEquals(app.describe(), "英语名称1", lastRead(app));
        assertFalse(app.describe(), app.texts().contains("英语名称2"));
        app.click("go_search").waitMs(800).type("search_edittext", "名称2");
        app.find("search_edittext").dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        app.waitFor(SearchResultActivity.class).waitMs(800).pickRow("swipeRefreshRecyclerView", 0).waitFor(ClickPictureBookActivity.class).waitUncovered().back().waitMs(800);
        assertEquals(app.describe(), "英语名称2", lastRead(app));
        // a known series' detail: 返回 leaves it
        app.click("ll_2").waitFor(PictureBookKnownSeriesActivity.class).waitMs(800).pickRow("recyclerview", 0).waitFor(KnownSeriesDetailActivity.class).waitMs(800);
        app.click("img_finish").waitMs(300);
        assertTrue(app.describe(), app.current() instanceof PictureBookKnownSeriesActivity);
    }

    @Test
    public void pictureBookSearchFindsByNameAndOpensTheBook() {
        AppDriver app = module("13900000030", 1).click("go_search").waitMs(800);
        app.type("search_edittext", "名称2");
        app.find("search_edittext").dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        app.waitFor(SearchResultActivity.class).waitMs(800);
        assertShows(app, "英语名称2");
        assertFalse(app.describe(), app.texts().contains("英语名称3"));
        app.pickRow("swipeRefreshRecyclerView", 0).waitFor(ClickPictureBookActivity.class).waitMs(800).waitUncovered();
        assertShows(app, "1/3");
        // a touch on the page's hot-spot gives its sentence
        View page = app.find("anchor_iv");
        long t = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, page.getWidth() / 2f, page.getHeight() / 2f, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, page.getWidth() / 2f, page.getHeight() / 2f, 0));
        assertEquals("小猫在睡觉。", ((TextView) app.find("tv_chinese")).getText().toString());
        // dubbing dubs the page showing, also when opened again on another page
        app.click("img_record").waitMs(300).back().page("viewpager", 1).waitMs(300).click("img_record").waitMs(300);
        assertShows(app, "1/1  小狗在跑步。");
        // my reading, recorded, plays back
        app.clickText("录音").waitMs(500).clickText("停止").clickText("回放");
        assertNotEquals("请先录音", app.latestToast());
    }

    @Test
    public void lockedPictureBookShowsTheVipGate() {
        AppDriver app = module("13900000131", 1).click("go_search").waitMs(800);
        app.type("search_edittext", "英语");
        app.find("search_edittext").dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        app.waitFor(SearchResultActivity.class).waitMs(800).pickRow("swipeRefreshRecyclerView", 1).waitMs(300);
        assertShows(app, "该内容为会员专享\n开通会员即可学习全部内容");
    }

    @Test
    public void childSongsListAndPlayASong() {
        AppDriver app = module("13900000032", 2);
        assertShows(app, "chinese_name 1");
        app.pickRow("song_recyclerview", 0).waitFor(SongPlayingActivity.class);
        assertShows(app, "英语名称1");
        // the menu's songs, in the right-hand drawer; in single-song mode the last song repeats
        app.click("playing_mode").click("tvRightTitle").waitMs(500).pickRow("right_recyclerView", 2).waitMs(3000);
        assertTrue(app.describe(), app.current() instanceof SongPlayingActivity);
        assertShows(app, "英语名称3");
        // my singing, recorded, is kept for the song and plays
        app.click("playing_open").waitMs(800).click("playing_record").waitMs(500).click("re_voicLine");
        // read as the tap ends: a reload of the song repeating in single-song mode, still on its
        // way, would show the song's icons again
        app.find("playing_play_record").performClick();
        assertEquals(R.mipmap.sgs_98, shadowOf(((ImageView) app.find("playing_play_record")).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void phonicsSetPlaysItsVideos() {
        // another user watched the set's first video
        AppDriver.server().addUser("13900000134", "123456");
        AppDriver.server().post("13900000134", "/english/post_read_phonics_book/", "{\"pid\":\"1\",\"is_read\":\"1\"}");
        AppDriver app = module("13900000034", 4).pickRow("recyclerview", 0).waitFor(VideoPlayingActivity.class).waitMs(800);
        assertShows(app, "英语名称1");
        assertFalse(app.describe(), app.texts().contains("已看完"));
        // played to its end (10 s), it reads 已看完, and still does when the set is opened again; the next set's first video not
        app.waitMs(10500).back().waitMs(500).pickRow("recyclerview", 0).waitFor(VideoPlayingActivity.class).waitMs(800);
        assertEquals(app.describe(), "已看完", app.texts().get(app.texts().indexOf("时长：00:01") + 1));
        assertEquals(app.describe(), 1, java.util.Collections.frequency(app.texts(), "已看完"));
        app.back().waitMs(500).pickRow("recyclerview", 1).waitFor(VideoPlayingActivity.class).waitMs(800);
        // the second set's chapter list
        assertEquals(app.describe(), "英语名称2", app.texts().get(0));
        assertFalse(app.describe(), app.texts().contains("已看完"));
    }

    @Test
    public void knowledgePointTestIsScored() {
        AppDriver app = module("13900000035", 3).pickRow("recyclerview", 0).waitFor(KnowledgePointDetailActivity.class).waitMs(800);
        assertShows(app, "共1题");
        app.click("btn_start").waitMs(800).pickRow("recyclerView", 0).click("btn_commit");
        app.waitFor(SpecialTestResultActivity.class).waitMs(800);
        assertShows(app, "（共1题，答对1题）");
        app.pickRow("result_recyclerView", 0).waitFor(SpecialAnalysisActivity.class).waitMs(500);
        assertTrue(EnglishTest.parsingSheet(app).contains("主语 I 用 am"));
    }
}
