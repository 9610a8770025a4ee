/*
 * Shows one psychology article passed in through intent extras. onCreate reads the parcelled
 * article and its author, then initViews, initEvents and initDatas run in that order. Those steps
 * fill the title, source, author and click-count views and load the article body into a WebView
 * from a server URL ending in the article id. Tapping the author opens ZhuanJiaMainActivity for
 * that user, and the left header button closes the screen.
 */
package cn.jalmerel.hexinli.tabs.psyarticle;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.base.BaseActivity;
import cn.jalmerel.hexinli.model.PsychArticleInfo;
import cn.jalmerel.hexinli.model.UserDataChangeFlag;
import cn.jalmerel.hexinli.model.ViewUserInfo;
import cn.jalmerel.hexinli.utils.HttpUrls;
import cn.jalmerel.hexinli.view.HeaderLayout;
import cn.jalmerel.hexinli.zhuanjiainfo.ZhuanJiaMainActivity;

public class PsycharticleShowActivity extends BaseActivity{

	private TextView tvTitle;
	private TextView tvForm;
	private TextView tvAuthor;
	private TextView tvClickCount;
	private WebView mWebView;
	
	private PsychArticleInfo articleInfo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_psycharticle_show);
		// The author arrives as a separate "UserInfo" extra and is attached to the article here,
		// before initDatas checks it for null.
		this.articleInfo=(PsychArticleInfo) getIntent().getParcelableExtra("ArticleInfo");
		this.articleInfo.userInfo=(ViewUserInfo) getIntent().getParcelableExtra("UserInfo");
		// initViews must come first because initEvents and initDatas use the view fields it
		// assigns.
		initViews();
		initEvents();
		initDatas();
	}

	@Override
	protected void initViews() {
		mHeaderLayout = (HeaderLayout) findViewById(R.id.layout_header);
		mHeaderLayout.setTitle(HeaderLayout.TextPositionType.TextPositionType_MIDDLE_TEXT, "心理文章");
		mHeaderLayout.setTitleImage(HeaderLayout.TextPositionType.TextPositionType_LEFT_TITLE, mContent
				.getResources().getDrawable(R.drawable.but_return));
		tvTitle=(TextView) findViewById(R.id.psycharticle_show_title);
		tvForm=(TextView) findViewById(R.id.psycharticle_show_form);
		tvAuthor=(TextView) findViewById(R.id.psycharticle_show_author);
		tvClickCount=(TextView) findViewById(R.id.psycharticle_show_testcount);
		mWebView=(WebView) findViewById(R.id.psycharticle_show_web_webview);
	}

	@Override
	protected void initEvents() {
		mHeaderLayout.setContainerClick(HeaderLayout.TextPositionType.TextPositionType_LEFT_TITLE, new HeaderLayout.onHeaderContainerClickListener() {
			@Override
			public void onClick() {
				PsycharticleShowActivity.this.finish();
			}
		});
		tvAuthor.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(PsycharticleShowActivity.this,ZhuanJiaMainActivity.class);
				intent.putExtra("user", articleInfo.userInfo);
				startActivity(intent);
			}
		});
	}

	@Override
	protected void initDatas() {
		tvTitle.setText(articleInfo.Title);
		// An empty source hides the view instead of showing the prefix with no value.
		if(articleInfo.Form.equals(""))
			tvForm.setVisibility(View.GONE);
		else
			tvForm.setText("来源:"+articleInfo.Form);
		// With no author the view is hidden, so the author click listener cannot fire with a null
		// user.
		if(articleInfo.userInfo==null)
			tvAuthor.setVisibility(View.GONE);
		else
			tvAuthor.setText("作者:"+articleInfo.userInfo.ShowUserName);
		tvClickCount.setText("浏览:"+articleInfo.Click+"次");
		// The client keeps link navigation inside this WebView and shows a loading dialog from
		// each page start until that page finishes.
		mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
            	// Loading the URL here and returning true keeps the link in this WebView instead
            	// of handing it to another app.
            	mWebView.loadUrl(url);
                return true;
            }
            
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showLoadingDialog("正在加载内容...");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissLoadingDialog();
            }
        });
		// The body URL is the server base path, then the content endpoint, then the article id
		// appended directly.
		mWebView.loadUrl(HttpUrls.web_serverpath + HttpUrls.PsychArticleGetContent+articleInfo.UserArticleId);
	}
	
	/**
	 * A null URL is ignored; otherwise the load starts and narrow-column layout is set on the
	 * WebView settings.
	 */
	public void loadUrl(String url){
        if (url !=null) {
        	mWebView.loadUrl(url);
        	mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        }
    }

	@Override
	protected void UserDataChange(UserDataChangeFlag flag) {

	}

}
