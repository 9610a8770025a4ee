package cn.jalmerel.hexinli;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.jalmerel.hexinli.api.ApiRequest;
import cn.jalmerel.hexinli.bean.user.UserAllInfoRoot;
import cn.jalmerel.hexinli.utils.HttpUrls;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import server.StubServer;

/**
 * Start/account tests: the stub server in-process with the app's settings pointed at it, screens built through
 * controllers that are destroyed afterwards, and a wait for replies that arrive on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected StubServer server;
    protected JalmeRelApplication app;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() {
        server = StubServer.start(0);
        ApiRequest.ServerConfig.url = "http://127.0.0.1:" + server.port() + "/";
        HttpUrls.app_serverpath = HttpUrls.web_serverpath = "http://127.0.0.1:" + server.port();
        app = JalmeRelApplication.instance;
        // the call wait tone loops: give Robolectric's media player a length for it
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
    }

    @After
    public void stopServer() {
        for (ActivityController<?> controller : controllers) {
            for (Runnable step : new Runnable[]{controller::pause, controller::stop, controller::destroy}) {
                try {
                    step.run();
                } catch (RuntimeException ignored) {
                    // the test already took the screen past this step
                }
            }
        }
        server.stop();
    }

    protected <T extends Activity> ActivityController<T> controller(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(controller);
        return controller;
    }

    protected <T extends Activity> T start(Class<T> cls) {
        return controller(cls, new Intent(app, cls)).get();
    }

    /** Builds the screen the activity asked to start, with the intent it used. */
    protected Activity follow(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        return controller(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).get();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (server replies are posted to it), at most 5 s. */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 250; i++) {
            idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue("timed out waiting", condition.getAsBoolean());
    }

    /** Logs in straight against the server (for tests of screens behind the login). */
    protected void login(String phone, String password) throws Exception {
        ApiRequest request = new ApiRequest("SelfUserInfo.aspx?action=login",
                new String[][]{{"username", phone}, {"password", password}});
        String body = new OkHttpClient().newCall(new Request.Builder().url(request.url)
                .post(RequestBody.create(MediaType.get("application/x-www-form-urlencoded"), request.params))
                .build()).execute().body().string();
        app.saveUserInfo(new Gson().fromJson(body, UserAllInfoRoot.class).getOtherContent());
    }
}
