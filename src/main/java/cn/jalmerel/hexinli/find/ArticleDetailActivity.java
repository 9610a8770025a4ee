/*
 * Shows one article and handles a waiting-for-call dialog for its author. onCreate reads the
 * serialized "article" extra, fills the header views, loads the article page into a WebView, and
 * registers a CallPageRequest listener. The call flow shares the fields fullScreenDialog,
 * timerText, countdown, mediaPlayer and handler. showCallingDialog builds the dialog and posts the
 * CallUser request. startCallTimer later shows that dialog, starts the 30-second countdown and
 * loops the ringtone. hangUp reverses all three. startCallTimer uses fullScreenDialog and
 * timerText, so showCallingDialog must run before it.
 */
package cn.jalmerel.hexinli.find;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jalmerel.hexinli.JalmeRelApplication;
import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.base.BaseActivity;
import cn.jalmerel.hexinli.bean.counselor.CounselorPageContent;
import cn.jalmerel.hexinli.bean.find.ArticlePageContent;
import cn.jalmerel.hexinli.api.ApiRequest;
import cn.jalmerel.hexinli.utils.AvatarTransform;
import cn.jalmerel.hexinli.utils.Logger;
import cn.jalmerel.hexinli.utils.StringUtils;
import cn.jalmerel.hexinli.views.FullScreenDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.io.IOException;

public class ArticleDetailActivity extends BaseActivity{

    /**
     * This is null when the intent has no "article" extra. In that case initViews fills nothing
     * and the consult button gets no listener.
     */
    ArticlePageContent article;

    //VIEWS
    private ImageView headImage;
    private TextView nicknameView;
    private TextView titleView;
    private TextView readCountView;
    private TextView timeView;
    private ImageView contentImage;

    private MediaPlayer mediaPlayer;
    private FullScreenDialog fullScreenDialog;
    TextView timerText;
    //音量控制,初始化定义
    private AudioManager audioManager;
    private int originalVolume ;

    /**
     * Seconds shown in timerText. startCallTimer resets this to 30 at the start of every wait.
     */
    int countdown = 30;

    /**
     * Handler for the countdown's TICK messages. Both hangUp and onDestroy remove pending TICKs so
     * no tick fires after the wait ends.
     */
    Handler handler = new CallTimerHandler(this);

    void showCallingDialog(CounselorPageContent content){
        fullScreenDialog = new FullScreenDialog();
        // Back presses and outside taps do not close the dialog, so the wait ends only through
        // hangUp.
        fullScreenDialog.setCancelable(false);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.my_wait_dialog, null);
        ImageView avatarView = (ImageView) dialogView.findViewById(R.id.iv_user_photo);
        TextView nameView = (TextView)dialogView.findViewById(R.id.tv_nickname);
        timerText = (TextView) dialogView.findViewById(R.id.tv_timer);

        // The application context ties this image load to the application rather than to the
        // activity's lifecycle.
        Glide.with(getApplicationContext()).load(content.getUserPhotoSmall())
                .placeholder(R.drawable.my_default_avatar_icon)
                .transform(new BitmapTransformation[]{new AvatarTransform(getApplicationContext())})
                .into(avatarView);
        nameView.setText("正在呼叫"+content.getShowUserName()+"...");

