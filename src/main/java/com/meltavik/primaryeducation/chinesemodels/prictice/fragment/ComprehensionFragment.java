/*
 * Shows one reading-comprehension passage with its sub-questions and passes their answers to the
 * host activity. getInstance stores the passage bean and flags, then onCreateView runs initView.
 * initView fills the title and passage text, builds one question view per recognised topic type
 * through addViewByType, and attaches those views to llContent. mViews keeps the built views in
 * topic order and mTopicViews maps each topic index to its view or null; both outlive a single
 * view hierarchy. Activity-wide EventBus events drive the rest: type 10 stores a completion flag,
 * type 11 appends graded result beans, and type 12 writes each topic's answer to Realm.
 */
package com.meltavik.primaryeducation.chinesemodels.prictice.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.Bean.ChineseExitResultBean;
import com.meltavik.primaryeducation.R;
import com.meltavik.primaryeducation.base.BaseFragment;
import com.meltavik.primaryeducation.chinesemodels.prictice.PricticeAfterOrUnitActivity;
import com.meltavik.primaryeducation.chinesemodels.prictice.PricticeAfterOrUnitParsingActivity;
import com.meltavik.primaryeducation.chinesemodels.prictice.bean.ChineseBeforeBean;
import com.meltavik.primaryeducation.chinesemodels.prictice.widget.CombineWordView;
import com.meltavik.primaryeducation.chinesemodels.prictice.widget.ConnectionWordView;
import com.meltavik.primaryeducation.chinesemodels.prictice.widget.EssayQuestionView;
import com.meltavik.primaryeducation.chinesemodels.prictice.widget.FillWordView;
import com.meltavik.primaryeducation.chinesemodels.prictice.widget.HomophonicToWordView;
import com.meltavik.primaryeducation.chinesemodels.prictice.widget.LineWordToSentencesView;
import com.meltavik.primaryeducation.chinesemodels.prictice.widget.LongFillBlankView;
import com.meltavik.primaryeducation.chinesemodels.prictice.widget.LookPictureWriteView;
import com.meltavik.primaryeducation.chinesemodels.prictice.widget.LookWordChoiceSpellView;
import com.meltavik.primaryeducation.chinesemodels.prictice.widget.OrderView;
import com.meltavik.primaryeducation.chinesemodels.prictice.widget.ShortFillBlankView;
import com.meltavik.primaryeducation.chinesemodels.prictice.widget.SingleChoiceView;
import com.meltavik.primaryeducation.chinesemodels.prictice.widget.TrueOrFalseView;
import com.meltavik.primaryeducation.chinesemodels.prictice.widget.WriteWordView;
import com.meltavik.primaryeducation.utils.MyEvent;
import com.meltavik.primaryeducation.utils.PictureUtil;
import com.meltavik.primaryeducation.utils.StringUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ComprehensionFragment extends BaseFragment{
   ImageView ivTitle;
    TextView tvTitle;
    TextView tvContentTitle;
    TextView tvContentContent;
    LinearLayout llContent;
    ImageView ivContent;
    Button btnCommit;
    /**
     * Set only by getInstance and read only by showNext, where it picks the commit button label
     * for the final question.
     */
    private boolean isLast;
    /**
     * When true, every question view is constructed in review mode and initView calls
     * showErrorAnswer before the views are attached.
     */
    private boolean isParsing;
    ChineseBeforeBean.ComprehensionListBean comprehensionListBean;
    /**
     * Topics of this passage, taken from the bean in initView; saveAllResult walks it by index
     * alongside mTopicViews.
     */
    private List<ChineseBeforeBean.TopicListBean> mTopic_list;
    Unbinder unbinder;
    /**
     * Question views in topic order, for recognised topic types only, so it can be shorter than
     * mTopic_list; filled once per fragment instance and reused when the view is recreated.
     */
    List<View> mViews = new ArrayList<>();
    /**
     * Same length and order as mTopic_list once initView has run; holds the view built for each
     * topic or null.
     */
    private List<View> mTopicViews = new ArrayList<>();
    private boolean isNext;
    /**
     * One-based position of this passage among the activity's topics; onEvent subtracts one before
     * indexing, so questNumber 3 updates element 2.
     */
    private int questNumber;
    /**
     * Read from the host activity at the start of initView, before any question view is built,
     * because every view constructor receives it.
     */
    private int mLessonID;
    /**
     * Assigned a fresh default instance for each type-12 event, just before saveAllResult uses it.
     */
    private Realm realm;
    /**
     * All four values are held in plain fields and not in an arguments Bundle, so a fragment
     * recreated through the default constructor has a null bean, and onCreateView then returns the
     * bare layout.
     */
    public static ComprehensionFragment getInstance(ChineseBeforeBean.ComprehensionListBean comprehensionListBean, boolean islast, boolean isparsing, int questNumber) {
        ComprehensionFragment comprehensionFragment = new ComprehensionFragment();
        comprehensionFragment.comprehensionListBean = comprehensionListBean;
        comprehensionFragment.isLast=islast;
	    comprehensionFragment.isParsing=isparsing;
	    comprehensionFragment.questNumber=questNumber;
        return comprehensionFragment;
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered for the whole fragment lifetime, not just while the view exists, so events
		// can arrive after onDestroyView; mViews still holds the question views then.
		EventBus.getDefault().register(this);
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		// Paired with the registration in onCreate, so a destroyed fragment receives no further
		// events.
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(MyEvent event) {
		// The three checks are independent ifs, so each event type triggers only its own branch.
		// The cast requires the host to be PricticeAfterOrUnitActivity.
		if (event.getType() == 10) {
			Logger.e("========阅读题目是否完成=========");
			// The flag is true only if every question view reports a finished answer; see
			// checkIsAllFinish.
			boolean allFinish = checkIsAllFinish();
			((PricticeAfterOrUnitActivity) getActivity()).getChineseTopicBeans().get(questNumber - 1).setFinish(allFinish);
		}
		if (event.getType() == 11) {
			Logger.e("========添加阅读题目的答案=========");
			// Each delivery appends one bean per question view to the activity's result list, so
			// two deliveries append each bean twice.
			addAllResult();
		}
		if (event.getType() == 12) {
			Logger.e("========退出保存阅读题目的答案=========");
			//开始写入缓存
			realm = Realm.getDefaultInstance();
			// The Realm instance obtained just above goes, together with the write transaction, to
			// executeAndClose.
			saveAllResult();
		}
	}

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_comprehension, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Without a bean there is nothing to show, so the inflated layout is returned without
        // running initView.
        if (comprehensionListBean == null) {
            return view;
        }
        initView();
        return view;
    }

    private void initView() {
	    // Either host activity can supply the lesson ID; with any other host, mLessonID keeps its
	    // previous value, which is 0 on first use.
	    if(getActivity() instanceof PricticeAfterOrUnitActivity){
		    mLessonID =((PricticeAfterOrUnitActivity)getActivity()).getLessonID();
	    }else if(getActivity() instanceof PricticeAfterOrUnitParsingActivity){
		    mLessonID=((PricticeAfterOrUnitParsingActivity)getActivity()).getLessonID();
	    }
        // The commit button is hidden for this fragment type; only showNext changes its text.
        btnCommit.setVisibility(View.GONE);
        mTopic_list = comprehensionListBean.getTopic_list();
        // A name_type of 1 means the name is shown as text. Any other value treats the name as a
        // picture path loaded into ivTitle.
        if(comprehensionListBean.getName_type()==1){
            tvTitle.setVisibility(View.VISIBLE);
            ivTitle.setVisibility(View.GONE);
            tvTitle.setText(comprehensionListBean.getName());
        }else{
            tvTitle.setVisibility(View.GONE);
            ivTitle.setVisibility(View.VISIBLE);
            PictureUtil.showSuitePicture(comprehensionListBean.getName(),getContext(),ivTitle);
        }
        // The content image view is only made visible when an image path exists; otherwise its
        // layout visibility is left as it is.
        if(!(StringUtils.isEmpty(comprehensionListBean.getImage_path()))){
	        ivContent.setVisibility(View.VISIBLE);
            PictureUtil.showSuitePicture(comprehensionListBean.getImage_path(),getContext(),ivContent);
        }
        if(!StringUtils.isEmpty(comprehensionListBean.getContent())){
            // The content is split on a literal caret. One part is the body alone, two parts are a
            // heading followed by a body, and three or more parts match neither branch, so no
            // passage text is shown.
            String[] split = comprehensionListBean.getContent().split("\\^");
            if(split.length==1){
                tvContentContent.setVisibility(View.VISIBLE);
                tvContentContent.setText(split[0]);
		        StringBuffer stringBuffers = new StringBuffer(split[0]);
		        stringBuffers.insert(0, "\u3000\u3000");
		        String contentNew = stringBuffers.toString();

		        // The indented text goes to importWordChangeColor together with the marker "&" and
		        // the colour #FFD51C; the plain setText above runs first.
		        StringUtils.importWordChangeColor(contentNew.replace("\n","\n\u3000\u3000"),"&",tvContentContent,"#FFD51C");
            }else if(split.length==2){
                tvContentTitle.setVisibility(View.VISIBLE);
                tvContentTitle.setText(split[0]);
                tvContentContent.setVisibility(View.VISIBLE);
                tvContentContent.setText(split[1]);
	            StringBuffer stringBuffers = new StringBuffer(split[1]);
	            stringBuffers.insert(0, "\u3000\u3000");
	            String contentNew = stringBuffers.toString();
	            StringUtils.importWordChangeColor(contentNew.replace("\n","\n\u3000\u3000"),"&",tvContentContent,"#FFD51C");
            }

        }
        // The guard keeps a recreated view from building and appending a second set of views. Both
        // lists are filled only here.
        if (mViews.isEmpty()) {
            for (int i = 0; i < mTopic_list.size(); i++) {
                int type = mTopic_list.get(i).getTopic_type().getType();
                ChineseBeforeBean.TopicListBean child =mTopic_list.get(i);
                // Comparing the size before and after the call shows whether addViewByType added a
                // view. For topic types [0, 5, 14], mViews becomes [single choice, true/false] and
                // mTopicViews becomes [single choice, null, true/false].
                int before = mViews.size();
                addViewByType(type,child);
                mTopicViews.add(mViews.size() > before ? mViews.get(before) : null);
            }
        }
		// Review mode is applied before the views are attached, so they are already in
		// answer-display state when added to the layout.
		if(isParsing){
			showErrorAnswer();
		}
        //添加view进去
        for (int i = 0; i < mViews.size(); i++) {
            View subView = mViews.get(i);
            // Reused views may still belong to the layout of an earlier view hierarchy. Android
            // throws IllegalStateException when adding a view that already has a parent, so each
            // view is detached first.
            if (subView.getParent() != null) {
                ((ViewGroup) subView.getParent()).removeView(subView);
            }
            llContent.addView(subView);
        }
    }

	/**
	 * Writes one record per topic inside a single transaction, including topics without a view,
	 * which store an empty result.
	 */
	private void saveAllResult() {
		executeAndClose(realm, new Realm.Transaction() {
			@Override
			public void execute(Realm realm) {
				// Topic i is paired with mTopicViews.get(i), which is null when the topic produced
				// no view in addViewByType; getMyResult then returns "".
				for (int i = 0; i < mTopic_list.size(); i++) {
					ChineseExitResultBean chineseExitResultBean = new ChineseExitResultBean();
					// With lesson 12 and topic id 305, the key is "12after305" and the lesson name
					// is "12after", so all topics of a lesson share one lesson name.
					chineseExitResultBean.setKey(mLessonID + "after" + mTopic_list.get(i).getId());
					chineseExitResultBean.setLessonName(mLessonID + "after");
					chineseExitResultBean.setResult(getMyResult(mTopicViews.get(i)));
					// copyToRealmOrUpdate replaces a stored object that has the same primary key
					// instead of failing, so repeated saves can overwrite earlier answers.
					realm.copyToRealmOrUpdate(chineseExitResultBean);
				}
			}
		});
	}

	/**
	 * Finds the concrete class of the given view and returns that view's own answer string. A null
	 * view, or one of no listed class, matches no check and yields "". If mViews is empty the loop
	 * body never runs, so "" is returned even for a real view.
	 */
	private String getMyResult(View view) {
		String result="";
		// None of the checks use i, so every pass assigns the same value. The result depends only
		// on the view argument.
		for (int i = 0; i < mViews.size(); i++) {
			if(view instanceof SingleChoiceView){
				result=((SingleChoiceView) view).getMyResult();
			}
			if(view instanceof LineWordToSentencesView){
				result=((LineWordToSentencesView) view).getMyResult();
			}
			if(view instanceof ConnectionWordView){
				result=((ConnectionWordView) view).getMyResult();
			}
			if(view instanceof WriteWordView){
				result=((WriteWordView) view).getMyResult();
			}
			if(view instanceof TrueOrFalseView){
				result=((TrueOrFalseView) view).getMyResult();
			}
			if(view instanceof HomophonicToWordView){
				result=((HomophonicToWordView) view).getMyResult();
			}
			if(view instanceof OrderView){
				result=((OrderView) view).getMyResult();
			}
			if(view instanceof LookPictureWriteView){
				result=((LookPictureWriteView) view).getMyResult();
			}
			if(view instanceof LookWordChoiceSpellView){
				result=((LookWordChoiceSpellView) view).getMyResult();
			}
			//多空
			if(view instanceof LongFillBlankView){
				result=((LongFillBlankView) view).getMyResult();
			}
			if(view instanceof ShortFillBlankView){
				result=((ShortFillBlankView) view).getMyResult();
			}
			if(view instanceof CombineWordView){
				result=((CombineWordView) view).getMyResult();
			}

			if(view instanceof EssayQuestionView){
				result=((EssayQuestionView) view).getMyResult();
			}
			if(view instanceof FillWordView){
				result=((FillWordView) view).getMyResult();
			}
		}
		return result;
	}

	/**
	 * Visits every question view in order and, for each recognised class, grades it and then
	 * appends its result bean to the host activity's list. The host must be
	 * PricticeAfterOrUnitActivity for the cast to succeed.
	 */
	private void addAllResult() {
		for (int i = 0; i < mViews.size(); i++) {
			// isMyAnswerRight runs before getChineseResultBean for every class, and its return
			// value is ignored. The same pattern repeats for each view class below, and each log
			// line tags the entry with the matching topic type code.
			if(mViews.get(i) instanceof SingleChoiceView){
				((SingleChoiceView)mViews.get(i)).isMyAnswerRight();
				((PricticeAfterOrUnitActivity)getActivity()).getResult_list().add(((SingleChoiceView)mViews.get(i)).getChineseResultBean());
				Logger.e("========0===  id =" + (((SingleChoiceView)mViews.get(i)).getChineseResultBean().getId()+"result ="+((SingleChoiceView)mViews.get(i)).getChineseResultBean().getResult()));
			}
			if(mViews.get(i) instanceof LineWordToSentencesView){
				((LineWordToSentencesView)mViews.get(i)).isMyAnswerRight();
				((PricticeAfterOrUnitActivity)getActivity()).getResult_list().add(((LineWordToSentencesView)mViews.get(i)).getChineseResultBean());
				Logger.e("========8===  id =" + (((LineWordToSentencesView)mViews.get(i)).getChineseResultBean().getId()+"result ="+((LineWordToSentencesView)mViews.get(i)).getChineseResultBean().getResult()));
			}
			if(mViews.get(i) instanceof ConnectionWordView){
				((ConnectionWordView)mViews.get(i)).isMyAnswerRight();
				((PricticeAfterOrUnitActivity)getActivity()).getResult_list().add(((ConnectionWordView)mViews.get(i)).getChineseResultBean());
				Logger.e("========9===  id =" + (((ConnectionWordView)mViews.get(i)).getChineseResultBean().getId()+"result ="+((ConnectionWordView)mViews.get(i)).getChineseResultBean().getResult()));
			}
			if(mViews.get(i) instanceof WriteWordView){
				((WriteWordView)mViews.get(i)).isMyAnswerRight();
				((PricticeAfterOrUnitActivity)getActivity()).getResult_list().add(((WriteWordView)mViews.get(i)).getChineseResultBean());
				Logger.e("========13===  id =" + (((WriteWordView)mViews.get(i)).getChineseResultBean().getId()+"result ="+((WriteWordView)mViews.get(i)).getChineseResultBean().getResult()));
			}
			if(mViews.get(i) instanceof TrueOrFalseView){
				((TrueOrFalseView)mViews.get(i)).isMyAnswerRight();
				((PricticeAfterOrUnitActivity)getActivity()).getResult_list().add(((TrueOrFalseView)mViews.get(i)).getChineseResultBean());
				Logger.e("========14===  id =" + (((TrueOrFalseView)mViews.get(i)).getChineseResultBean().getId()+"result ="+((TrueOrFalseView)mViews.get(i)).getChineseResultBean().getResult()));
			}
			if(mViews.get(i) instanceof HomophonicToWordView){
				((HomophonicToWordView)mViews.get(i)).isMyAnswerRight();
				((PricticeAfterOrUnitActivity)getActivity()).getResult_list().add(((HomophonicToWordView)mViews.get(i)).getChineseResultBean());
				Logger.e("========15===  id =" + (((HomophonicToWordView)mViews.get(i)).getChineseResultBean().getId()+"result ="+((HomophonicToWordView)mViews.get(i)).getChineseResultBean().getResult()));
			}
			if(mViews.get(i) instanceof OrderView){
				((OrderView)mViews.get(i)).isMyAnswerRight();
				((PricticeAfterOrUnitActivity)getActivity()).getResult_list().add(((OrderView)mViews.get(i)).getChineseResultBean());
				Logger.e("========16===  id =" + (((OrderView)mViews.get(i)).getChineseResultBean().getId()+"result ="+((OrderView)mViews.get(i)).getChineseResultBean().getResult()));
			}
			if(mViews.get(i) instanceof LookPictureWriteView){
				((LookPictureWriteView)mViews.get(i)).isMyAnswerRight();
				((PricticeAfterOrUnitActivity)getActivity()).getResult_list().add(((LookPictureWriteView)mViews.get(i)).getChineseResultBean());
				Logger.e("========17===  id =" + (((LookPictureWriteView)mViews.get(i)).getChineseResultBean().getId()+"result ="+((LookPictureWriteView)mViews.get(i)).getChineseResultBean().getResult()));
			}
			if(mViews.get(i) instanceof LookWordChoiceSpellView){
				((LookWordChoiceSpellView)mViews.get(i)).isMyAnswerRight();
				((PricticeAfterOrUnitActivity)getActivity()).getResult_list().add(((LookWordChoiceSpellView)mViews.get(i)).getChineseResultBean());
				Logger.e("========18===  id =" + (((LookWordChoiceSpellView)mViews.get(i)).getChineseResultBean().getId()+"result ="+((LookWordChoiceSpellView)mViews.get(i)).getChineseResultBean().getResult()));
			}
			//多空
			if(mViews.get(i) instanceof LongFillBlankView){
				((LongFillBlankView)mViews.get(i)).isMyAnswerRight();
				((PricticeAfterOrUnitActivity)getActivity()).getResult_list().add(((LongFillBlankView)mViews.get(i)).getChineseResultBean());
				Logger.e("========19===  id =" + (((LongFillBlankView)mViews.get(i)).getChineseResultBean().getId()+"result ="+((LongFillBlankView)mViews.get(i)).getChineseResultBean().getResult()));
			}
			if(mViews.get(i) instanceof ShortFillBlankView){
				((ShortFillBlankView)mViews.get(i)).isMyAnswerRight();
				((PricticeAfterOrUnitActivity)getActivity()).getResult_list().add(((ShortFillBlankView)mViews.get(i)).getChineseResultBean());
				Logger.e("========20===  id =" + (((ShortFillBlankView)mViews.get(i)).getChineseResultBean().getId()+"result ="+((ShortFillBlankView)mViews.get(i)).getChineseResultBean().getResult()));
			}
			if(mViews.get(i) instanceof CombineWordView){
				((CombineWordView)mViews.get(i)).isMyAnswerRight();
				((PricticeAfterOrUnitActivity)getActivity()).getResult_list().add(((CombineWordView)mViews.get(i)).getChineseResultBean());
				Logger.e("========21===  id =" + (((CombineWordView)mViews.get(i)).getChineseResultBean().getId()+"result ="+((CombineWordView)mViews.get(i)).getChineseResultBean().getResult()));
			}
			if(mViews.get(i) instanceof EssayQuestionView){
				((EssayQuestionView)mViews.get(i)).isMyAnswerRight();
				((PricticeAfterOrUnitActivity)getActivity()).getResult_list().add(((EssayQuestionView)mViews.get(i)).getChineseResultBean());
				Logger.e("========22===  id =" + (((EssayQuestionView)mViews.get(i)).getChineseResultBean().getId()+"result ="+((EssayQuestionView)mViews.get(i)).getChineseResultBean().getResult()));
			}
			if(mViews.get(i) instanceof FillWordView){
				((FillWordView)mViews.get(i)).isMyAnswerRight();
				((PricticeAfterOrUnitActivity)getActivity()).getResult_list().add(((FillWordView)mViews.get(i)).getChineseResultBean());
				Logger.e("========23===  id =" + (((FillWordView)mViews.get(i)).getChineseResultBean().getId()+"result ="+((FillWordView)mViews.get(i)).getChineseResultBean().getResult()));
			}
		}
	}

	//根据不通的类型
private void addViewByType(int type, ChineseBeforeBean.TopicListBean topicListBean) {
	// Fourteen type codes are recognised: 0, 8, 9 and 13 through 23. Each one constructs the
	// matching question view with the review flag and lesson ID and appends it to mViews.
	switch (type){
		//单选题
		case  0:
			SingleChoiceView singleChoiceView = new SingleChoiceView(getContext(), topicListBean,isParsing,mLessonID);
			mViews.add(singleChoiceView);
			break;
		//串词成句题
		case 8:
			LineWordToSentencesView lineWordToSentencesView = new LineWordToSentencesView(getContext(), topicListBean,isParsing,mLessonID);
			mViews.add(lineWordToSentencesView);
			break;
		//连词成句题
		case 9:
			ConnectionWordView connectionWordView = new ConnectionWordView(getContext(), topicListBean,isParsing,mLessonID);
			mViews.add(connectionWordView);
			break;
		//填空组词题
		case  13:
			// Types 13, 21 and 23 also take the host activity, unlike the other view constructors
			// here.
			WriteWordView writeWordView = new WriteWordView(getContext(), topicListBean, getActivity(),isParsing,mLessonID);
			mViews.add(writeWordView);
			break;
		//判断题
		case 14:
			TrueOrFalseView trueOrFalseView = new TrueOrFalseView(getContext(), topicListBean,isParsing,mLessonID);
			mViews.add(trueOrFalseView);
			break;
		//看词选同音词填空
		case  15:
			HomophonicToWordView homophonicToWordView = new HomophonicToWordView(getContext(), topicListBean,isParsing,mLessonID);
			mViews.add(homophonicToWordView);
			break;
		//相邻词语排序
		case  16:
			OrderView orderView = new OrderView(getContext(), topicListBean,isParsing,mLessonID);
			mViews.add(orderView);
			break;
		//看图写词语
		case  17:
			LookPictureWriteView lookPictureWriteView = new LookPictureWriteView(getContext(), topicListBean,isParsing,mLessonID);
			mViews.add(lookPictureWriteView);
			break;
		//看词选同义词
		case  18:
			LookWordChoiceSpellView lookWordChoiceSpellView = new LookWordChoiceSpellView(getContext(), topicListBean,isParsing,mLessonID);
			mViews.add(lookWordChoiceSpellView);
			break;
		//长空题 多空题
		case 19:
			LongFillBlankView longFillBlankView = new LongFillBlankView(getContext(), topicListBean,isParsing,mLessonID);
			mViews.add(longFillBlankView);
			break;
		//短空题 词语搭配题
		case 20:
			ShortFillBlankView shortFillBlankView = new ShortFillBlankView(getContext(), topicListBean,isParsing,mLessonID);
			mViews.add(shortFillBlankView);
			break;
		case 21:
			CombineWordView combineWordView = new CombineWordView(getContext(), topicListBean, getActivity(),isParsing,mLessonID);
			mViews.add(combineWordView);
			break;
		//问题回答题
		case 22:
			EssayQuestionView  essayQuestionView = new EssayQuestionView(getContext(), topicListBean,isParsing,mLessonID);
			mViews.add(essayQuestionView);
			break;
		case 23:
			FillWordView fillWordView = new FillWordView(getContext(), topicListBean, getActivity(),isParsing,mLessonID);
			mViews.add(fillWordView);
			break;
		// An unrecognised type adds nothing, which initView detects through the unchanged mViews
		// size and records as null in mTopicViews.
		default:
			break;
	}
}
    @Override
    public void onStart() {
	    super.onStart();
    }


    /**
     * Tapping the title text or title image plays the passage audio through the host activity, and
     * does nothing when no audio path is set.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title:
            case R.id.tv_title:
                if (!StringUtils.isEmpty(comprehensionListBean.getAudio_path())) {
                    ((PricticeAfterOrUnitActivity) getActivity()).playMP3Url(comprehensionListBean.getAudio_path());
                }
                break;
        }
    }
	/**
	 * Returns false at the first view that reports an unfinished answer. An empty mViews, or one
	 * whose views match no listed class, yields true.
	 */
	private boolean checkIsAllFinish() {
		for (int i = 0; i < mViews.size(); i++) {
			if(mViews.get(i) instanceof SingleChoiceView){
				if(!((SingleChoiceView)mViews.get(i)).isFinishAnswer()){
					return false;
				}
			}
			if(mViews.get(i) instanceof LineWordToSentencesView){
				if(!((LineWordToSentencesView)mViews.get(i)).isFinishAnswer()){
					return false;
				}
			}
			if(mViews.get(i) instanceof ConnectionWordView){
				if(!((ConnectionWordView)mViews.get(i)).isFinishAnswer()){
					return false;
				}
			}
			if(mViews.get(i) instanceof WriteWordView){
				if(!((WriteWordView)mViews.get(i)).isFinishAnswer()){
					return false;
				}
			}
			if(mViews.get(i) instanceof TrueOrFalseView){
				if(!((TrueOrFalseView)mViews.get(i)).isFinishAnswer()){
					return false;
				}
			}
			if(mViews.get(i) instanceof HomophonicToWordView){
				if(!((HomophonicToWordView)mViews.get(i)).isFinishAnswer()){
					return false;
				}
			}
			if(mViews.get(i) instanceof OrderView){
				if(!((OrderView)mViews.get(i)).isFinishAnswer()){
					return false;
				}
			}
			if(mViews.get(i) instanceof LookPictureWriteView){
				if(!((LookPictureWriteView)mViews.get(i)).isFinishAnswer()){
					return false;
				}
			}
			if(mViews.get(i) instanceof LookWordChoiceSpellView){
				if(!((LookWordChoiceSpellView)mViews.get(i)).isFinishAnswer()){
					return false;
				}
			}
			//多空
			if(mViews.get(i) instanceof LongFillBlankView){
				if(!((LongFillBlankView)mViews.get(i)).isFinishAnswer()){
					return false;
				}
			}
			if(mViews.get(i) instanceof ShortFillBlankView){
				if(!((ShortFillBlankView)mViews.get(i)).isFinishAnswer()){
					return false;
				}
			}
			if(mViews.get(i) instanceof CombineWordView){
				if(!((CombineWordView)mViews.get(i)).isFinishAnswer()){
					return false;
				}
			}
			if(mViews.get(i) instanceof EssayQuestionView){
				if(!((EssayQuestionView)mViews.get(i)).isFinishAnswer()){
					return false;
				}
			}
			if(mViews.get(i) instanceof FillWordView){
				if(!((FillWordView)mViews.get(i)).isFinishAnswer()){
					return false;
				}
			}
		}
		return true;
	}
	/**
	 * For each view, shows the correct answer and then switches on error display. The error call
	 * differs by class: setShowError(true), showError(), or setShowError() with no argument.
	 * LongFillBlankView alone turns on error display before showing the answer.
	 */
	private void showErrorAnswer() {
		for (int i = 0; i < mViews.size(); i++) {
			if(mViews.get(i) instanceof SingleChoiceView){
				((SingleChoiceView)mViews.get(i)).showTrueResult();
				((SingleChoiceView)mViews.get(i)).setShowError(true);
			}
			if(mViews.get(i) instanceof LineWordToSentencesView){

				((LineWordToSentencesView)mViews.get(i)).showTrueResult();
				((LineWordToSentencesView)mViews.get(i)).showError();
			}
			if(mViews.get(i) instanceof ConnectionWordView){
				((ConnectionWordView)mViews.get(i)).showTrueResult();
				((ConnectionWordView)mViews.get(i)).setShowError(true);
			}
			if(mViews.get(i) instanceof WriteWordView){
				((WriteWordView)mViews.get(i)).showTrueResult();
	        ((WriteWordView)mViews.get(i)).setShowError(true);
			}
			if(mViews.get(i) instanceof TrueOrFalseView){
				((TrueOrFalseView)mViews.get(i)).showTrueResult();
				((TrueOrFalseView)mViews.get(i)).setShowError(true);
			}
			if(mViews.get(i) instanceof HomophonicToWordView){
				((HomophonicToWordView)mViews.get(i)).showTrueResult();
				((HomophonicToWordView)mViews.get(i)).setShowError(true);
			}
			if(mViews.get(i) instanceof OrderView){
				((OrderView)mViews.get(i)).showTrueResult();
				((OrderView)mViews.get(i)).setShowError(true);
			}
			if(mViews.get(i) instanceof LookPictureWriteView){
				((LookPictureWriteView)mViews.get(i)).showTrueResult();
				((LookPictureWriteView)mViews.get(i)).showError();
			}
			if(mViews.get(i) instanceof LookWordChoiceSpellView){
				((LookWordChoiceSpellView)mViews.get(i)).showTrueResult();
				((LookWordChoiceSpellView)mViews.get(i)).setShowError(true);
			}
			//多空
			if(mViews.get(i) instanceof LongFillBlankView){
				((LongFillBlankView)mViews.get(i)).setShowError(true);
				((LongFillBlankView)mViews.get(i)).showTrueResult();
			}
			if(mViews.get(i) instanceof ShortFillBlankView){
				((ShortFillBlankView)mViews.get(i)).showTrueResult();
				((ShortFillBlankView)mViews.get(i)).setShowError(true);
			}
			if(mViews.get(i) instanceof CombineWordView){
				((CombineWordView)mViews.get(i)).showTrueResult();
				((CombineWordView)mViews.get(i)).setShowError(true);
			}
			if(mViews.get(i) instanceof EssayQuestionView){
				((EssayQuestionView)mViews.get(i)).showTrueResult();
				((EssayQuestionView)mViews.get(i)).showError();
			}
			if(mViews.get(i) instanceof FillWordView){
				((FillWordView)mViews.get(i)).showTrueResult();
				((FillWordView)mViews.get(i)).setShowError();
			}
		}
	}

	/**
	 * Checks correctness for single-choice, long fill-blank, true/false and essay views only;
	 * views of other classes never cause a false result, and an empty list yields true.
	 */
	private boolean isAllRight() {
		for (int i = 0; i < mViews.size(); i++) {
			if(mViews.get(i) instanceof SingleChoiceView){
				if(!((SingleChoiceView)mViews.get(i)).isMyAnswerRight()){
				return false;
				}
			}
			if(mViews.get(i) instanceof LongFillBlankView){
				if(!((LongFillBlankView)mViews.get(i)).isMyAnswerRight()){
					return false;
				}
			}
			if(mViews.get(i) instanceof TrueOrFalseView){
				if(!((TrueOrFalseView)mViews.get(i)).isMyAnswerRight()){
					return false;
				}
			}
			if(mViews.get(i) instanceof EssayQuestionView){
				if(!((EssayQuestionView)mViews.get(i)).isMyAnswerRight()){
					return false;
				}
			}
		}
		return true;
	}
	/**
	 * Sets isNext and gives the commit button a different label for the last passage than for the
	 * others; the button's visibility is left unchanged.
	 */
	private void showNext() {
		isNext=true;
		if (isLast) {
			btnCommit.setText("提交结果");
		} else {
			btnCommit.setText("下一题");
		}

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Releases the binder created in onCreateView. mViews survives, so a later onCreateView
		// reattaches the same question views.
		unbinder.unbind();
	}
}
