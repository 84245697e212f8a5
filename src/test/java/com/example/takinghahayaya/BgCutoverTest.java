/*
 * Native-graphics test of the background picker. It opens the picker from the play screen and
 * steps the help overlay through its four states, checking pixel colours. It then picks a
 * background and checks that the play screen shows it and takes touches again.
 */
package com.example.takinghahayaya;

import com.badlogic.gdx.Gdx;
import com.example.takinghahayaya.game.MyGame;
import com.example.takinghahayaya.screen.BgCutoverScreen;
import com.example.takinghahayaya.screen.PlayScreen;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import telletor.state;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BgCutoverTest extends GameTestBase {
    static int pixel(int x, int y) {
        return Gdx.graphics.frame.getPixel(x, y);
    }

    @Test
    public void pickedBackgroundShowsOnThePlayScreen() {
        start();
        tap(BGCHANGE);
        MyGame game = (MyGame) PlayScreen.getGame();
        assertTrue(game.getScreen() instanceof BgCutoverScreen);

        // the help button steps through help1, help2, about and none
        int none = pixel(240, 400), help1, help2, about;
        // Taps are y-down screen pixels, so (32, 438) sits near the bottom-left, on the help
        // button placed 12 pixels from the corner.
        tap(32, 438);
        assertNotEquals(none, help1 = pixel(240, 400));
        tap(32, 438);
        assertNotEquals(help1, help2 = pixel(240, 400));
        tap(32, 438);
        assertNotEquals(help2, about = pixel(240, 400));
        assertNotEquals(none, about);
        tap(32, 438);
        assertEquals(none, pixel(240, 400));

        // background7: third in the second row of four
        int background7 = pixel(196, 184);
        // The button is tapped on the spot whose colour was read; the play screen then shows that
        // same colour at (5, 200).
        tap(196, 184);
        assertTrue(game.getScreen() instanceof PlayScreen);
        assertEquals(background7, pixel(5, 200));
        // A head tap sets the flag, so input is back on the play stage.
        tap(160, 100);//头
        assertEquals(1, state.flag);
    }
}
