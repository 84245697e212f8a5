/*
 * Robolectric tests of the activity's services as the game's buttons use them. They cover the
 * purchase dialog and its payment result, the toasts and Wi-Fi switch-on with no network, the
 * birthday picker and its effect on the next start, and the level badge drawn after repeated
 * starts. GameTestBase starts the activity, sets the network, taps button centres and presses
 * dialog buttons.
 */
package com.example.takinghahayaya;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import com.badlogic.gdx.Gdx;
import com.iapppay.IAppPay;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import telletor.state;

import static org.robolectric.Shadows.shadowOf;

public class ActivityTest extends GameTestBase {
    /**
     * Returns the title of the most recently shown alert dialog.
     */
    static String latestTitle() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }

    /**
     * Reads the music stream volume straight from AudioManager, to compare with what the game
     * sets.
     */
    int volume() {
        return ((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    @Test
    public void purchaseGoesToBillingThatAnswersUnpaid() {
        start();
        network(ConnectivityManager.TYPE_WIFI);
        tap(XZ);
        assertEquals("购买提示", latestTitle());
        // Payment answers unpaid, as reset before each test, so confirming reaches callIaapay's
        // failure toast.
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertFalse(state.payed);
        tap(XZ);
        // Declining the dialog leaves payment off and the robot idle.
        click(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(state.payed);
        assertEquals(0, state.flag);

        // From here payment answers paid, so confirming the loop button's dialog sets state.payed.
        IAppPay.setPaid(true);
        tap(LOOP);
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(state.payed);
        int volume = volume();
        tap(XZ);
        // Once paid, the buttons play instead of prompting. XZ gives flag 15, LOOP gives flag 1 at
        // half the starting volume, MUSIC gives 31 at a third, and HYL restores it. The division
        // is integer, so a volume of 15 becomes 7 and then 5.
        assertEquals(15, state.flag);
        tap(LOOP);
        assertEquals(1, state.flag);
        assertEquals(volume / 2, volume());
        tap(MUSIC);
        assertEquals(31, state.flag);
        assertEquals(volume / 3, volume());
        tap(HYL);
        assertEquals(volume, volume());
    }

    @Test
    public void noNetworkShowsTipsAndSwitchesWifiOn() {
        start();
        WifiManager wifi = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(false);
        // With no active network, test_net returns 4 and turns Wi-Fi back on, which the test
        // checks after having switched Wi-Fi off.
        network(-1);
        tap(XZ);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("高级功能付费需要使用数据网络"));
        assertFalse(state.net);
        assertTrue(wifi.isWifiEnabled());
        tap(BIRTHDAY);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("设置生日需要使用数据网络"));
        // Without a network the birthday picker is never opened.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void birthdaySetTodayPlaysTheMusicButtonAtTheNextStart() {
        start();
        network(ConnectivityManager.TYPE_MOBILE);
        tap(BIRTHDAY);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar today = Calendar.getInstance();
        // Only today's month and day matter for the next start; the year is set so the test can
        // check that it was stored.
        dialog.updateDate(2010, today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        run(100);
        assertEquals(today.get(Calendar.MONTH) + 1, state.m_month);

        // Destroying the activity and clearing the state fields means the next start must read the
        // birthday back from preferences.
        controller.pause().stop().destroy();
        state.m_year = state.m_month = state.m_day = 0;
        ShadowDialog.reset();
        start();
        assertEquals(2010, state.m_year);
        // A stored birthday matching today makes the next start act on the music button, which,
        // while unpaid, shows the purchase prompt.
        assertEquals("购买提示", latestTitle());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void fifthStartShowsOneLevelBadge() {
        // Starts one to four score 0 to 3, below the first level, so the badge spot at (8, 24)
        // matches the background at (300, 24).
        for (int i = 1; i <= 4; i++) {
            start();
            assertEquals(i - 1, state.levelScore);
            controller.pause().stop().destroy();
        }
        Bitmap frame = Gdx.graphics.frame;
        assertEquals(frame.getPixel(300, 24), frame.getPixel(8, 24));
        // The fifth start scores 4, which is level 1. One badge at x 8 now differs from the
        // background, while the second slot at x 53 (8 + 45) still matches it.
        start();
        frame = Gdx.graphics.frame;
        int bg = frame.getPixel(300, 24);
        assertNotEquals(bg, frame.getPixel(8, 24));
        assertEquals(bg, frame.getPixel(53, 24));
    }
}
