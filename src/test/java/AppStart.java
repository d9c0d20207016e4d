import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.yzd.habit.ui.init.SplashActivity;
import com.android.yzd.habit.ui.main.MainActivity;
import com.yzd.habit.valsavan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import http.HttpRequest;
import server.AppServer;

/**
 * The app's start, with Robolectric as its host: the server stand-in runs and the app is pointed at
 * it; SplashActivity is launched as the launcher does (App first), the first-run privacy dialog is
 * agreed to, and MainActivity's four tabs are opened in turn. Each screen is saved as a PNG with its
 * texts beside it under target/app-start/. Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
public class AppStart {
    private final File out = new File("target/app-start");
    private int shots;

    @Test
    public void start() throws Exception {
        AppServer server = AppServer.start(0);
        System.setProperty(HttpRequest.SERVER_PROPERTY, server.baseUrl());
        out.mkdirs();
        try {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
            idle();
            MaterialDialog privacy = (MaterialDialog) ShadowDialog.getLatestDialog();
            save("privacy", splash, privacy);

            privacy.getActionButton(DialogAction.POSITIVE).performClick();
            idle();
            MainActivity main = Robolectric.buildActivity(MainActivity.class,
                    shadowOf(splash).getNextStartedActivity()).setup().get();
            idle();
            save("guide", main, null);
            ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
            for (int i = 0; i < 3; i++) { // the first-run guide: a tap moves on, the third closes it
                decor.getChildAt(decor.getChildCount() - 1).performClick();
                idle();
            }
            save("records", main, null);
            int[] tabs = {R.id.item_all_habit, R.id.item_budget, R.id.item_user_center};
            String[] names = {"statistics", "assets", "mine"};
            for (int i = 0; i < tabs.length; i++) {
                main.findViewById(tabs[i]).performClick();
                idle();
                save(names[i], main, null);
            }
        } finally {
            server.stop();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Draws the activity's window, and a dialog over it if one shows, into a PNG and its texts into a .txt. */
    private void save(String name, Activity activity, Dialog dialog) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas); // the first frame binds the layout animations; the saved one shows them ended
        endAnimations(root);
        root.draw(canvas);
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        if (dialog != null) {
            View window = dialog.getWindow().getDecorView();
            canvas.drawColor(0x99000000);
            canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            texts.append("-- dialog --\n");
            collect(window, texts);
        }
        String file = String.format("%d-%s", ++shots, name);
        try (FileOutputStream png = new FileOutputStream(new File(out, file + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        Files.write(new File(out, file + ".txt").toPath(), texts.toString().getBytes(StandardCharsets.UTF_8));
        System.out.println("app-start: " + file + " (" + root.getWidth() + "x" + root.getHeight() + ")");
    }

    private static void endAnimations(View view) {
        view.clearAnimation();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                endAnimations(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void collect(View view, StringBuilder texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
