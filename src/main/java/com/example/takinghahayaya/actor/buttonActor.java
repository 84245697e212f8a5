/*
 * Draws a button that is a fixed fraction of the screen width wide. A background picture (normal
 * or pressed) is drawn with an icon on top, in one rectangle. A touch inside the bounds sets flag
 * to 1, and draw then counts flag up so that the pressed picture shows for value frames before
 * returning to normal. Subclasses add their effect by overriding customAction, which hit calls
 * after marking the button pressed.
 */
package com.example.takinghahayaya.actor;

import android.util.Log;

import telletor.soundAssets;
import telletor.state;
import telletor.threads;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * 底部按钮
 */
public class buttonActor extends Actor {
	TextureAtlas atlas;
	TextureRegion texture;
	TextureRegion texture1;
	TextureRegion texture2;//按钮按下
    int flag;//0代表未按下  其他代表按下
    private float R;
    int value;//显示延迟时间
    float scale;//比例
    String imageName;//按钮的顶部图片
    public buttonActor(String name, String textureFileName, TextureAtlas a){
        super(name);
        // The button is one R-th of the screen width wide. On a 480-pixel screen with R 8 it is 60
        // pixels wide.
        R = 8;
        imageName = textureFileName;
        atlas = a;
        ini(textureFileName);
    }
    public buttonActor(String name, String textureFileName, TextureAtlas a, int x, int y){
        super(name);
        R = 8;
        imageName = textureFileName;
        atlas = a;
        this.x = x;
        this.y = y;
        ini(textureFileName);
    }

    /**
     * Swaps the background pair and the icon, and resizes from the new icon with the current
     * scale. The position does not move.
     */
    public void settexture(String start, String end, String content){
        texture1 = atlas.findRegion(start);
        texture2 = atlas.findRegion(end);
        texture = atlas.findRegion(content);
        imageName = content;
        height = texture.getRegionHeight() * scale;
        width = texture.getRegionWidth() * scale;
    }
    private void ini(String textureFileName){
        texture1 = atlas.findRegion("button1");
        texture2 = atlas.findRegion("button2");
        texture = atlas.findRegion(textureFileName);
        // Scale comes from the icon region's width, so all three pictures are stretched to the
        // icon's proportions.
        scale = Gdx.graphics.getWidth()/R / texture.getRegionWidth();

        height = texture.getRegionHeight() * scale;
        width = texture.getRegionWidth() * scale;
        
        flag = 0;
        value = 3;
    }
    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        if(flag == 0){
            batch.draw(texture1 ,x, y, width, height);
        }else{
            batch.draw(texture2 ,x, y, width, height);
        }
        batch.draw(texture ,x, y, width, height);
        // With value 3, a press shows the pressed picture on three draws (flag 1, 2 and 3). The
        // third draw resets flag to 0.
        if(flag >= value ){
            flag = 0;
        }else if(flag >= 1){
            flag++;
        }
    }
    
    @Override
    public Actor hit(float x, float y) {
        //本actor点击时执行的事件
        Log.i("xy",x+" "+y+" name="+name+" imageName="+imageName);
        // A touch outside the bounds is not claimed, so the actors beneath get it.
        if(!(x>0 && x<this.width && y>0 && y<this.height)) {
            return null;
        }
        // If an automatic birthday song is pending, the press only clears that mark and leaves
        // recording running.
        if(!state.autoBirthdaySong){
            threads.recordPlayThread.setRecording(false);
        }else {
            state.autoBirthdaySong = false;
        }
        flag = 1;
        customAction();
        // Runs after customAction, so it stops the sound of whatever flag customAction left
        // behind.
        soundAssets.stopSound(state.flag);
        return this;
    }

    //由子类重写
    public void customAction() {
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public TextureRegion getTexture2() {
        return texture2;
    }

    public void setTexture2(TextureRegion texture2) {
        this.texture2 = texture2;
    }

    public float getR() {
        return R;
    }

    /**
     * Recomputes the size the same way ini does, from the current icon. The position is kept.
     */
    public void setR(float r) {
        R = r;
        scale = Gdx.graphics.getWidth()/R / texture.getRegionWidth();
        height = texture.getRegionHeight() * scale;
        width = texture.getRegionWidth() * scale;
    }
}
