/*
 * Starts the game and reads pixels of Gdx.graphics.frame: the background is not black and matches
 * far apart, APPLE is at one spot, BUTTON_UP is inside ten buttons, and background shows where no
 * button is. It also checks that threads.recordPlayThread is running.
 */
package com.example.takinghahayaya;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.badlogic.gdx.Gdx;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import telletor.threads;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h533dp-hdpi")
public class StartTest extends GameTestBase {
    static final int APPLE = 0xFFD32F2F, BUTTON_UP = 0xFFB0C4DE;

    @Test
    public void launcherPutsPlayScreenUpWithItsActors() {
        start();
        Bitmap frame = Gdx.graphics.frame;
        // w320dp at hdpi is 320 × 1.5 = 480 pixels wide.
        assertEquals(480, frame.getWidth());
        int bg = frame.getPixel(240, 100);
        assertNotEquals(Color.BLACK, bg);
        assertEquals(bg, frame.getPixel(5, 600));
        assertEquals(APPLE, frame.getPixel(240, 343));
        // ten buttons, top-left corner inside each: six on the bottom row, three above, music on top
        int[][] buttons = {{35, 730}, {105, 730}, {175, 730}, {245, 730}, {315, 730}, {385, 730},
                {35, 660}, {105, 660}, {175, 660}, {35, 595}};
        // Corners are in bitmap pixels, y down; +8 puts the probe inside the button.
        for (int[] b : buttons) assertEquals(BUTTON_UP, frame.getPixel(b[0] + 8, b[1] + 8));
        // This point lies beyond the three buttons of that row, so it must show background.
        assertEquals(bg, frame.getPixel(455, 660));
        assertTrue(threads.recordPlayThread.isAlive());
    }
}
