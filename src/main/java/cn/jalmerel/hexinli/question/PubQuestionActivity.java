/*
 * Form for publishing a question: a grid of category names, a title and body input, and anonymity
 * and phone-answer check boxes. validateInput checks the fields in a fixed order and shows a toast
 * for the first rule that fails. Only when every rule passes does submitQuestion build and post
 * the request. The chosen category is held in categoryIndex, which starts at 0 (the first
 * category) and indexes AppSettings' classifyIds when sending. Requests carry the activity as
 * their tag and are cancelled in onDestroy.
 */
package cn.jalmerel.hexinli.question;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.adapter.GoodAtAdapter;
import cn.jalmerel.hexinli.api.ApiRequest;
import cn.jalmerel.hexinli.base.BaseActivity;
import cn.jalmerel.hexinli.utils.AppSettings;
import cn.jalmerel.hexinli.views.NoScrollGridView;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 发布问题
 */
public class PubQuestionActivity extends BaseActivity implements View.OnClickListener {

    private PopupWindow popupWindow;

    /**
     * 问题分类
     */
    private NoScrollGridView categoryGrid;
    GoodAtAdapter categoryAdapter;
    /**
     * 问题标题
     */
    EditText titleInput;
    /**
     * 问题内容
     **/
    EditText contentInput;
    /**
     * 希望咨询师电话回答
     */
    private CheckBox phoneAnswerCheck;
    /**
     * 匿名
     */
    private CheckBox anonymousCheck;
    /**
     * 费用
     */
    private TextView chargeView;
    /**
     * 选中的分类
     */
    int categoryIndex;

    protected void initViews() {
        categoryGrid = (NoScrollGridView) findViewById(R.id.gv_quest_cate);
        // The grid shows these resource names in order, and a grid position is later used as an
        // index into classifyIds. Both arrays must line up, and classifyIds needs an entry for
        // every reachable index, or submitQuestion throws ArrayIndexOutOfBoundsException.
        List<String> values = Arrays.asList(getResources().getStringArray(R.array.good_at_names));
        categoryAdapter = new GoodAtAdapter(getApplicationContext(), values);
        categoryGrid.setAdapter(categoryAdapter);
        categoryGrid.setOnItemClickListener(new CategoryItemClickListener(this));

        titleInput = (EditText) findViewById(R.id.et_title);
        contentInput = (EditText) findViewById(R.id.et_content);
        phoneAnswerCheck = (CheckBox) findViewById(R.id.rb_hope_phone_answer);
        anonymousCheck = (CheckBox) findViewById(R.id.rb_niming);
        chargeView = (TextView) findViewById(R.id.tv_show_charge);

    }


    private void initTitleBar() {
        TextView titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("免费提问");
        TextView subTitle = (TextView) findViewById(R.id.tv_second_title);
        subTitle.setVisibility(View.VISIBLE);
        subTitle.setText("发布");
        subTitle.setOnClickListener(new PublishClickListener(this));
        findViewById(R.id.btn_back).setOnClickListener(new PublishBackClickListener(this));
    }


    /**
     * Checks stop at the first failure, so only one toast shows. Example: the title "ab" passes
     * the empty check but fails the length check (2 < 3). A 19-character body is rejected and a
     * 20-character one is accepted. length() counts UTF-16 units, so each Chinese character counts
     * as one.
     */
    final void validateInput() {
        if (TextUtils.isEmpty(titleInput.getText())) {
            showToast("问题名称不能为空");
        } else if (titleInput.getText().toString().length() < 3) {
            showToast("问题名称长度不能少于3个字符");
        } else if (TextUtils.isEmpty(contentInput.getText())) {
            showToast("问题内容不能为空");
        } else if (contentInput.getText().toString().length() < 20) {
            showToast("问题内容长度不能少于20个字符");
        } else {
            submitQuestion();
        }
    }


    private void submitQuestion() {
        // IsAnonymous is "1" when the anonymous box is ticked and "0" otherwise. IsCanCall and
        // CallCharge are sent as the fixed value "0".
        String[][] params = {
                {"ProblemTitle", titleInput.getText().toString()}
                , {"ProblemContent", contentInput.getText().toString()}
                , {"ConsultClassfyId", AppSettings.getInstance().classifyIds[categoryIndex] + ""}
                , {"IsAnonymous", anonymousCheck.isChecked() ? "1" : "0"}
                , {"IsCanCall", "0"}
                , {"CallCharge", "0"}};

        // The action goes in the query string, and the params are sent as the raw POST body.
        ApiRequest request = new ApiRequest(true, "Ask.aspx?action=ProblemSub", params);
        OkHttpUtils.postString()
                .url(request.url)
                .content(request.params)
                .tag(this)
                .build()
                .execute(new PublishResultCallback(this));
    }

    @Override
    public void onClick(View view) {
        // The null check covers the case where no popup has been created.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initTitleBar and initViews, because both look up views in
        // it.
        setContentView(R.layout.activity_put_question);
        initTitleBar();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
