/*
 * Runs a psychological test one question at a time. onCreate reads the serialized "content" extra,
 * sets up the title and views, and then loadQuestions numbers every question by its list position,
 * sizes the progress bar and shows the first question. showQuestion pushes the question onto
 * history and rebuilds the RadioGroup. It adds one RadioButton per answer, tagged with a QuestItem
 * that holds the answer's next question order and its ids. These tags, findQuestionByOrder,
 * history and params are what OptionCheckListener and PrevClickListener work with. submitResult
 * posts params. The back key returns the test's click count to the caller with RESULT_OK.
 */
package cn.jalmerel.hexinli.find;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.jalmerel.hexinli.JalmeRelApplication;
import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.base.BaseActivity;
import cn.jalmerel.hexinli.bean.find.ListAnser;
import cn.jalmerel.hexinli.bean.find.ListQuest;
import cn.jalmerel.hexinli.bean.find.SubjectBlankContent;
import cn.jalmerel.hexinli.api.ApiRequest;
import cn.jalmerel.hexinli.utils.Logger;
import cn.jalmerel.hexinli.utils.StringUtils;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

/**
 * 做题
 */
public class DoWrokActivity extends BaseActivity{
    private SubjectBlankContent subjectContent;
    private TextView testTypeView;
    private TextView fromText;
    TextView progressText;
    ProgressBar progressBar;
    private Button prevButton;

    private ImageView imageView;

    /** 题目内容 */
    private TextView questionTitle;

    RadioGroup optionGroup;

    List<ListQuest> questions;

    /**
     * Every question shown goes on this stack, including a question shown a second time. onCreate
     * creates the stack before loadQuestions so the first push has somewhere to go.
     */
    Stack<ListQuest> history;

    /**
     * In this class it only selects the first question to show, which is index 0.
     */
    private int currentIndex = 0;

    /**
     * Answer parameters that submitResult encodes and appends to the request body.
     */
    Map<String, String> params = new HashMap<>();

    /**
     * Labels the options by their position: option 0 is "A", option 1 is "B", and so on. This
     * covers up to 26 options per question.
     */
    private char[] LETTERS = new char[]{'A','B','C','D','E','F','G','H','I','J','K','L','M','N','O','P','Q','R','S','T','U','V','W','X','Y','Z'};
    private String[] OPTION_PREFIXES = new String[]{"A. ", "B. ", "C. "};

    void submitResult(int psychtestId,Map<String, String> params){
        ApiRequest apiRequest = new ApiRequest(true, "Psychtest.aspx?action=TestResult",
                new String[][]{{"PsychtestId", ""+psychtestId}});
        String body = apiRequest.encodeParams(params);
        Logger.debug("request body= " + apiRequest.content+body);
        // The body is the base content, then "&", then the encoded answers. For example, a base of
        // "a=1" with answers "b=2" gives "a=1&b=2". The request is tagged with this activity.
        com.zhy.http.okhttp.OkHttpUtils.postString().url(apiRequest.url).content(apiRequest.content+"&"+body).tag(this).build().execute(new SubmitCallback(this));
    }

