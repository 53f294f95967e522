/*
 * The start command's launcher, not a test of the app: under Robolectric, the app's host here, it
 * starts the app from its launcher activity with the content server replacement answering, then
 * performs the steps given in -Dwalk. After the start and each step it prints what the screen shows
 * and saves a PNG of it in target/walk/. Steps: an id name to click (about_us, share, call, ...),
 * row:N to tap a list row or grid cell, back, offline, start:Class to start a registered activity.
 *   mvn -q test -Dtest=Start -Dwalk="about_us row:0"
 */
package stub;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    private static Toast toast;

    @Test
    public void walk() throws Exception {
        Host host = new Host();
        host.launch();
        show(host, 0, "start");
        int n = 0;
        for (String step : System.getProperty("walk", "").trim().split("\\s+")) {
            host.outside = null;
            if (step.equals("back")) {
                host.back();
            } else if (step.equals("offline")) {
                host.offline();
            } else if (step.startsWith("row:")) {
                host.tap(Integer.parseInt(step.substring(4)));
            } else if (step.startsWith("start:")) {
                String name = step.substring(6);
                host.start(new Intent().setClassName(host.activity.getPackageName(),
                        name.contains(".") ? name : host.activity.getPackageName() + "." + name));
            } else if (!step.isEmpty()) {
                host.click(step);
            } else {
                continue;
            }
            long settled = System.currentTimeMillis() + 1500;
            host.await(() -> System.currentTimeMillis() > settled);
            show(host, ++n, step);
        }
        host.server.stop();
    }

    private static void show(Host host, int n, String step) throws Exception {
        View root = host.activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>(), rows = new ArrayList<>();
        collect(root, texts, rows);
        System.out.println("== " + n + ": " + step);
        System.out.println("activity: " + host.activity.getClass().getName());
        System.out.println("texts: " + texts);
        if (!rows.isEmpty()) {
            System.out.println("rows: " + rows);
        }
        if (ShadowToast.getLatestToast() != toast) {
            toast = ShadowToast.getLatestToast();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        WebView web = Host.find(root, WebView.class);
        if (web != null) {
            String url = shadowOf(web).getLastLoadedUrl();
            System.out.println("web: " + (url != null ? url : shadowOf(web).getLastLoadDataWithBaseURL().data));
        }
        if (host.outside != null) {
            Intent chosen = host.outside.getParcelableExtra(Intent.EXTRA_INTENT);
            System.out.println("outside: " + host.outside.getAction() + " " + host.outside.getDataString()
                    + (chosen == null ? "" : " " + chosen.getType() + " " + chosen.getExtras()));
        }
        File png = new File("target/walk/step-" + n + ".png");
        png.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png);
    }

    /** The shown texts, and each row of a list or grid with the texts of its views. */
    private static void collect(View view, List<String> texts, List<String> rows) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                List<String> row = new ArrayList<>();
                collect(list.getAdapter().getView(i, null, list), row, row);
                rows.add(row.isEmpty() ? "(image)" : String.join(" / ", row));
            }
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), texts, rows);
        }
    }
}
