package com.quabevo.storymer.host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of running the app on Robolectric, as a phone would do it: it launches the manifest's
 * launcher activity, starts each activity the app asks for (handing results back to the caller), lets
 * time pass on the main thread while requests run, delivers taps and typing, and shows what is on
 * screen as text and as a PNG.
 */
public class AppHost {
    /**
     * The app's single Application; newProcess() runs its onCreate again rather than making a new
     * one.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Screens from bottom to top; the last entry is the one on screen.
     */
    private final List<Entry> stack = new ArrayList<>();
    /**
     * Starts with no component (other apps) and started services that are not IntentServices, in
     * the order they came.
     */
    private final List<Intent> elsewhere = new ArrayList<>();
    /**
     * Intent does not override equals, so answer() must be given the very Intent object listed by
     * elsewhere(). Each entry is removed when answered.
     */
    private final java.util.Map<Intent, Activity> askers = new java.util.HashMap<>();
    /**
     * How many toasts had been shown at the last texts() call.
     */
    private int toastsSeen;

    private static class Entry {
        final ActivityController<? extends Activity> controller;
        final Activity caller;
        final int requestCode;
        final Intent intent;
        /**
         * Set when a newer screen covered this one, so that uncovering it restarts it before
         * resuming it.
         */
        boolean stopped;

        Entry(ActivityController<? extends Activity> controller, Activity caller, int requestCode, Intent intent) {
            this.controller = controller;
            this.caller = caller;
            this.requestCode = requestCode;
            this.intent = intent;
        }
    }

    /**
     * Starts the app as a phone starts it in a new process. Robolectric keeps one class loader for all
     * runs in a JVM, so what an earlier run left in static fields (ARouter's set-up with the earlier
     * Application, the open database, the signed-in user, the activity stack, the event bus) is dropped
     * first, and then the Application starts again.
     */
    public AppHost newProcess() {
        // Every static is reset before app.onCreate() below, so that onCreate never sees what an
        // earlier run left.
        try {
            set("com.alibaba.android.arouter.launcher.ARouter", "hasInit", false);
            set("com.alibaba.android.arouter.launcher._ARouter", "hasInit", false);
            // Empties ARouter's route and provider tables, so the next init fills them for this
            // run's Application.
            java.lang.reflect.Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(null);
            for (String field : new String[]{"mDaoMaster", "mDaoSession", "DB_NAME", "mInstance", "mHelper"}) {
                set("com.quabevo.storymer.database.manager.DaoManager", field, null);
            }
            set("com.quabevo.storymer.manager.UserLoginManager", "mUserBean", null);
            for (String field : new String[]{"dqUserInfo", "ctUserInfo", "mPUserInfo"}) {
                set("com.quabevo.storymer.manager.UserInfoManager", field, null);
            }
            set("org.greenrobot.eventbus.EventBus", "defaultInstance", null);
            set("cn.renneno.sbaselib.fileservice.download.FileDownloadManager", "mManager", null);
            set("cn.renneno.sbaselib.fileservice.download.FileDownloadSp", "instance", null);
            set("cn.renneno.sbaselib.fileservice.download.FileDownloadSp", "mSharedPreferences", null);
            set("butterknife.internal.DebouncingOnClickListener", "enabled", true);
            // Emptied in place rather than replaced; it still holds activities from earlier runs.
            java.lang.reflect.Field stack = Class.forName("cn.renneno.sbaselib.utils.AppManager").getDeclaredField("ACTIVITIES");
            stack.setAccessible(true);
            ((java.util.Collection<?>) stack.get(null)).clear();
            // FileProvider caches path roots per authority; the cached ones were built with an
            // earlier run's context.
            java.lang.reflect.Field roots = Class.forName("androidx.core.content.FileProvider").getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            // A renamed class or field stops the run here rather than leaving an earlier run's
            // state in place.
            throw new IllegalStateException(e);
        }
        app.onCreate();
        return this;
    }

