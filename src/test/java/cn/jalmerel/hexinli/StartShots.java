package cn.jalmerel.hexinli;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: runs the launcher activity named in the manifest against the stub server, passes the first-run
 * guide and writes a PNG of each screen on the way (the guide's pages, then main with each of its tabs) to
 * target/shots/. Run with: mvn -B test -Dtest=StartShots
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartShots extends AppTestBase {

    @Test
    public void start() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity launcher = controller(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).get();

        Activity guide = follow(launcher);
        ViewPager pager = (ViewPager) ((ViewGroup) guide.findViewById(R.id.banner_guide_foreground)).getChildAt(0);
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page, false);
            shot(guide, "guide-" + (page + 1));
        }
        guide.findViewById(R.id.btn_guide_enter).performClick();

        Activity main = follow(guide);
        int[] tabs = {R.id.rb_licai, R.id.rb_jiedai, R.id.rb_zixun, R.id.rb_life, R.id.rb_wode};
        String[] names = {"home", "questions", "consult", "find", "me"};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            settle();
            shot(main, "main-" + (i + 1) + "-" + names[i]);
        }
    }

    /** Waits until the server has had no call for 300 ms, so the tab's first page is loaded. */
    private void settle() throws InterruptedException {
        int calls = -1;
        for (int i = 0; i < 25 && calls != server.log().size(); i++) {
            calls = server.log().size();
            for (int j = 0; j < 15; j++) {
                Thread.sleep(20);
                idle();
            }
        }
    }

    private static void shot(Activity activity, String name) throws Exception {
        idle();
        View view = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/shots/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(file.length() > 0);
    }
}