    void showQuestion(ListQuest item){
        history.push(item);
        // The previous question's buttons must be removed before the new ones are added. Otherwise
        // both sets would appear in the group.
        clearOptions();
        // The group's tag carries the test id for whichever code handles its checks.
        optionGroup.setTag(item.getPsychtestId());
        questionTitle.setText(item.getQuestContent());//显示题目内容
        Logger.debug("item.getImgUrl()= "+item.getImgUrl());
        if (!StringUtils.isEmpty(item.getImgUrl())){
            Glide.with(getApplicationContext()).load(JalmeRelApplication.instance.getRootUrl()+item.getImgUrl())
                    .placeholder(R.drawable.default_image_bg)
                    .into(imageView);
            imageView.setVisibility(View.VISIBLE);
        }else {
            imageView.setVisibility(View.GONE);
        }

        // The index starts at 0 and the display starts at 1. For example, index 2 of 10 questions
        // shows "3/10" and fills the bar to 3 of its max of 10.
        progressText.setText((item.getIndex()+1)+"/"+questions.size());
        progressBar.setProgress(item.getIndex()+1);
        //创建答案选项
        List<ListAnser> options = item.getListAnser();
        if (options != null && options.size() > 0){
            for (int i=0; i<options.size(); i++){
                RadioButton rb = (RadioButton) getLayoutInflater().inflate(R.layout.activity_dowork_question_select_item,
                        optionGroup, false);
                rb.setText(LETTERS[i]+". "+options.get(i).getAnserContent());//设置选项
                // The view id equals the option's position, so a checked id maps straight back to
                // an entry in options.
                rb.setId(i);
                QuestItem questItem = new QuestItem(options.get(i).getGotoQuestOrder(),
                        options.get(i).getPsychtestAnserId(),
                        options.get(i).getPsychtestQuestId());
                Logger.debug("for循环setTag for each radiobutton>>>> "+ questItem);
                rb.setTag(questItem);//设置每个选项的tag值
                optionGroup.addView(rb);
            }
        }

        // The previous button is hidden only on the first question, the one with index 0.
        if (item.getIndex() <= 0) {
            prevButton.setVisibility(View.GONE);
        } else {
            prevButton.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 按Order找题
     */
    final ListQuest findQuestionByOrder(int order) {
        // Scans in list order and returns the first question with a matching order. It returns
        // null if none matches, so callers must handle null.
        for (ListQuest item : questions) {
            if (item.getQuestOrder() == order) {
                return item;
            }
        }
        return null;
    }

    /**
     * Holds the per-option values that showQuestion attaches to each RadioButton as its tag: the
     * order of the question to go to next, the answer id and the question id.
     */
    public static class QuestItem{
        private int GotoQuestOrder;
        private int PsychtestAnserId;
        private int PsychtestQuestId;

        public QuestItem(int gotoQuestOrder, int psychtestAnserId, int psychtestQuestId) {
            GotoQuestOrder = gotoQuestOrder;
            PsychtestAnserId = psychtestAnserId;
            PsychtestQuestId = psychtestQuestId;
        }

        public int getGotoQuestOrder() {
            return GotoQuestOrder;
        }

        public int getPsychtestAnserId() {
            return PsychtestAnserId;
        }

        public int getPsychtestQuestId() {
            return PsychtestQuestId;
        }

        @Override
        public String toString() {
            return "QuestItem{" +
                    "GotoQuestOrder=" + GotoQuestOrder +
                    ", PsychtestAnserId=" + PsychtestAnserId +
                    ", PsychtestQuestId=" + PsychtestQuestId +
                    '}';
        }
    }


    private void loadQuestions(){
        if (subjectContent != null){
            questions = subjectContent.getListQuest();
            // A missing or empty question list shows nothing and attaches no listeners.
            if (questions != null && questions.size() > 0){

                // This must run before showQuestion, which reads getIndex for the progress text
                // and for the previous button.
                setQuestionIndexes();

                progressBar.setMax(questions.size());

                showQuestion(questions.get(currentIndex));

                // Later calls to clearOptions run clearCheck while this listener is attached, so
                // the listener can also be called with checkedId -1.
                optionGroup.setOnCheckedChangeListener(new OptionCheckListener(this));

                prevButton.setOnClickListener(new PrevClickListener(this));
            }
        }
    }

    private void setQuestionIndexes(){
        for (int i=0; i<questions.size(); i++){
            questions.get(i).setIndex(i);//设置题目的index属性
        }
    }

    /**
     * 清空选项
     */
    private void clearOptions(){
        if (optionGroup != null){
            if (optionGroup.getChildCount() > 0){
                optionGroup.removeAllViews();//清除所有选项
                // clearCheck runs after the old buttons are gone, so no button is left checked and
                // the group starts the new question with nothing selected.
                optionGroup.clearCheck();
            }
        }
    }

    protected void initViews(){
        testTypeView = (TextView) findViewById(R.id.tv_test_type);
        progressText = (TextView) findViewById(R.id.tv_subject_progress);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        questionTitle = (TextView) findViewById(R.id.tv_question_title);
        optionGroup = (RadioGroup) findViewById(R.id.subject_group);
        prevButton = (Button) findViewById(R.id.btn_goback);
        fromText = (TextView) findViewById(R.id.tv_from);
        imageView = (ImageView) findViewById(R.id.image);

        if (subjectContent != null){
            testTypeView.setText(subjectContent.getPsychtestTitle());
            fromText.setText("来源："+subjectContent.getForm()+"\t "+subjectContent.getClick()+"人测试过");
        }
    }

    final void finishWithResult(){
        Intent intent = getIntent();
        // Returns the test's click count so the caller can update the count it shows.
        intent.putExtra("click_count", subjectContent.getClick());
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initTitleBar(){
        ((TextView)findViewById(R.id.tv_title)).setText("测试详情");
        findViewById(R.id.btn_back).setOnClickListener(new DoWorkBackClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_do_wrok);
        // Created before loadQuestions, whose first showQuestion call pushes onto it.
        history = new Stack<>();
        subjectContent = (SubjectBlankContent)getIntent().getSerializableExtra("content");
        initTitleBar();
        initViews();
        loadQuestions();
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Logger.debug("finish by back 按键....");
            // finish has already been called at this point, and the key event is still passed on
            // to super.
            finishWithResult();
        }
        return super.onKeyDown(keyCode, event);
    }

}
