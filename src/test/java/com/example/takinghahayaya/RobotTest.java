/*
 * Tests the robot's touch regions and buttons on the play screen. The first test taps the head,
 * eyes, mouth, body and the free buttons, checking the flag and sound each one triggers and that
 * the flag returns to 0 once its clip ends. The second test pays, then samples the flag to record
 * the whole chain that follows each touch.
 */
package com.example.takinghahayaya;

import android.content.DialogInterface;

import com.badlogic.gdx.Gdx;
import com.iapppay.IAppPay;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import telletor.state;

/** Touches on the apple and the buttons, as a player makes them on the default 320x470 screen. */
public class RobotTest extends GameTestBase {

    /** A point of the apple (a square 4/7 of the screen wide, centred, 57 above the middle), from its top left. */
    static float[] apple(float fx, float fyFromTop) {
        // On 320x470 the apple is 182.86 wide and its left edge is at 68.57. Its top is at 470 -
        // (143.57 + 57 + 182.86) = 86.57 from the top, so the head point (0.5, 0.1) lands at about
        // (160, 104.9).
        float w = Gdx.graphics.getWidth(), h = Gdx.graphics.getHeight(), size = w * 4 / 7;
        return new float[]{(w - size) / 2 + size * fx, h - ((h - size) / 2 + 57 + size) + size * fyFromTop};
    }

    @Test
    public void touchesAndFreeButtons() {
        start();
        tap(apple(0.5f, 0.1f));//头
        assertEquals(1, state.flag);
        // Three seconds covers the head clip, after which the flag is back to 0.
        run(3000);
        assertEquals(0, state.flag);
        tap(apple(0.25f, 0.5f));//眼睛
        assertEquals(2, state.flag);
        run(2400);
        assertEquals(0, state.flag);
        tap(apple(0.5f, 0.9f));//嘴
        assertEquals(3, state.flag);
        run(2300);
        tap(apple(0.1f, 0.5f));//身体
        assertEquals(6, state.flag);
        assertTrue(logged("play sound/lianhong.ogg volume 1.0"));
        run(2100);

        tap(HYL);
        assertEquals(5, state.flag);
        assertTrue(logged("loop sound/heyinliao.ogg"));
        run(2200);
        // The drink clip is followed by 8 without another tap, as actorStatusTool maps 5 to 8.
        assertEquals(8, state.flag);
        run(2300);
        assertEquals(0, state.flag);
        assertTrue(logged("stop sound/heyinliao.ogg"));

        tap(HAHA);
        assertEquals(28, state.flag);
        assertTrue(logged("play sound/daxiao.ogg"));
        tap(KUN);
        assertEquals(7, state.flag);
        assertTrue(logged("play sound/dakeshui.mp3"));
        run(9000);

        // A tap on empty space sets the flag back to 0.
        tap(5, 5);//空白处
        assertEquals(0, state.flag);
    }

    /**
     * The highest state.repeat seen while sampling. It is static, so it keeps its value across
     * calls.
     */
    static int mostRepeats;

    /** Flags in the order they play, sampled every 50 ms until the robot is idle. */
    static List<Integer> sequence() {
        List<Integer> seen = new ArrayList<Integer>();
        seen.add(state.flag);
        // Appends each new flag until the flag reaches 0, which is appended last. A flag that
        // lasts less than one 50 ms step can be missed.
        while (state.flag != 0) {
            run(50);
            if (state.flag != seen.get(seen.size() - 1)) seen.add(state.flag);
            mostRepeats = Math.max(mostRepeats, state.repeat);
        }
        return seen;
    }

    @Test
    public void paidChain() {
        start();
        IAppPay.setPaid(true);
        tap(XZ);
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(state.payed);

        tap(apple(0.5f, 0.1f));
        List<Integer> chain = sequence();
        // Once paid, a head touch runs the whole chain: 10 to 13, 16 to 27 then 29, 5 then 8, then
        // 15, 31 and 7.
        assertEquals(Arrays.asList(1, 10, 11, 12, 13, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 29, 5, 8, 15, 31, 7, 0), chain);
        assertEquals(4, mostRepeats);//31 five times
        tap(apple(0.25f, 0.5f));
        // The eyes lead to 7 and the mouth to 28 before the robot goes idle.
        assertEquals(Arrays.asList(2, 7, 0), sequence());
        tap(apple(0.5f, 0.9f));
        assertEquals(Arrays.asList(3, 28, 0), sequence());
    }
}
