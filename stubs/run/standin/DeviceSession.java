/*
 * The stand-in device's session under Robolectric, with native graphics: launches SplashActivity,
 * follows the activities and services the app starts, and reads commands from standard input:
 * shot FILE, text, tap TEXT, type ID TEXT, menu TITLE, back, quit. While a spinner's dropdown shows,
 * text and tap read its rows; text prints the page a visible WebView last loaded.
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

import ru.pelrorex.activity.SplashActivity;

/**
 * Drives a single JUnit test that stands in for a phone. Each stdin command acts on the top of a
 * stack of Robolectric activity controllers. settle() then idles the main looper until eight polls
 * in a row find it idle and follow() has nothing new to start, and one result line (ok, toast, or
 * error) is printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class DeviceSession {

    private final Deque<ActivityController<? extends Activity>> mStack = new ArrayDeque<>();
    private Application mApp;

    @Test
    public void run() throws Exception {
        mApp = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // The device has a mail app, so a mail the app sends reaches the send chooser.
        ComponentName mail = new ComponentName("org.example.mail", "org.example.mail.Compose");
        shadowOf(mApp.getPackageManager()).addActivityIfNotPresent(mail);
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addDataType("message/rfc822");
        shadowOf(mApp.getPackageManager()).addIntentFilterForActivity(mail, send);
        mStack.push(Robolectric.buildActivity(SplashActivity.class).setup());
        settle();
        System.out.println("ready: " + top().getClass().getSimpleName());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split(" ", 2);
            String arg = words.length > 1 ? words[1] : "";
            try {
                if (words[0].equals("quit")) break;
                int toasts = ShadowToast.shownToastCount();
                switch (words[0]) {
                    case "shot": shot(arg); break;
                    case "text": System.out.print(dropdown() != null ? rows(dropdown()) : texts(root(), new StringBuilder())); break;
                    case "tap": tap(arg); break;
                    case "type": type(arg); break;
                    case "menu": menu(arg); break;
                    case "back": back(); break;
                    case "": continue;
                    default: System.out.println("unknown command: " + words[0]); continue;
                }
                settle();
                if (ShadowToast.shownToastCount() > toasts) {
                    Toast toast = ShadowToast.getLatestToast();
                    String text = ShadowToast.getTextOfLatestToast();
                    System.out.println("toast: " + (text != null ? text : texts(toast.getView(), new StringBuilder()).toString().trim()));
                }
                System.out.println("ok: " + top().getClass().getSimpleName() + " \"" + top().getTitle() + "\"");
            } catch (Exception e) {
                System.out.println("error: " + e);
            }
        }
    }

    private Activity top() {
        return mStack.peek().get();
    }

    private static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The showing spinner dropdown, if any. */
    private static ListPopupWindow dropdown() {
        ListPopupWindow popup = ShadowListPopupWindow.getLatestListPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    private static StringBuilder rows(ListPopupWindow popup) {
        StringBuilder out = new StringBuilder();
        ListAdapter adapter = popup.getListView().getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) out.append(adapter.getItem(i)).append('\n');
        return out;
    }

    /** The screen's root view, laid out at the window's size: a showing dialog's, else the activity's. */
    private View root() {
        View decor = top().getWindow().getDecorView();
        View root = dialog() != null ? dialog().getWindow().getDecorView() : decor;
        root.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(decor.getHeight(), dialog() != null ? View.MeasureSpec.AT_MOST : View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        return root;
    }

    /** Lets the main looper, the app's threads and its requests settle; starts what the app asked for. */
    private void settle() throws Exception {
        for (int quiet = 0; quiet < 8; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            quiet = shadowOf(Looper.getMainLooper()).isIdle() && !follow() ? quiet + 1 : 0;
        }
    }

    @SuppressWarnings("unchecked")
    private boolean follow() throws Exception {
        boolean changed = false;
        Intent service;
        while ((service = shadowOf(mApp).getNextStartedService()) != null) {
            System.out.println("service: " + service.getComponent().getShortClassName());
            Robolectric.buildService((Class<? extends Service>) Class.forName(service.getComponent().getClassName()), service)
                    .create().startCommand(0, 1);
            changed = true;
        }
        ShadowActivity.IntentForResult forResult = shadowOf(top()).getNextStartedActivityForResult();
        Intent started = forResult == null ? null : forResult.intent;
        if (started != null && started.getComponent() != null && started.getComponent().getPackageName().equals(mApp.getPackageName())) {
            ActivityController<? extends Activity> current = mStack.peek();
            current.pause();
            mStack.push(Robolectric.buildActivity((Class<? extends Activity>) Class.forName(started.getComponent().getClassName()), started).setup());
            current.stop();
            changed = true;
        } else if (started != null) {
            Intent inner = started.getParcelableExtra(Intent.EXTRA_INTENT);
            System.out.println("started outside the app: " + started.getAction() + (inner == null ? "" : " " + inner.getAction()
                    + " " + inner.getStringExtra(Intent.EXTRA_SUBJECT) + " | " + inner.getStringExtra(Intent.EXTRA_TEXT)
                    + " | " + String.join(",", inner.getStringArrayExtra(Intent.EXTRA_EMAIL))
                    + " | " + inner.getParcelableExtra(Intent.EXTRA_STREAM)));
            if (forResult.requestCode >= 0) {
                // The outside app is taken to have done its work, and its OK comes back to the screen.
                shadowOf(top()).receiveResult(started, Activity.RESULT_OK, null);
                System.out.println("answered: OK");
                changed = true;
            }
        }
        if (top().isFinishing() && mStack.size() > 1) {
            mStack.pop().pause().stop().destroy();
            mStack.peek().restart().resume();
            changed = true;
        }
        return changed;
    }

    private void shot(String file) throws Exception {
        View root = root();
        // While a dialog shows, only the dialog's window is drawn, so unlike a real screenshot the
        // activity behind it and any dimming are absent.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static StringBuilder texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof WebView && shadowOf((WebView) view).getLastLoadDataWithBaseURL() != null) {
            out.append(shadowOf((WebView) view).getLastLoadDataWithBaseURL().data).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the view showing the text: its list row, else its first clickable ancestor; or the dropdown's row. */
    private void tap(String text) {
        if (dropdown() != null) {
            ListAdapter adapter = dropdown().getListView().getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                if (String.valueOf(adapter.getItem(i)).equals(text)) {
                    dropdown().performItemClick(i);
                    return;
                }
            }
            throw new IllegalArgumentException("no row shows \"" + text + "\"");
        }
        View view = find(root(), text);
        if (view == null) throw new IllegalArgumentException("no view shows \"" + text + "\"");
        for (View child = view; child.getParent() instanceof View; child = (View) child.getParent()) {
            if (child.getParent() instanceof AdapterView && !(child.getParent() instanceof Spinner)) {
                AdapterView<?> list = (AdapterView<?>) child.getParent();
                int position = list.getPositionForView(child);
                list.performItemClick(child, position, list.getItemIdAtPosition(position));
                return;
            }
            if (child.isClickable()) {
                child.performClick();
                return;
            }
        }
        throw new IllegalArgumentException("\"" + text + "\" is not clickable");
    }

    private void type(String arg) {
        String[] idText = arg.split(" ", 2);
        // The text is set directly, with no focus or key events, unlike typing on a device, though
        // setText still fires any TextWatchers.
        int id = mApp.getResources().getIdentifier(idText[0], "id", mApp.getPackageName());
        ((EditText) root().findViewById(id)).setText(idText.length > 1 ? idText[1] : "");
    }

    private void menu(String title) {
        RoboMenu menu = new RoboMenu(top());
        // Android also calls onPrepareOptionsMenu before showing a menu, but here only
        // onCreateOptionsMenu runs, on a fresh menu each time, so items changed in
        // onPrepareOptionsMenu keep their created state.
        top().onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.getTitle().toString().equals(title)) {
                top().onOptionsItemSelected(item);
                return;
            }
        }
        throw new IllegalArgumentException("no menu item \"" + title + "\"");
    }

    private void back() {
        if (dialog() != null) {
            // On Android, back on a dialog calls cancel() only when the dialog is cancelable,
            // which runs its cancel listener; here any showing dialog is simply dismissed.
            dialog().dismiss();
        } else {
            top().onBackPressed();
        }
    }
}
