/*
 * Background picker screen. Its stage holds a full-screen background actor, ten background buttons
 * laid out in rows of four from the top, and a help button in the bottom-left corner. A background
 * button puts its texture on the play screen's background, switches the game back to that screen,
 * and hands input to the play stage alone. The help button cycles the overlay of this screen's
 * background actor.
 */
package com.example.takinghahayaya.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.example.takinghahayaya.actor.BgActor;
import com.example.takinghahayaya.actor.buttonActor;

/**
 * 切换背景: one button per background; the one touched is set on the play screen, which comes
 * back with the input.
 */
public class BgCutoverScreen implements Screen {
    private Stage stage;
    private BgActor bg;

    public BgCutoverScreen(final PlayScreen playScreen, TextureAtlas atlas) {
        stage = new Stage(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
        bg = new BgActor("bg", "bgcutover", atlas, 0);
        stage.addActor(bg);

        // 每行4个，从顶部排起
        int padding = Gdx.graphics.getWidth() / 25;
        for (int i = 1; i <= 10; i++) {
            final String bgStr = "background" + i;
            buttonActor b = new buttonActor("button_" + bgStr, bgStr, atlas) {

                @Override
                public void customAction() {
                    playScreen.getBg().setTexture(bgStr);
                    PlayScreen.getGame().setScreen(playScreen);

                    // A new multiplexer holding only the play stage replaces the current
                    // processor, so this screen's buttons stop receiving touches.
                    InputMultiplexer inputMultiplexer = new InputMultiplexer();
                    inputMultiplexer.addProcessor(playScreen.getStage());
                    Gdx.input.setInputProcessor(inputMultiplexer);
                }
            };
            b.setR(5);
            // The column is (i - 1) % 4 and the row is (i - 1) / 4. For example, background7 is
            // column 2, row 1, so its x is padding + 2 * (width + padding).
            b.x = padding + (i - 1) % 4 * (b.width + padding);
            // y is the bottom edge with y pointing up, so row 0 sits one button height plus
            // padding below the top, and each later row sits one more step lower.
            b.y = Gdx.graphics.getHeight() - (1 + (i - 1) / 4) * (b.height + padding);
            stage.addActor(b);
        }

        // 帮助: help1, help2, about, then none
        stage.addActor(new buttonActor("button_help", "help", atlas, padding, padding) {

            @Override
            public void customAction() {
                // The table is indexed by the current overlay and steps 0 to 1, 1 to 3, 3 to 2 and
                // 2 back to 0. An overlay value outside 0 to 3 throws.
                bg.overlay = new int[]{1, 3, 0, 2}[bg.overlay];
            }
        });
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        stage.act(delta);
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void show() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {
        stage.dispose();
    }

    public Stage getStage() {
        return stage;
    }
}
