/*
 * Tests the rules behind the robot and the screens. They cover when the sound gate lets a new
 * sound play and how score maps to level and badge count at band edges. They also check where
 * button rows wrap on narrow and wide screens, the robot's hit regions and background scaling, the
 * network codes of test_net, and the clip chains of actorStatusTool.
 */
package com.example.takinghahayaya;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.example.takinghahayaya.actor.BgActor;
import com.example.takinghahayaya.actor.RobotActor;
import com.example.takinghahayaya.screen.PlayScreen;
import com.example.takinghahayaya.tool.actorStatusTool;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import telletor.imageAssets;
import telletor.soundAssets;
import telletor.state;

import static org.robolectric.Shadows.shadowOf;

/** The rules the robot, the buttons and the screens rest on, on the default 320x470 screen. */
public class RulesTest extends GameTestBase {
    /**
     * Returns the atlas MyGame loaded, which exists only after start().
     */
    static TextureAtlas atlas() {
        return imageAssets.manager.get("image/robot.atlas", TextureAtlas.class);
    }

    @Test
    public void soundGateOpensOnStopOnly() {
        start();
        // Stopping sound 0 opens the gate, and playing 6 closes it again, so sound 5 is refused
        // until 6 is stopped.
        soundAssets.stopSound(0);
        soundAssets.playSound(6);
        soundAssets.playSound(5);
        assertTrue(logged("play sound/lianhong.ogg volume 1.0"));
        assertFalse(logged("loop sound/heyinliao.ogg"));
        soundAssets.stopSound(6);
        soundAssets.playSound(5);
        assertTrue(logged("loop sound/heyinliao.ogg"));

        soundAssets.stopSound(5);
        soundAssets.playSound(99);//an unmapped id closes the gate too
        soundAssets.playSound(7);
        soundAssets.stopAllMusic();//none of its four playing: still closed
        soundAssets.playSound(7);
        assertFalse(logged("play sound/dakeshui.mp3"));
        // With the guitar track playing, stopAllMusic stops it and reopens the gate, so sound 7
        // now plays.
        soundAssets.jitaSound.play();
        soundAssets.stopAllMusic();
        soundAssets.playSound(7);
        assertTrue(logged("play sound/dakeshui.mp3"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void levelAndBadgesAtBandEdges() {
        network(ConnectivityManager.TYPE_WIFI);
        state.CouponShow = 1;//the coupon path copies each new level into state.level
        start();
        // The level is cleared after the start, so each case's level comes only from its own
        // score.
        state.level = 0;
        // score, level, badges
        int[][] cases = {{3, 0, 0}, {4, 1, 1}, {10, 1, 1}, {11, 1, 2}, {30, 1, 3}, {31, 2, 1}, {200, 7, 2}, {201, 7, 3}};
        for (int[] c : cases) {
            state.levelScore = c[0];
            // Each case builds and draws a new PlayScreen on the running game, which is where the
            // level is worked out from levelScore.
            new PlayScreen(PlayScreen.getGame(), atlas()).getStage().draw();
            Bitmap frame = Gdx.graphics.frame;
            int badges = 0;
            for (int i = 0; i < 3; i++) {
                // Badge slots sit 45 pixels apart from x 8 at y 24; a slot counts as a badge when
                // its pixel differs from the background at (300, 24).
                if (frame.getPixel(8 + 45 * i, 24) != frame.getPixel(300, 24)) badges++;
            }
            assertEquals("score " + c[0], c[1], state.level);
            assertEquals("score " + c[0], c[2], badges);
        }
    }

    @Test
    @Config(qualifiers = "w240dp-h400dp-mdpi")
    public void narrowScreenWrapsTheRowAfterTheLaughButton() {
        // At mdpi this screen is 240 by 400 pixels. The laugh button is the fifth slot of the
        // bottom row, and the row above has nothing in its second slot and loop in its third.
        network(ConnectivityManager.TYPE_WIFI);
        start();
        tap(200, 375);//row 1, fifth slot
        assertEquals(28, state.flag);
        tap(80, 335);//row 2, second slot: empty
        // No dialog at all follows the empty slot, so the title checked next can only come from
        // the loop button.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        tap(120, 335);//row 2, third slot: loop
        assertEquals("购买提示", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // Declining leaves payment off.
        click(DialogInterface.BUTTON_NEGATIVE);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void wideScreenPutsLoopOnTheSecondRow() {
        // At xhdpi, 360 by 640 dp is 720 by 1280 pixels, so a tap at y 1125 falls in the second
        // row from the bottom.
        start();
        tap(160, 1125);//720x1280: row 2, second slot
        assertEquals("购买提示", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        click(DialogInterface.BUTTON_NEGATIVE);
    }

    @Test
    public void robotHitRegionsAndBackgroundCover() {
        start();
        // A robot actor built on its own, outside any stage. hit takes the actor's local
        // coordinates with y up, so h * 0.9 is near its top.
        RobotActor robot = new RobotActor("robot", atlas());
        float w = robot.width, h = robot.height;
        assertSame(robot, robot.hit(w / 2, h * 0.9f));
        assertEquals(1, state.flag);
        // Each region also sets loop_play: 99 for the head, 2 for the eyes and 1 for the mouth.
        assertEquals(99, state.loop_play);
        robot.hit(w * 0.75f, h / 2);
        assertEquals(2, state.flag);
        assertEquals(2, state.loop_play);
        robot.hit(w / 2, h / 6);
        assertEquals(3, state.flag);
        assertEquals(1, state.loop_play);
        robot.hit(w * 0.1f, h / 2);
        assertEquals(6, state.flag);
        assertSame(robot, robot.hit(w * 0.1f, h * 0.9f));//top corner beside the head: claimed, nothing plays
        assertEquals(0, state.flag);
        state.flag = 6;
        // A point outside the actor returns null and still clears the flag.
        assertNull(robot.hit(-1, h / 2));
        assertEquals(0, state.flag);

        // 96x160 into 320x470: the larger ratio, 320/96, covers the screen
        BgActor cover = new BgActor("bg", "background1", atlas());
        assertEquals(320, cover.width, 0.01);
        // 160 * 320 / 96 = 533.33, taller than the 470-pixel screen, so the image overflows
        // vertically rather than leaving a gap.
        assertEquals(533.33, cover.height, 0.01);
        state.flag = 5;
        // The overload taking two numbers keeps the region's 96-pixel width, and constructing it
        // clears flag 5 to 0.
        BgActor unscaled = new BgActor("bg", "background1", 0, 0, atlas());
        assertEquals(96, unscaled.width, 0);
        assertEquals(0, state.flag);
    }

    @Test
    public void networkAnswers() {
        start();
        network(ConnectivityManager.TYPE_WIFI);
        assertEquals(1, activity.test_net());
        network(ConnectivityManager.TYPE_MOBILE);
        assertEquals(2, activity.test_net());
        // Any connected type other than Wi-Fi or mobile, such as Ethernet, gives 3.
        network(ConnectivityManager.TYPE_ETHERNET);
        assertEquals(3, activity.test_net());
        WifiManager wifi = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(false);
        network(-1);
        // With no network, test_net gives 4 and turns Wi-Fi back on.
        assertEquals(4, activity.test_net());
        assertTrue(wifi.isWifiEnabled());
    }

    @Test
    public void sequencesEnd() {
        actorStatusTool tool = new actorStatusTool();
        // Pairs of flag and expected next flag. Steps inside a chain advance, 5 goes to 8 and 27
        // to 29, while chain ends (8, 13, 29) and flags outside any chain (1, 28, 31) give 0.
        int[][] steps = {{5, 8}, {8, 0}, {10, 11}, {12, 13}, {13, 0}, {16, 17}, {26, 27}, {27, 29}, {28, 0}, {29, 0}, {1, 0}, {31, 0}};
        // The message names the flag, so a failure shows which step differed.
        for (int[] s : steps) assertEquals("after " + s[0], s[1], tool.nextAnimation(s[0]));
    }
}
