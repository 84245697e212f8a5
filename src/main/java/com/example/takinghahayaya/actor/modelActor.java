/*
 * Draws a still atlas image, such as an expression option, at a position derived from the screen
 * height and the constructor's arguments. It ignores touches by returning null from hit.
 * setTexture swaps the image in place without resizing.
 */
package com.example.takinghahayaya.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * 角色表情选择
 */
public class modelActor extends Actor {
    TextureAtlas atlas;
    TextureRegion modelName;//表情Action模型
    Texture texture,texture1,texture2;
    String[] animationName;//动画名
    Animation[] animation;//动画帧
    float[] frameTimes;//每一帧切换时间
    int[] frameCounts;//每个动画的帧数
    TextureRegion walksFrame[];//帧数组
    float stateTime = 0.0f;
    float scale;
    float timeCount;
    int temp;//控制动作的下一个
    int flagTemp;
    TextureRegion currentFrame;
    public modelActor(String name, String actionModelName, TextureAtlas a, float wid_x, float hei_y, int i) {
        super(name);
        atlas =a;
        modelName = atlas.findRegion(actionModelName);
        // A non-zero i places the image in slot i of a row from the left edge, each slot width
        // plus 2 pixels apart; wid_x plays no part here. With a width of 90, slot 3 starts at x
        // 184.
        if(i!=0){
            scale = 0.9f;
            height = modelName.getRegionHeight() * scale;
            width = modelName.getRegionWidth() * scale;
            x = (width+2)*(i-1);
            y = (Gdx.graphics.getHeight() - height)*hei_y - 2;
        }else {
            scale = 1.1f;
            height = modelName.getRegionHeight() * scale;
            width = modelName.getRegionWidth() * scale;
            // wid_x and hei_y are fractions of the free space, so 0.5 centres the image on that
            // axis.
            x = (Gdx.graphics.getWidth() - width) * wid_x;
            y = (Gdx.graphics.getHeight() - height) * hei_y;
        }
    }

    public modelActor(String name, String imageName, TextureAtlas atlas, float wid_x, float hei_y) {
        super(name);
        this.atlas =atlas;
        modelName = atlas.findRegion(imageName);
        scale = 0.9f;
        height = modelName.getRegionHeight() * scale;
        width = modelName.getRegionWidth() * scale;
        // Here wid_x is an absolute pixel position, not a fraction.
        x = wid_x;
        y =  (Gdx.graphics.getHeight() - height)*hei_y - 2;
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        batch.draw(modelName, x, y, width, height);
    }

    @Override
    public Actor hit(float x, float y) {
        return null;
    }

    public void setTexture(String s) {
        // The new region is drawn at the old width and height.
        modelName = atlas.findRegion(s);
    }
}
