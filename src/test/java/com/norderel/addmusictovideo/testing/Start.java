package com.norderel.addmusictovideo.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Starts the app as a phone does, under Robolectric: grants the permissions, puts the media store
 * over media.dir in place, launches the launcher activity of the manifest (with the manifest's
 * application), and follows the app from screen to screen, saving a PNG of each screen under
 * target/screens/ (the system property screens.dir). The runner's class needs
 * {@code @GraphicsMode(NATIVE)} for real pictures.
 */
public final class Start {

    /** Robolectric qualifiers for a phone-sized screen. */
    public static final String SCREEN = "w360dp-h640dp-xhdpi";

    /** Activities started and not yet gone, the newest last. */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final File screens = new File(System.getProperty("screens.dir", "target/screens"));
    private int shots;

    /** The phone: permissions granted, media store over media.dir (see Device). */
    public Start() {
        this(null);
    }

    /** The phone, with the media store over the given folder. */
    public Start(File mediaDir) {
        Device.grantPermissions();
        Device.installMediaStore(mediaDir);
        screens.mkdirs();
        forgetFileProviderRoots();
        startProcessLifecycle();
        // The native graphics' NIO class references are set up here, on the main thread: left to
        // the first of several image loader threads decoding at once, it aborted the JVM at times
        // ("JniConstants: Class not found: java/nio/DoubleBuffer").
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4));
    }

    /**
     * FileProvider keeps each authority's roots in a static cache, made from the storage folders of
     * the first test that shared a file; each test has folders of its own.
     */
    private static void forgetFileProviderRoots() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The process lifecycle (ProcessLifecycleOwner, which the app-open ad manager watches) of a
     * fresh process: a phone creates androidx.startup's provider of the manifest as the app
     * starts, Robolectric only when asked. androidx.startup and the process lifecycle are one per
     * process (static), made in the first test; each test is a new process.
     */
    private static void startProcessLifecycle() {
        try {
            Field initializer = AppInitializer.class.getDeclaredField("sInstance");
            initializer.setAccessible(true);
            initializer.set(null, null);
            Object owner = ProcessLifecycleOwner.get();
            for (String counter : new String[] {"startedCounter", "resumedCounter"}) {
                Field field = ProcessLifecycleOwner.class.getDeclaredField(counter);
                field.setAccessible(true);
                field.setInt(owner, 0);
            }
            for (String sent : new String[] {"pauseSent", "stopSent"}) {
                Field field = ProcessLifecycleOwner.class.getDeclaredField(sent);
                field.setAccessible(true);
                field.setBoolean(owner, true);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Robolectric.setupContentProvider(InitializationProvider.class);
    }

    /** The launcher activity that the manifest names (MAIN / LAUNCHER). */
    public static Class<? extends Activity> launcherActivity() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(Device.app().getPackageName());
        List<ResolveInfo> found = Device.app().getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) throw new IllegalStateException("The manifest names no MAIN/LAUNCHER activity");
        return activityClass(found.get(0).activityInfo.name);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(String name) {
        try {
            return (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("No activity class " + name, e);
        }
    }

    /** Launches the launcher activity as the home screen does, and saves its screen. */
    public Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(Device.app(), launcherActivity()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return open(main);
    }

    /** Builds, creates and resumes the activity an intent names (on top of the current one). */
    public Activity open(Intent intent) {
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        // A finishing activity is paused too before the next one comes up, as on a phone.
        if (below != null) below.pause();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass(intent.getComponent().getClassName()), intent);
        stack.add(controller);
        controller.setup();
        if (below != null) {
            below.stop();
            if (below.get().isFinishing()) {
                below.destroy();
                stack.remove(below);
            }
        }
        idle();
        screenshot(controller.get().getClass().getSimpleName());
        return controller.get();
    }

    /** The activity on top. */
    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs what the main thread has due now. */
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets time pass until the condition holds (checked between steps of 50 ms of the main
     * thread's clock, while background threads run in real time), at most timeoutMs of real time.
     */
    public boolean waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return true;
    }

    /**
     * Waits for the app to start another activity of its own (or to finish the current one) and
     * follows it: the new activity is built and resumed (or the one below is resumed again), its
     * screen saved. Returns the activity now on top, or null when nothing happened in time.
     * Intents for other apps (browser, share, mail) are passed over.
     */
    public Activity next(long timeoutMs) {
        Intent[] started = new Intent[1];
        boolean moved = waitFor(() -> {
            Intent intent;
            while ((intent = shadowOf(Device.app()).getNextStartedActivity()) != null) {
                if (intent.getComponent() == null) {
                    ResolveInfo info = Device.app().getPackageManager().resolveActivity(intent, 0);
                    if (info == null || !info.activityInfo.packageName.equals(Device.app().getPackageName())) {
                        System.out.println("[start] passed over " + intent);
                        continue;
                    }
                    intent.setClassName(Device.app(), info.activityInfo.name);
                }
                started[0] = intent;
                return true;
            }
            return current() != null && current().isFinishing();
        }, timeoutMs);
        if (!moved) return null;
        if (started[0] != null) return open(started[0]);
        return back();
    }

    /** The current activity, finishing, goes; the one below comes back (its result delivered). */
    private Activity back() {
        ActivityController<? extends Activity> top = stack.remove(stack.size() - 1);
        top.pause().stop().destroy();
        if (stack.isEmpty()) return null;
        ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
        try {
            shadowOf(below.get()).receiveResult(top.getIntent(), shadowOf(top.get()).getResultCode(), shadowOf(top.get()).getResultIntent());
        } catch (RuntimeException notForResult) {
            // it wasn't started for a result
        }
        below.restart().resume();
        idle();
        screenshot(below.get().getClass().getSimpleName());
        return below.get();
    }

    /** The user presses Back. */
    public Activity pressBack() {
        current().onBackPressed();
        idle();
        return current().isFinishing() ? back() : current();
    }

    /**
     * The user leaves the app (Home: the screen on top is paused and stopped, the ones below are
     * stopped already), lets a second go by, and comes back to it from the recent apps. Returns
     * the activity on top.
     */
    public Activity leaveAndComeBack() {
        ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
        top.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        top.restart().resume();
        idle();
        screenshot(top.get().getClass().getSimpleName());
        return top.get();
    }

    /** The view with this id in the dialog on top, if one shows, else in the current activity. */
    public View view(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        return view != null ? view : current().findViewById(id);
    }

    /** The user taps the view with this id (see view()). */
    public void click(int id) {
        View view = view(id);
        if (view == null) throw new IllegalStateException("No view " + Device.app().getResources().getResourceName(id) + " on screen");
        view.performClick();
        idle();
    }

    /**
     * The user puts a finger on the view at (x, y0), in its own coordinates, moves it to y1 in ten
     * steps and lifts it. Frames come as on a phone between the steps: a drag-and-drop list posts
     * work every frame while a finger is down, and each frame moves the clock on, so idle() would
     * never end; the frames due within 20 ms of each step are run one by one instead. (A paused
     * ShadowChoreographer lost its frames: the list was never laid out again during the drag.)
     */
    public void drag(View view, float x, float y0, float y1) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y0, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y0 + (y1 - y0) * i / 10, 0));
            long end = SystemClock.uptimeMillis() + 20;
            for (long next; (next = looper.getNextScheduledTaskTime().toMillis()) != 0 && next <= end; ) looper.runOneTask();
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y1, 0));
        idle();
    }

    /**
     * Saves a PNG of the current screen (the activity's window, and a dialog on top of it) as
     * NN-name.png; returns the file.
     */
    public File screenshot(String name) {
        View decor = current().getWindow().getDecorView();
        Bitmap bitmap = draw(decor, decor.getWidth(), decor.getHeight());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            View top = dialog.getWindow().getDecorView();
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(0x99000000);
            Bitmap over = draw(top, top.getWidth(), top.getHeight());
            canvas.drawBitmap(over, (bitmap.getWidth() - over.getWidth()) / 2f, (bitmap.getHeight() - over.getHeight()) / 2f, null);
        }
        File file = new File(screens, String.format("%02d-%s.png", ++shots, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.out.println("[start] screen " + file);
        return file;
    }

    private static Bitmap draw(View view, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }
}
