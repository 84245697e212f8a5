/*
 * Game root. It loads the robot texture atlas synchronously and then the sounds, and builds the
 * play screen and the background picker over that same atlas. The play screen is shown first. The
 * activity and the picker are kept so that screens can reach them through the game.
 */
package com.example.takinghahayaya.game;

import telletor.imageAssets;
import telletor.soundAssets;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.example.takinghahayaya.LibgdxActivity;
import com.example.takinghahayaya.screen.BgCutoverScreen;
import com.example.takinghahayaya.screen.PlayScreen;

public class MyGame extends Game {
    private LibgdxActivity activity;
    private BgCutoverScreen bgCutover;

    public MyGame(LibgdxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void create() {
        imageAssets.manager = new AssetManager();
        imageAssets.manager.load("image/robot.atlas", TextureAtlas.class);
        // finishLoading blocks until the atlas is ready, so the get below never asks for an asset
        // that has not loaded.
        imageAssets.manager.finishLoading();
        TextureAtlas atlas = imageAssets.manager.get("image/robot.atlas", TextureAtlas.class);
        soundAssets.load();

        PlayScreen playScreen = new PlayScreen(this, atlas);
        bgCutover = new BgCutoverScreen(playScreen, atlas);
        setScreen(playScreen);
    }

    public LibgdxActivity getActivity() {
        return activity;
    }

    public BgCutoverScreen getBgCutover() {
        return bgCutover;
    }
}
