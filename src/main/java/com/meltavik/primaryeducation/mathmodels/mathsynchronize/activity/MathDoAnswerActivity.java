/*
 * Runs one timed math lesson quiz. It fetches the lesson's topics and shows one fragment page per
 * topic in a pager. It collects the wrong answers that the pages post over EventBus and submits
 * them together with the elapsed seconds. Progress is kept in SharedPreferences under keys made
 * from a fixed prefix plus lessonID: the page index, the seconds and the two wrong-answer lists
 * are written when the user confirms leaving, read back in bindData, and reset after a successful
 * submit. The fetch started in initData must succeed before bindData runs, because every page,
 * title and counter reads mMathDoAnswerBean.
 */
package com.meltavik.primaryeducation.mathmodels.mathsynchronize.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.DoAnswerResultBean;
import com.meltavik.primaryeducation.Bean.EventBusBean;
import com.meltavik.primaryeducation.Bean.EventGoNextBean;
import com.meltavik.primaryeducation.Bean.EventTestresultBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.adapter.DoAnswerAdapter;
import com.meltavik.primaryeducation.base.BaseActivity;
import com.meltavik.primaryeducation.callback.PostCallBack;
import com.meltavik.primaryeducation.mathmodels.mathsynchronize.bean.MathDoAnswerBean;
import com.meltavik.primaryeducation.mathmodels.mathsynchronize.fragment.MathSingleTest_0Fragment;
import com.meltavik.primaryeducation.mathmodels.mathsynchronize.fragment.MathSingleTest_11Fragment;
import com.meltavik.primaryeducation.mathmodels.mathsynchronize.fragment.MathSingleTest_12Fragment;
import com.meltavik.primaryeducation.utils.BaseUtil;
import com.meltavik.primaryeducation.utils.GsonUtil;
import com.meltavik.primaryeducation.utils.LogUtil;
import com.meltavik.primaryeducation.utils.OkgoUtil;
import com.meltavik.primaryeducation.utils.SharedPreferencesUtil;
import com.meltavik.primaryeducation.utils.TimeUtils;
import com.meltavik.primaryeducation.utils.ToastUtil;
import com.meltavik.primaryeducation.widget.ComfirmDialog;
import com.meltavik.primaryeducation.widget.CustomTitleBar;
import com.meltavik.primaryeducation.widget.MyViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("ALL")
public class MathDoAnswerActivity extends BaseActivity implements CustomTitleBar.LeftClickListener, PostCallBack, ViewPager.OnPageChangeListener {
	CustomTitleBar   titleBar;
	RelativeLayout   barLayout;
	MyViewPager      vViewpager;
	ProgressBar      progressBar;
	TextView         tvPageIndex;//已完成多少道题目的显示
	/**
	 * Read from the "lessonID" intent extra, or -1 when the extra is absent; it is sent as "lid"
	 * and is part of every preferences key.
	 */
	private int                          lessonID;
	/**
	 * Id of the final topic in the list, handed to every page fragment.
	 */
	private int                          lastID;
	//本次答题的当前页索引
	private int                          currentItem = 0;
	//本次答题的当前进行时间
	private int                          currentTime = 0;
	/**
	 * Parsed lesson reply; it stays null until the fetch succeeds and bindData runs.
	 */
	private MathDoAnswerBean             mMathDoAnswerBean;
	//答错题目的ID及对应的错误答案
	private List<String>                 ErrorTestID = new ArrayList<>();
	/**
	 * Parallel to ErrorTestID: the answer at index i belongs to the id at index i, and
	 * onGetErrorTest depends on this pairing.
	 */
	private List<String>                 ErrorTestAnswer = new ArrayList<>();
	/**
	 * One page per topic, in topic order, for the pager adapter; see addFragmentForType for topics
	 * that get no page.
	 */
	private ArrayList<Fragment> mFragments        = new ArrayList<>();
	/**
	 * Drives the seconds counter on the main thread with message 1, and each tick reschedules
	 * itself. onResume removes any pending message before sending a new one, so only one tick
	 * chain runs.
	 */
	private Handler                      mHandler    = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				//显示考试时间
				refreshCount();
				// Incremented after the display, so the first tick shows the starting value (0, or
				// a restored value such as 42) and each later tick shows one more.
				currentTime++;
				mHandler.sendEmptyMessageDelayed(1, 1000);
			}
		}
	};

	@Override
	protected int setLayoutResourceID() {
		return R.layout.activity_math_do_answer;
	}
	@Override
	public void initView() {
		barLayout.setBackgroundResource(R.color.white);
		setUpBarColor(R.id.titleBar, R.color.white);
		EventBus.getDefault().register(this);
		titleBar.setLeftClickListener(this);
	}
	@Override
	public void initData() {
		//接受传递的lessonID
		lessonID = getIntent().getIntExtra("lessonID", -1);
		ErrorTestID.clear();
		ErrorTestAnswer.clear();
		initLoading();
		HashMap<String, String> map = new HashMap<>();
		map.put("lid", lessonID + "");
		// The reply arrives in onSuccess, which matches on this exact URL string.
		OkgoUtil.getInstance().post("http://203.0.113.10:80/math/get_lesson/", map, this);
	}

	@Override
	public void onSuccess(Response<String> response, String url) {
		loadingDialog.dismiss();
		// Dispatches on the request URL, so each case string must equal the one passed to post.
		switch (url) {
			case "http://203.0.113.10:80/math/get_lesson/":
				if (BaseUtil.isSuccess(response.body())) {
					String decrypt = getDecrypt(response.body());
					Logger.e("数学测试题目List===" + decrypt);
					mMathDoAnswerBean = GsonUtil.GsonToBean(decrypt, MathDoAnswerBean.class);
					// A reply whose count is zero closes the screen and shows a toast instead of
					// building pages.
					if (mMathDoAnswerBean.getNumber() == 0) {
						finish();
						ToastUtil.showTextToast("暂无数据");
						return;
					}
					bindData();
				} else
					BaseUtil.loadMsg(response.body());
				break;
			case "http://203.0.113.10:80/math/post_lesson_history/":
				loadingDialog.dismiss();
				if (BaseUtil.isSuccess(response.body())) {
					String decrypt = getDecrypt(response.body());
					Logger.e("提交结果===" + decrypt);
					DoAnswerResultBean doAnswerResultBean = GsonUtil.GsonToBean(decrypt, DoAnswerResultBean.class);
					// Setting ITEM and TIME to -1 and both lists to null makes the next bindData
					// for this lesson start from page 0 with 0 seconds and no stored wrong
					// answers.
					SharedPreferencesUtil.putInt(context, "三个三教研组TEST" + lessonID, lessonID);
					//显示第0页的内容
					SharedPreferencesUtil.putInt(context, "三个三教研组TEST" + lessonID + "ITEM", -1);
					//显示进度为0
					SharedPreferencesUtil.putInt(context, "三个三教研组TEST" + lessonID + "TIME", -1);
					SharedPreferencesUtil.putList(context, "三个三教研组TEST" + lessonID + "POSITION_ID", null);
					SharedPreferencesUtil.putList(context, "三个三教研组TEST" + lessonID + "POSITION_ANSWER", null);
					Intent intent_result = new Intent(context, MathTestResultActivity.class);
					intent_result.putExtra("lessonID", lessonID);
					startActivity(intent_result);
					finish();
				} else
					BaseUtil.loadMsg(response.body());
				break;
		}
	}

	private void bindData() {
		// These values are written on a confirmed exit; -1 means nothing was saved.
		int item = SharedPreferencesUtil.getInt(context, "三个三教研组TEST" + lessonID + "ITEM", -1);
		int time = SharedPreferencesUtil.getInt(context, "三个三教研组TEST" + lessonID + "TIME", -1);
		List<String> ids = SharedPreferencesUtil.getList(context, "三个三教研组TEST" + lessonID + "POSITION_ID", null);
		List<String> answers = SharedPreferencesUtil.getList(context, "三个三教研组TEST" + lessonID + "POSITION_ANSWER", null);
		// Both values must be saved for a resume to happen; otherwise the quiz starts at page 0
		// with 0 seconds.
		if (item != -1 && time != -1) {
			currentTime = time;   //显示之前的answering的time
			currentItem = item;
		}
		// Restored wrong answers are loaded before any new event arrives, so an answer to a topic
		// already in the list updates its entry in onGetErrorTest instead of adding a second one.
		if (ids != null && answers != null) {
			Logger.t("存list-POSITION_ID").e("" + ids);
			Logger.t("存list-POSITION_ANSWER").e("" + answers);
			ErrorTestID.addAll(ids);
			ErrorTestAnswer.addAll(answers);
		}
		//获取最后一道题的ID
		lastID = mMathDoAnswerBean.getTopic_list().get(mMathDoAnswerBean.getTopic_list().size() - 1).getId();
		//根据题目类型创建对应的Fragment
		for (int i = 0; i < mMathDoAnswerBean.getTopic_list().size(); i++) {
			addFragmentForType(i, mMathDoAnswerBean.getTopic_list().get(i).getTopic_type().getType());
		}
		DoAnswerAdapter adapter = new DoAnswerAdapter(getSupportFragmentManager(), mFragments);
		vViewpager.setAdapter(adapter);
		//显示title和progressbar
		initIndexPage(currentItem);
		vViewpager.addOnPageChangeListener(this);
	}
	//添加answering的题目
	private void addFragmentForType(int i, int type) {
		//这里根据返回的type创建
		switch (type) {
			// A type other than 0, 11 or 12 matches no case and adds no page, so mFragments can
			// end up shorter than the topic list.
			case 0:
				mFragments.add(MathSingleTest_0Fragment.getInstance(mMathDoAnswerBean.getTopic_list().get(i), lastID));
				break;
			case 11:
				mFragments.add(MathSingleTest_11Fragment.getInstance(mMathDoAnswerBean.getTopic_list().get(i), lastID));
				break;
			case 12:
				mFragments.add(MathSingleTest_12Fragment.getInstance(mMathDoAnswerBean.getTopic_list().get(i), lastID));
				break;
		}
	}
	private void initIndexPage(int index) {
		// The title divides by the topic count, while tvPageIndex and the bar divide by the page
		// count.
		titleBar.setMiddleTitle(mMathDoAnswerBean.getName() + "(" + (index + 1) + "/" + mMathDoAnswerBean.getTopic_list().size() + ")");
		vViewpager.setCurrentItem(index);
		tvPageIndex.setText("第" + (index + 1) + "/" + mFragments.size() + "题");
		progressBar.setMax(100);
		// The cast to double keeps the division from truncating. Page index 2 of 5 gives (3/5)*100
		// = 60, where integer division would give 0.
		progressBar.setProgress((int) ((double) (index + 1) / mFragments.size() * 100));
	}
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onGetStickyEvent(EventBusBean bean) {
		Logger.e("========下一页=========");
		// On the last page the event is ignored, so the index never goes past the final topic.
		if (currentItem + 1 == mMathDoAnswerBean.getTopic_list().size())
			return;
		currentItem++;
		// setCurrentItem here also fires onPageSelected, which sets currentItem to the same value.
		initIndexPage(currentItem);
	}
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onGetErrorTest(EventTestresultBean bean) {
		try {
			// Ids are stored as strings, so the incoming id is converted the same way before the
			// search.
			int index = ErrorTestID.indexOf(String.valueOf(bean.id));
			// A known id keeps a single entry holding its latest answer; a new id is appended to
			// both lists together so they stay aligned.
			if (index >= 0 && index < ErrorTestAnswer.size()) {
				//有重复的id，那么更新答案即可
				ErrorTestAnswer.set(index, bean.errorAnswer);
			} else {
				ErrorTestAnswer.add(bean.errorAnswer);
				ErrorTestID.add(bean.id + "");
				for (int i = 0; i < ErrorTestID.size(); i++) {
					LogUtil.getInstense().e("=====ErrorTestAnswer:====" + ErrorTestAnswer.get(i));
					LogUtil.getInstense().e("=====ErrorTestID:====" + ErrorTestID.get(i));
				}
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onGoNext(EventGoNextBean bean) {
		Logger.e("========go结果=========");
		//去除空字符串的id和结果
		removeBlankAnswers(ErrorTestID, ErrorTestAnswer);
		Logger.t("提交错误答案集合").e(ErrorTestID.toString() + GsonUtil.GsonString(ErrorTestAnswer));
		initLoading();
		// The two lists are sent in different formats: ids through List.toString (for example [3,
		// 7]) and answers as a Gson JSON array.
		HashMap<String, String> map = new HashMap<>();
		map.put("lid", lessonID + "");
		// Seconds counted by mHandler, including any restored time.
		map.put("time", currentTime + "");
		//错误的ID集合
		map.put("false_topic_id_list", ErrorTestID.toString());
		//错误的答案集合
		map.put("false_topic_result_list", GsonUtil.GsonString(ErrorTestAnswer));
		OkgoUtil.getInstance().post("http://203.0.113.10:80/math/post_lesson_history/", map, this);
	}
	//显示计时
	private void refreshCount() {
		String info = TimeUtils.secToTime(currentTime);
		titleBar.setRightTitle(TimeUtils.getMinutesTime(info));
	}
	@Override
	public void onLeftClick() {
		// Leaving goes through a confirm dialog. The position, the time and both lists are saved
		// only on confirm, so cancelling keeps the quiz running.
		ComfirmDialog dialog = new ComfirmDialog(context, "是否退出答题");
		dialog.setComfirmClick(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				//保存当前答题的位置
				SharedPreferencesUtil.putInt(context, "三个三教研组TEST" + lessonID + "ITEM", currentItem);
				//保存当前答题时长
				SharedPreferencesUtil.putInt(context, "三个三教研组TEST" + lessonID + "TIME", currentTime);
				//保存当前答题时，所产生的错误的eventBus
				SharedPreferencesUtil.putList(context, "三个三教研组TEST" + lessonID + "POSITION_ID", ErrorTestID);
				SharedPreferencesUtil.putList(context, "三个三教研组TEST" + lessonID + "POSITION_ANSWER", ErrorTestAnswer);
				finish();
			}
		});
		dialog.show();
	}
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}
	@Override
	public void onPageSelected(int position) {
		// Keeps currentItem in step with swipes; next-page events then advance from this value.
		currentItem = position;
		initIndexPage(currentItem);
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}
	@Override
	protected void onResume() {
		super.onResume();
		// initView registers first and onPause unregisters, so this re-registers on return. Events
		// posted while the screen is paused are not received.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		// Removing first keeps a single tick chain, so resuming twice does not double the counting
		// speed.
		mHandler.removeMessages(1);
		mHandler.sendEmptyMessageDelayed(1, 1000);
	}
	@Override
	protected void onPause() {
		EventBus.getDefault().unregister(this);
		super.onPause();
		// Stops the counter, so time away from the screen is not counted.
		mHandler.removeMessages(1);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ErrorTestAnswer.clear();
		ErrorTestAnswer = null;
		ErrorTestID.clear();
		ErrorTestID = null;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Same save-on-confirm flow as onLeftClick. Returning true consumes Back, so the screen
		// stays open until the user confirms.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ComfirmDialog dialog = new ComfirmDialog(context, "是否退出答题");
			dialog.setComfirmClick(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					//保存当前答题的位置
					SharedPreferencesUtil.putInt(context, "三个三教研组TEST" + lessonID + "ITEM", currentItem);
					//保存当前答题时长
					SharedPreferencesUtil.putInt(context, "三个三教研组TEST" + lessonID + "TIME", currentTime);
					//保存当前答题时，所产生的错误的eventBus
					SharedPreferencesUtil.putList(context, "三个三教研组TEST" + lessonID + "POSITION_ID", ErrorTestID);
					SharedPreferencesUtil.putList(context, "三个三教研组TEST" + lessonID + "POSITION_ANSWER", ErrorTestAnswer);
					finish();
				}
			});
			dialog.show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