    private static void set(String type, String name, Object value) throws ReflectiveOperationException {
        java.lang.reflect.Field field = Class.forName(type).getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Grants what the manifest asks for, as a user who allows every prompt. */
    public AppHost grantPermissions(String... permissions) {
        shadowOf(app).grantPermissions(permissions);
        return this;
    }

    public Activity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // A null caller and a request code of -1 mean no result is handed back when the screen
        // finishes.
        start(intent, null, -1);
        return settle(200);
    }

    /** What the app handed to other apps (the dialer, the settings, the camera...), oldest first. */
    public List<Intent> elsewhere() {
        return elsewhere;
    }

    /** Another app answers what was asked of it for a result, as the phone hands that answer back. */
    public AppHost answer(Intent asked, int resultCode, Intent data) {
        // The asker is removed, so each request can be answered only once.
        shadowOf(askers.remove(asked)).receiveResult(asked, resultCode, data);
        settle(500);
        return this;
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent, Activity caller, int requestCode) {
        // Finishing is enough here: follow() later destroys each finishing screen and takes it off
        // the stack.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (Entry entry : new ArrayList<>(stack)) {
                entry.controller.get().finish();
            }
        }
        try {
            // Only explicit intents get here; follow() sends intents with no component to
            // elsewhere instead.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            // As on a phone, the screen underneath pauses and stops while the new one covers it.
            Entry below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            // A screen that is finishing or already stopped is not paused or stopped a second
            // time.
            boolean cover = below != null && !below.controller.get().isFinishing() && !below.stopped;
            if (cover) {
                // The order is the one a phone uses: pause the screen below, create and resume the
                // new one, then stop the one below.
                below.controller.pause();
            }
            // Added before setup, so current() already returns the new screen while it is being
            // created.
            stack.add(new Entry(controller, caller, requestCode, intent));
            controller.setup();
            if (cover) {
                below.controller.stop();
                below.stopped = true;
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lets ms of the app's time pass in small steps, with real time for its background requests, and
     * follows the activities it starts and finishes meanwhile.
     */
    public Activity settle(long ms) {
        // Each step sleeps 10 ms of real time and moves the main looper on by 50 ms. For example,
        // settle(200) is 4 steps: 40 ms real, 200 ms app time. A value that is not a multiple of
        // 50 rounds up (120 gives 150 ms), and 0 or less does nothing.
        for (long t = 0; t < ms; t += 50) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt flag is kept set and the loop carries on.
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            follow();
            render();
        }
        return current();
    }

    /**
     * Reused from one render to the next while the window keeps its size.
     */
    private Bitmap frame;

    /** Draws the screen as the display does each frame; scrolls and animations move on in drawing. */
    private void render() {
        Activity top = current();
        if (top == null || top.getWindow() == null) {
            return;
        }
        View decor = top.getWindow().getDecorView();
        // The window has no size before its first layout, and Bitmap.createBitmap rejects a width
        // or height of 0.
        if (decor.getWidth() == 0 || decor.getHeight() == 0) {
            return;
        }
        if (frame == null || frame.getWidth() != decor.getWidth() || frame.getHeight() != decor.getHeight()) {
            frame = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(frame);
        decor.draw(canvas);
        // Dialogs are drawn at the canvas origin, over the activity, only so that they move on as
        // well.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                dialog.getWindow().getDecorView().draw(canvas);
            }
        }
    }

    /**
     * Repeats until a full pass finds nothing to do. Each pass handles, in order: a start for a
     * result by the top screen, then a plain start, then a started service, then every finishing
     * screen.
     */
    private void follow() {
        boolean changed = true;
        while (changed) {
            changed = false;
            Activity top = current();
            ShadowActivity.IntentForResult forResult = top == null ? null : shadowOf(top).getNextStartedActivityForResult();
            if (forResult != null) {
                // Robolectric also lists it among the plain starts: it is one start.
                Intent twin = shadowOf(app).peekNextStartedActivity();
                if (twin != null && twin.filterEquals(forResult.intent)) {
                    shadowOf(app).getNextStartedActivity();
                }
                // With no component it is meant for another app; the asker is remembered so that
                // answer() can reply.
                if (forResult.intent.getComponent() == null) {
                    elsewhere.add(forResult.intent);
                    askers.put(forResult.intent, top);
                } else {
                    start(forResult.intent, top, forResult.requestCode);
                }
                changed = true;
                continue;
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() == null) {
                elsewhere.add(next);
                changed = true;
                continue;
            }
            if (next != null) {
                start(next, null, -1);
                changed = true;
                continue;
            }
            Intent service = shadowOf(app).getNextStartedService();
            if (service != null) {
                runService(service);
                changed = true;
                continue;
            }
            // Walks from the top down, so removing index i leaves the indices still to visit
            // unchanged.
            for (int i = stack.size() - 1; i >= 0; i--) {
                Entry entry = stack.get(i);
                Activity activity = entry.controller.get();
                if (activity.isFinishing()) {
                    stack.remove(i);
                    entry.controller.pause().stop().destroy();
                    // A result goes back only to a caller that asked for one (request code 0 or
                    // more) and is not finishing itself.
                    if (entry.caller != null && entry.requestCode >= 0 && !entry.caller.isFinishing()) {
                        ShadowActivity shadow = shadowOf(activity);
                        shadowOf(entry.caller).receiveResult(entry.intent, shadow.getResultCode(), shadow.getResultIntent());
                    }
                    // i equals the new size only when the removed screen was the top one. The
                    // screen beneath it is then on screen again.
                    if (i == stack.size() && !stack.isEmpty()) {
                        Entry uncovered = stack.get(stack.size() - 1);
                        if (uncovered.stopped) {
                            uncovered.stopped = false;
                            uncovered.controller.restart();
                        }
                        uncovered.controller.resume();
                    }
                    changed = true;
                }
            }
        }
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder("screens:");
        for (Entry entry : stack) {
            Activity a = entry.controller.get();
            out.append(' ').append(a.getClass().getSimpleName()).append(a.isFinishing() ? "(finishing)" : "");
        }
        return out.toString();
    }

    /**
     * Runs a started IntentService's work on a worker thread of its own, as the system does. Other
     * services (a library's location service, say) belong to no screen and are only kept as started.
     */
    @SuppressWarnings("unchecked")
    private void runService(Intent intent) {
        try {
            Class<?> named = Class.forName(intent.getComponent().getClassName());
            // Other services are only recorded, as started, in elsewhere().
            if (!android.app.IntentService.class.isAssignableFrom(named)) {
                elsewhere.add(intent);
                return;
            }
            Class<? extends android.app.IntentService> type = (Class<? extends android.app.IntentService>) named;
            // Only create() is driven; the work then runs on a thread that is never joined. The
            // sleeps in settle give it real time.
            android.app.IntentService service = Robolectric.buildIntentService(type, intent).create().get();
            // Looked up on IntentService, but invoke dispatches to the subclass's override.
            java.lang.reflect.Method work = android.app.IntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
            work.setAccessible(true);
            Thread worker = new Thread(() -> {
                try {
                    work.invoke(service, intent);
                } catch (ReflectiveOperationException e) {
                    // A failure in the app's work (an InvocationTargetException) is printed and
                    // ends only that thread.
                    e.printStackTrace();
                }
            });
            worker.start();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The view with this id name, or else the first shown view whose text is this text. */
    public View find(String idOrText) {
        // Windows are searched in the order roots() gives, so a dialog's view is found before the
        // activity's view beneath it.
        for (View root : roots()) {
            // 0 when no id has this name; then only text can match.
            int id = app.getResources().getIdentifier(idOrText, "id", app.getPackageName());
            // On screen first, then in the screen's column (below the fold of a list), then anywhere.
            for (int reach = 0; reach < 3; reach++) {
                // At each reach, a match by id comes before a match by text.
                View view = id == 0 ? null : findShown(root, id, reach);
                if (view == null) {
                    view = findText(root, idOrText, reach);
                }
                if (view != null) {
                    return view;
                }
            }
        }
        throw new IllegalArgumentException("Nothing on screen is " + idOrText);
    }

    /** The shown view with this id: screens that stack fragments keep hidden copies of the same ids. */
    private static boolean within(View view, int reach) {
        // Reach 0: some part of the view is visible in its window. Reach 1: its left edge lies
        // within the window's width, at any height. This catches rows below the fold, but not a
        // neighbouring page to the side. Reach 2: anywhere.
        if (reach == 0) {
            return view.getGlobalVisibleRect(new android.graphics.Rect());
        }
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return reach == 2 || at[0] >= 0 && at[0] < view.getRootView().getWidth();
    }

    private static View findShown(View view, int id, int reach) {
        // A hidden or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id && within(view, reach)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findShown(group.getChildAt(i), id, reach);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View findText(View view, String text, int reach) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The whole text must match exactly.
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))
                && within(view, reach)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are searched last-first, so the one drawn on top wins.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = findText(group.getChildAt(i), text, reach);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A finger's tap on the middle of the view, delivered to its window as touch events. */
    public AppHost tap(String idOrText) {
        View view = find(idOrText);
        try {
            // The app's double-tap guard reads the wall clock; a user's taps are further apart than the host's.
            set("cn.renneno.sbaselib.utils.Utils", "lastClickTime", 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Waits at most 1000 ms, in 50 ms steps, for the view to be laid out.
        for (int t = 0; t < 1000 && (view.getWidth() == 0 || view.isLayoutRequested()); t += 50) {
            settle(50);
        }
        // A person scrolls to what is below the screen's edge before tapping it.
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        settle(50);
        int[] at = new int[2];
        // Uses the position in the window, not on screen, because the events go to that window's
        // root view.
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        long now = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent down = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
        // Down and up are 50 ms apart and at the same spot, so the gesture reads as a tap.
        android.view.MotionEvent up = android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        // As long as a person takes to look again: page animations end meanwhile.
        settle(800);
        return this;
    }

    public AppHost type(String id, String text) {
        ((EditText) find(id)).setText(text);
        settle(100);
        return this;
    }

    public AppHost back() {
        // Calls onBackPressed directly, so onKeyDown is never called. A screen's getCloseWarning
        // therefore does not stop it.
        current().onBackPressed();
        settle(300);
        return this;
    }

    /** The windows on screen, from the activity's up to the newest dialog. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                // Each dialog goes before the ones added earlier, and the activity's window goes
                // last.
                roots.add(0, dialog.getWindow().getDecorView());
            }
        }
        if (current() != null) {
            roots.add(current().getWindow().getDecorView());
        }
        return roots;
    }

    /** The texts shown: the activity's, each open dialog's, and the toasts since the last call. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        List<View> roots = roots();
        // Reads roots backwards: the activity's texts first, then the dialogs'.
        for (int i = roots.size() - 1; i >= 0; i--) {
            collect(roots.get(i), texts);
        }
        int toasts = shadowOf(app).getShownToasts().size();
        // Several new toasts still add only one line, with the latest toast's text.
        if (toasts > toastsSeen) {
            texts.add("[toast] " + ShadowToast.getTextOfLatestToast());
        }
        toastsSeen = toasts;
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            CharSequence text = tv.getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            } else if (view instanceof EditText && tv.getHint() != null) {
                texts.add("[" + tv.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the activity's window and the dialogs over it into a PNG. */
    public File screenshot(File file) throws IOException {
        View decor = current().getWindow().getDecorView();
        // At least 1 by 1, because createBitmap rejects a size of 0 before the first layout.
        int width = Math.max(decor.getWidth(), 1);
        int height = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White first, so parts the window leaves transparent come out white in the PNG.
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                View window = dialog.getWindow().getDecorView();
                // Each dialog dims everything drawn before it, by black at alpha 0x66 (about 40%).
                canvas.drawColor(0x66000000);
                canvas.save();
                // Each dialog is centred. For example, a 1080-wide screen and an 800-wide dialog
                // give a left offset of 140. Bottom-sheet dialogs are centred too.
                canvas.translate((width - window.getWidth()) / 2f, (height - window.getHeight()) / 2f);
                window.draw(canvas);
                canvas.restore();
            }
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
