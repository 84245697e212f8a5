/*
 * Tests of the level-up coupon and the update prompt. Each test sets the play count in preferences
 * so that the next start reaches a chosen score, and turns on the coupon through state.CouponShow.
 * It then checks whether a level marker file is written under external storage and whether Ad1 is
 * launched.
 */
package com.example.takinghahayaya;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import telletor.state;

import static org.robolectric.Shadows.shadowOf;

public class AdTest extends GameTestBase {
    /**
     * Stores times - 1 because onCreate adds one, so playedBefore(4) makes the next start's count
     * and score 4.
     */
    static void playedBefore(int times) {
        RuntimeEnvironment.getApplication().getSharedPreferences("takinghahayaya", 0).edit()
                .putInt("playtimes", times - 1).commit();
    }

    @Test
    public void levelCouponOncePerLevelThenUpdatePrompt() {
        network(ConnectivityManager.TYPE_WIFI);
        state.CouponShow = 1;//as the back-end sets it
        playedBefore(4);
        // Score 4 is level 1, so this start writes the level-1 marker and launches Ad1.
        start();
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Android/data/talkinghhyy/level1").exists());
        Intent ad = shadowOf(activity).getNextStartedActivity();
        assertEquals(Ad1.class.getName(), ad.getComponent().getClassName());
        Ad1 coupon = Robolectric.buildActivity(Ad1.class, ad).setup().get();
        String text = ((TextView) ((ViewGroup) coupon.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
        // The coupon text must name level 1, the giver and the link taken from state.
        assertTrue(text, text.contains("1级") && text.contains(state.Couponer) && text.contains(state.CouponerUrl));
        // Back finishes the coupon activity.
        coupon.onBackPressed();
        assertTrue(coupon.isFinishing());
        controller.pause().stop().destroy();

        // The second start stays at level 1 with its marker already written, so no coupon is
        // expected. The non-empty appPath brings up the update prompt instead, and confirming it
        // sets patched and xx to 1.
        state.appPath = "/sdcard/update.apk";
        start();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("更新提示", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(state.patched);
        assertEquals(1, state.xx);
    }

    @Test
    public void noCouponAtLevelZero() {
        network(ConnectivityManager.TYPE_WIFI);
        state.CouponShow = 1;
        // Score 3 is level 0, so no coupon appears and the data directory is never created.
        playedBefore(3);
        start();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Android/data/talkinghhyy").exists());
    }
}
