/*
 * Lets the user rate and write a comment on one call record, identified by the "id" intent extra.
 * The rating bar's change listener receives this activity. The submit action in the title bar
 * calls `submitComment`, which sends the text in `countText` as the score. `initRating` must have
 * bound the views before a submit can happen.
 */
package cn.jalmerel.hexinli.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.base.BaseActivity;
import cn.jalmerel.hexinli.api.ApiRequest;
import cn.jalmerel.hexinli.utils.Logger;

import com.example.xlhratingbar_lib.XLHRatingBar;

public class PubCommentActivity extends BaseActivity {

    XLHRatingBar ratingBar;
    TextView countText;
    EditText contentInput;
    /**
     * Call record id from the intent; -1 means the extra was missing.
     */
    private int recordId;

    private void initRating() {
        ratingBar = (XLHRatingBar) findViewById(R.id.ratingbar);
        countText = (TextView) findViewById(R.id.tv_count);
        contentInput = (EditText) findViewById(R.id.et_content);

        ratingBar.setOnRatingChangeListener(new RatingChangeListener(this));
    }

    private void initTitleBar() {
        ((TextView) findViewById(R.id.tv_title)).setText("评价");
        findViewById(R.id.btn_back).setOnClickListener(new CommentBackListener(this));
        findViewById(R.id.tv_second_title).setOnClickListener(new CommentSubmitListener(this));
    }

    final void submitComment() {
        // With no record id nothing is sent and no message is shown.
        if (recordId != -1) {
            // An empty comment is refused with a toast, and no request is made.
            if (TextUtils.isEmpty(contentInput.getText())) {
                showToast("内容不能为空");
            } else {
                ApiRequest request = new ApiRequest(true, "SelfUserInfo.aspx?action=EvaluateCallRecord",
                        new String[][]{{"UserCallRecordId", recordId + ""},
                                {"ZhujiaoEvaluateContent", contentInput.getText().toString()},
                                {"EvaluateScore", countText.getText().toString()
                        }
                });
                com.zhy.http.okhttp.OkHttpUtils.postString().url(request.url).content(request.params).build().execute(new CommentSubmitCallback(this));
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pub_comment);
        this.recordId = getIntent().getIntExtra("id", -1);
        Logger.log("recordId>>> " + recordId);
        initTitleBar();
        initRating();
    }

}
