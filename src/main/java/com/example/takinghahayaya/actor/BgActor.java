/*
 * Draws one atlas region as a full-size background and can lay a help or about picture over it in
 * the same rectangle. Each constructor looks up the region and then sizes the actor through one of
 * two ini methods: scaled to cover a box, or stretched to the whole screen. The public overlay
 * field picks the layer that draw adds on top. hit returns null, so the background never claims a
 * touch.
 */
package com.example.takinghahayaya.actor;

import telletor.state;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * 背景图片组件
 */
public class BgActor extends Actor{
	TextureRegion texture;
	TextureRegion textureHelp1;//帮助界面1
	TextureRegion textureHelp2;//帮助界面2
	TextureRegion textureAbout;//关于
	TextureAtlas atlas;

	public int overlay;
    //构造函数1  自适应图片大小
    public BgActor(String name, String textureFileName, TextureAtlas a){
        super(name);
        atlas = a;
        texture =atlas.findRegion(textureFileName);
        // Scales the image to cover the whole screen while keeping its aspect ratio, so one side
        // may run past the screen edge.
        ini(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
    }
    //构造函数2  全屏显示图片
    public BgActor(String name, String textureFileName, TextureAtlas a, int i){
        super(name);
        atlas = a;
        texture =  atlas.findRegion(textureFileName);
        // Stretches to exactly the screen size and loads all three overlay pictures.
        ini();
    }
    //构造函数3
    public BgActor(String name, String textureFileName, int wid, int hei, TextureAtlas a){
        super(name);
        atlas = a;
        texture = atlas.findRegion(textureFileName);
        // Centres a wid by hei box, not the scaled image. For example, on a 480x800 screen a
        // 400x300 box starts at x 40, y 250.
        x = (Gdx.graphics.getWidth()-wid)/2;
        y = (Gdx.graphics.getHeight()-hei)/2;
        ini(wid, hei);
    }
    //初始化界面
    private void ini(int wid, int hei){
        overlay = 0;
        textureHelp1 =  atlas.findRegion("help1");
        // The larger of the two ratios wins, so the image covers the box and overflows in the
        // other direction. A 200x100 region in a 400x400 box gives ratios 2 and 4, so scale 4 and
        // a size of 800x400.
        float widthScale = (float)wid / texture.getRegionWidth();
        float heightScale = (float)hei / texture.getRegionHeight();
        float scale = widthScale;
        if(heightScale > scale){
            scale = heightScale;
        }
        // The larger ratio is zero only when both requested sizes are zero; the image is then
        // drawn at its native size.
        if(scale==0){
            scale += 1;
        }
        width = texture.getRegionWidth() * scale;
        height = texture.getRegionHeight() * scale;
        // Resets the shared animation selector that RobotActor reads, so that character starts out
        // idle.
        state.flag = 0;
    }

    private void ini() {
        overlay = 0;
        textureHelp1 = atlas.findRegion("help1");
        textureHelp2 = atlas.findRegion("help2");
        textureAbout = atlas.findRegion("about");
        height = Gdx.graphics.getHeight();
        width = Gdx.graphics.getWidth();
    }
    //设置背景图片
    public void setTexture(String textureFileName) {
        // Width and height stay as they are, so the new region is stretched to the old size.
        texture = atlas.findRegion(textureFileName);
    }
    
    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        batch.draw(texture ,x, y, width, height);
        // overlay picks the help layer: 1 help1, 2 about, 3 help2. About and help2 are loaded only
        // by ini() without arguments, so 2 and 3 need the constructor with the int argument.
        if(overlay==1){
            batch.draw(textureHelp1 ,x, y, width, height);
        }else if(overlay==2){
            batch.draw(textureAbout ,x, y, width, height);
        }else if(overlay==3){
            batch.draw(textureHelp2 ,x, y, width, height);
        }
    }

    @Override
    public Actor hit(float x, float y) {
        return null;
    }
}
