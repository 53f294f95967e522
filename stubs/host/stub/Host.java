/*
 * The host's part, played under Robolectric: starts the content server replacement and points the
 * JVM's HTTP proxy at it, starts the manifest's launcher activity, and does what a user and the
 * system do to it: clicks, list taps, the back key, the network switched off, and the start of
 * each activity the app asks for. It holds no app logic.
 */
package stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

public class Host {
    public final ContentServer server;
    /** The foreground activity of the app. */
    public Activity activity;
    /** The latest intent for an activity outside the app (dial, share chooser, home). */
    public Intent outside;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    public Host() throws Exception {
        server = new ContentServer();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        // Background work runs as it is asked for; its results then reach the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // A new process: the image loader of an earlier run is not kept.
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().destroy();
        }
    }

    /** Starts the activity that the manifest names as MAIN/LAUNCHER. */
    public Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Starts an activity of the app, as the system does for an intent naming it. */
    public Activity start(Intent intent) throws Exception {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        int at = -1;
        for (int i = 0; (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && i < stack.size(); i++) {
            at = stack.get(i).get().getClass() == screen ? i : at;
        }
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause().stop();
        }
        // CLEAR_TOP: the screen's earlier instance and those above it end.
        while (at >= 0 && stack.size() > at) {
            stack.remove(stack.size() - 1).destroy();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
        stack.add(controller);
        activity = controller.get();
        return activity;
    }

    /** Clicks the view with this id name, then follows what the app does. */
    public void click(String idName) throws Exception {
        activity.findViewById(activity.getResources().getIdentifier(idName, "id", activity.getPackageName()))
                .performClick();
        follow();
    }

    /** Taps row (or cell) n of the screen's list or grid, then follows what the app does. */
    public void tap(int n) throws Exception {
        AdapterView<?> list = find(activity.getWindow().getDecorView(), AdapterView.class);
        list.performItemClick(list.getAdapter().getView(n, null, list), n, list.getItemIdAtPosition(n));
        follow();
    }

    /** Presses and releases the back key; a finished screen gives way to the one below it. */
    public void back() throws Exception {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        follow();
        if (activity.isFinishing() && stack.size() > 1) {
            stack.remove(stack.size() - 1).pause().stop().destroy();
            activity = stack.get(stack.size() - 1).restart().start().resume().get();
        }
    }

    /** Switches the device's network off. */
    public void offline() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Runs the main looper's work, then starts each activity the app asked for. */
    public void follow() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;) {
            if (next.getComponent() != null
                    && next.getComponent().getPackageName().equals(activity.getPackageName())) {
                start(next);
            } else {
                outside = next;
            }
        }
    }

    /** Lets the main looper and the background threads (image loading) run until done holds. */
    public boolean await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    /** The first view of this type in the tree, depth first. */
    public static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