        fullScreenDialog.setGravity(Gravity.BOTTOM);
        fullScreenDialog.setContentView(dialogView);
        // The dialog is only configured here and is not shown yet. startCallTimer shows it.
        callUser(content);//呼叫用户
    }

    private void callUser(CounselorPageContent content){
        ApiRequest apiRequest = new ApiRequest(true, "OtherUserInfo.aspx?action=CallUser",
                new String[][]{new String[]{"ViewUserId", ""+content.getUserId()}});
        // The request is tagged with this activity, so the cancelTag call in onDestroy drops it if
        // it is still pending.
        com.zhy.http.okhttp.OkHttpUtils.postString().url(apiRequest.url).tag(this).content(apiRequest.content).build().execute(new CallUserCallback(this));
    }

    void endCallIfLocal(String line) {
        if (line.startsWith("0851")) {//号码以0851开头时结束呼叫等待
            hangUp();
        }
    }

    private void startCall(){
        registerListener(new CallPageRequest(this));
    }

    protected void initViews(){
        headImage = (ImageView) findViewById(R.id.iv_head_image);
        contentImage = (ImageView) findViewById(R.id.iv_content_image);
        nicknameView = (TextView) findViewById(R.id.tv_nickname);
        titleView = (TextView) findViewById(R.id.tv_article_title);
        readCountView = (TextView) findViewById(R.id.tv_read_account);
        timeView = (TextView) findViewById(R.id.tv_time);

        if (article != null){
            Glide.with(this).load(article.getUserInfo().getUserPhotoSmall())
                    .placeholder(R.drawable.my_default_avatar_icon)
                    .transform(new BitmapTransformation[]{new AvatarTransform(this)})
                    .into(headImage);
            if (!StringUtils.isEmpty(article.getImgUrl())){
                contentImage.setVisibility(View.VISIBLE);
                // getImgUrl is relative to the server root, so the root URL is prefixed before
                // Glide loads it.
                Glide.with(this).load(JalmeRelApplication.instance.getRootUrl()+article.getImgUrl())
                        .placeholder(R.drawable.default_image_bg)
                        .into(contentImage);
            }else {
                contentImage.setVisibility(View.GONE);
            }
            nicknameView.setText(article.getUserInfo().getShowUserName());
            titleView.setText(article.getTitle());
            timeView.setText(article.getAddTime());
            readCountView.setText(article.getClick()+"次阅读");

            WebView webView = (WebView) findViewById(R.id.webview);
            // The id is appended directly after the path with no separator. For example, article
            // id 12 gives root + "/apppsyarticleshow12".
            String url = JalmeRelApplication.instance.getRootUrl()+"/apppsyarticleshow"+article.getUserArticleId();
            Logger.info("url= "+url);
            webView.loadUrl(url);

            // The consult button gets a listener only when an article was passed in.
            findViewById(R.id.btn_zixun).setOnClickListener(new ConsultClickListener(this));
        }


    }

    final void startCallTimer(){
        //show fullscreen dialog fragment
        fullScreenDialog.show(getSupportFragmentManager(), "testdialog");
        // Resetting here makes each new wait start from 30, even after an earlier wait ended
        // partway through.
        countdown = 30;
        timerText.setText(countdown+"s");
        // The first tick is due one second after the dialog shows, which matches the "30s" text
        // just set.
        handler.sendEmptyMessageDelayed(CallTimerHandler.TICK, 1000);
        startRingtone();//play ringtone after dialog showing and waiting start
    }

    private void startRingtone(){
        audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
        originalVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        Logger.debug("maxVolume= " + audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));

        try {
            // Any previous player is released before the field is overwritten. Otherwise an
            // earlier looping player would keep playing with no reference left to stop it.
            stopRingtone();
            AssetFileDescriptor afd = getAssets().openFd("calluserwait.wav");
            mediaPlayer = new MediaPlayer();
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(afd.getFileDescriptor(),afd.getStartOffset(),afd.getLength());
            // MediaPlayer no longer needs the asset descriptor once setDataSource has returned, so
            // it is closed right away.
            afd.close();
            // Looping keeps the wait tone playing until hangUp or onDestroy stops it.
            mediaPlayer.setLooping(true);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void stopRingtone(){
        try {
            // Only a player that is playing is stopped; any player is released. A player in the
            // wrong state throws IllegalStateException, which is caught and logged below.
            if (mediaPlayer != null && mediaPlayer.isPlaying()){
                mediaPlayer.stop();
            }
            if (mediaPlayer != null){
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
            Logger.debug(e.getMessage());
        }
    }

    /**
     * Can be called when no call is in progress. stopRingtone skips a null player, the null checks
     * skip a missing dialog or handler, and removing absent messages does nothing.
     */
    final void hangUp() {
        stopRingtone();
        if (fullScreenDialog != null){
            // dismissAllowingStateLoss also works after the activity has saved its state, for
            // example when a response arrives while the screen is in the background.
            fullScreenDialog.dismissAllowingStateLoss();
        }
        if (handler != null){
            handler.removeMessages(CallTimerHandler.TICK);
        }
    }

    private void initTitleBar(){
        ((TextView)findViewById(R.id.tv_title)).setText("文章详情");
        findViewById(R.id.btn_share).setOnClickListener(new ShareClickListener(this));
        findViewById(R.id.btn_back).setOnClickListener(new DetailBackClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_detail);
        // Must be read before initViews, because initViews decides what to show based on whether
        // this is null.
        article = (ArticlePageContent) getIntent().getSerializableExtra("article");
        initTitleBar();
        initViews();
        startCall();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any HTTP request still pending for this activity so its callback does not run on
        // a destroyed screen.
        com.zhy.http.okhttp.OkHttpUtils.getInstance().cancelTag(this);
        stopRingtone();
        handler.removeMessages(CallTimerHandler.TICK);
    }
}
