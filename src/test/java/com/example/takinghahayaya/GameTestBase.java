/*
 * Base for the game tests. Before each test it resets the shared static state, and after each test
 * it stops the recording thread. It starts LibgdxActivity through a Robolectric controller,
 * advances the main looper's clock to run frames, and sends taps, network changes and dialog
 * clicks. Subclasses call start() first, because tap needs the activity and click needs a dialog
 * it has shown.
 */
package com.example.takinghahayaya;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.example.takinghahayaya.screen.PlayScreen;
import com.iapppay.IAppPay;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.time.Duration;

import telletor.state;
import telletor.threads;

import static org.robolectric.Shadows.shadowOf;

/** Starts the app as its launcher does, runs its frames on the looper clock, and taps the screen. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    // button centres on the default 320x470 screen (pixels from the top left)
    static final float[] HYL = {35, 440}, XZ = {85, 440}, HAHA = {235, 440}, KUN = {285, 440},
            BGCHANGE = {35, 390}, LOOP = {85, 390}, BIRTHDAY = {135, 390}, MUSIC = {35, 345};

    /**
     * Kept so that a test can pause, stop and destroy the activity before starting it again.
     */
    protected ActivityController<LibgdxActivity> controller;
    protected LibgdxActivity activity;

    @Before
    public void resetState() throws Exception {
        // a new process: no level left by an earlier PlayScreen
        Field level = PlayScreen.class.getDeclaredField("level");
        level.setAccessible(true);
        level.setInt(null, 0);
        // The state fields are static and shared by every test in the JVM, so each field a test
        // reads is reset here.
        state.flag = state.loop_play = state.repeat = state.cycle = state.xx = 0;
        state.payed = state.patched = state.autoBirthdaySong = false;
        state.net = true;
        state.CouponShow = state.newappState = state.rankNum = 0;
        state.appPath = "";
        // Payment answers unpaid unless a test changes it.
        IAppPay.setPaid(false);
    }

    @After
    public void stopListening() {
        // Turning recording off leaves the thread in its short sleep loop between tests.
        if (threads.recordPlayThread != null) threads.recordPlayThread.setRecording(false);
    }

    protected LibgdxActivity start() {
        // setup() creates, starts and resumes the activity and makes it visible, as a launcher
        // start would. The 500 ms of looper time then runs the game's first frames.
        controller = Robolectric.buildActivity(LibgdxActivity.class).setup();
        activity = controller.get();
        run(500);
        return activity;
    }

    protected static void run(long millis) {
        // idleFor advances the paused main looper's clock and runs everything that falls due,
        // which drives frames without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A touch at screen pixels, y down, then a few frames. */
    protected void tap(float x, float y) {
        // The game's view is the only child of the content frame.
        View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time make one tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        run(100);
    }

    protected void tap(float[] point) {
        tap(point[0], point[1]);
    }

    /** The active network: a ConnectivityManager type, or -1 for none. */
    protected static void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Passing null means no active network, which test_net reports as 4.
        shadowOf(cm).setActiveNetworkInfo(type < 0 ? null
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Presses a button of the latest alert dialog. */
    protected static void click(int which) {
        // Clicking the button runs the dialog's listener; 100 ms of looper time then lets the game
        // react.
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        run(100);
    }

    /** Whether the audio stand-in logged that play, loop or stop. */
    protected static boolean logged(String text) {
        // Only messages tagged gdx-audio are searched, and a match must equal the whole message.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("gdx-audio")) {
            if (item.msg.equals(text)) return true;
        }
        return false;
    }
}
