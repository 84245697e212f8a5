/*
 * Animates a character from numbered atlas frames, with the shared state.flag choosing the clip. A
 * value n plays animationName[n-1], and 0 shows the still apple image. hit maps a touch on the
 * actor to a clip and to a follow-up mode in state.loop_play. On each frame, draw advances the
 * clip timer and chains clips through actorStatusTool.nextAnimation and the loop_play, repeat and
 * cycle counters. It also starts and stops the sound of each clip and turns the talk-back
 * recording thread on or off. flagTemp keeps the previous frame's flag, both to spot changes made
 * from outside and to stop the right sound.
 */
package com.example.takinghahayaya.actor;

import android.util.Log;

import telletor.soundAssets;
import telletor.state;
import telletor.threads;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.example.takinghahayaya.tool.actorStatusTool;

public class RobotActor extends Actor {
    TextureAtlas atlas;
    TextureRegion apple;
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
    actorStatusTool actorStatusTool;
    public RobotActor(String name,TextureAtlas a ) {
        super(name);

        atlas =a;
        apple = atlas.findRegion("apple");

        // Makes the apple span four sevenths of the screen width. On a 700-pixel screen with a
        // 200-pixel apple, scale is 2 and width is 400.
        scale = Gdx.graphics.getWidth() * 4 / 7.0f/ apple.getRegionWidth();
        height = apple.getRegionHeight() * scale;
        width = apple.getRegionWidth() * scale;

        x = (Gdx.graphics.getWidth() - width) / 2;
        // Centred on screen, then raised by 57 pixels.
        y = (Gdx.graphics.getHeight() - height) / 2 + 57;

        actorStatusTool = new actorStatusTool();
        // The 31 clip names are in flag order, so flag 7 is dakeshui, 28 is hahadaxiao and 31 is
        // tanjita4. The names list, frameTimes and frameCounts must stay the same length and
        // order.
        animationName = new String[]{"yue", "mei", "zui", "zui2", "heyinliao"
        ,"lianhong","dakeshui","meiwei","ting","tanjita1","tanjita2","tanjita3","tanjita4","tanjita4","xizao"
        ,"chihanbao1","chihanbao2","chihanbao3","chihanbao4","chihanbao5","chihanbao6","chihanbao7","chihanbao8","chihanbao9","chihanbao10","chihanbao11","chihanbao12","hahadaxiao","chihanbao13"
        ,"tanjita1","tanjita4"};
        animation = new Animation[animationName.length];
        //每一帧的时间
        frameTimes = new float[]{0.1f, 0.1f, 0.1f, 0.1f, 0.1f
                                ,0.1f,0.1f,0.1f,0.07f,0.1f
                                ,0.1f,0.1f,0.1f,0.1f,0.1f
                ,0.1f,0.1f,0.1f,0.1f,0.1f
                ,0.1f,0.1f,0.1f,0.1f,0.1f
                ,0.1f,0.1f,0.1f,0.1f,0.1f,0.1f};
        // Besides the frame count, each entry times its clip: the clip lasts frameCounts times
        // frameTimes seconds, and draw uses that length to decide when the clip ends.
        frameCounts = new int[]{28,22,21,26,22
                                ,20,89,22,4,21
                                ,3,27,100,1,100
                ,39,5,9,2,5
                ,11,5,9,2,5
                ,9,17,56,15,21
                ,52};
        for (int i = 0; i < animation.length; i++) {
            // Number of frames actually loaded. For clips 6, 12, 14 and 27 this is less than
            // frameCounts, so the clip loops its frames for the full length. Clip 6 loads 89/10 =
            // 8 frames but runs 8.9 seconds.
            int temp;
            if(i==12){
                walksFrame = new TextureRegion[frameCounts[i]/2];
                temp = frameCounts[i]/2;
            }else if(i==6){
                walksFrame = new TextureRegion[frameCounts[i]/10];
                temp = frameCounts[i]/10;
            }else if(i==27){
                walksFrame = new TextureRegion[frameCounts[i]/4];
                temp = frameCounts[i]/4;
            }else if(i==14){
                walksFrame = new TextureRegion[frameCounts[i]/2];
                temp = frameCounts[i]/2;
            }else{
                walksFrame = new TextureRegion[frameCounts[i]];
                temp = frameCounts[i];
            }
            // Frame names are padded to four digits. Frame j 0 of yue looks up yue0001, j 11 looks
            // up yue0012 and j 99 looks up yue0100.
            for (int j = 0; j < temp; j++) {
                if((j+1) >= 100){
                    walksFrame[j] = atlas.findRegion(animationName[i]+"0"+(j+1));
                }else if((j+1) >= 10){
                    walksFrame[j] = atlas.findRegion(animationName[i]+"00"+(j+1));
                }else{
                    walksFrame[j] = atlas.findRegion(animationName[i]+"000"+(j+1));
                }
            }
            // walksFrame is allocated afresh for each clip, so no two Animations are built from
            // the same array.
            animation[i] = new Animation(frameTimes[i], walksFrame);
        }
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        // A clip set from outside (a button, the talk-back thread) starts its timer afresh.
        if(state.flag != flagTemp){
            stateTime= timeCount = 0;
        }
        // Seconds since the current clip started, or since its last restart.
        stateTime += Gdx.graphics.getDeltaTime();
        //根据当前状态确定下一状态,根据时间确定切换时机
        temp = actorStatusTool.nextAnimation(state.flag);
        if(temp != 0){
            // Flag 1, for example, hands over after 28 x 0.1 = 2.8 seconds.
            if( stateTime-timeCount > frameCounts[state.flag-1]*frameTimes[state.flag-1]){
                state.flag = temp;
                //状态的切换
                soundAssets.stopSound(flagTemp);
                Log.i("sound1"," loop_play="+ state.loop_play + "  flagTemp="+flagTemp);
                stateTime= timeCount = 0;

            }
        }
        if(state.flag > 0) {
            // For flags 4 and 9, timeCount follows stateTime on every frame, so the elapsed time
            // never passes the clip length. These clips loop until the flag changes from outside,
            // and recording is left running while they play.
            if (state.flag == 4 || state.flag == 9) {
                timeCount = stateTime;
            }else {
                threads.recordPlayThread.setRecording(false);
            }
            Log.i("sound2"," loop_play2="+ state.loop_play + "  flagTemp2="+flagTemp);
            soundAssets.playSound(state.flag);
            if (state.flag >0 && stateTime - timeCount <= frameCounts[state.flag-1]*frameTimes[state.flag-1]) {//动画时长内渲染当前帧
                currentFrame = animation[state.flag - 1].getKeyFrame(stateTime, true);
                // Lines up each frame's top edge with the apple's top edge. A frame 50 pixels
                // taller than the 400-pixel apple is drawn 50 pixels lower, with its top still at
                // y plus 400.
                batch.draw(currentFrame, this.x, this.y - (currentFrame.getRegionHeight() * scale - this.height), currentFrame.getRegionWidth() * scale, currentFrame.getRegionHeight() * scale);
            } else {//选择下一个
                // Reaching this branch means the clip has run its full length, so every
                // elapsed-time test below holds. The choice rests on state.payed, the flag and the
                // counters. Without state.payed the actor always goes idle.
                if (state.payed) {
                    // Clip 31 restarts while repeat is under 4, so it plays five times in all.
                    if (stateTime - timeCount > frameCounts[state.flag-1]*frameTimes[state.flag-1] && state.flag == 31 && state.repeat < 4) {
                        stateTime= timeCount = 0;
                        state.repeat++;
                    } else if (stateTime - timeCount > frameCounts[state.flag-1]*frameTimes[state.flag-1] && state.loop_play == 1) {
                        state.flag = 28;
                        stateTime= timeCount = 0;
                        state.loop_play=0;
                        soundAssets.stopSound(flagTemp);
                    } else if (stateTime - timeCount > frameCounts[state.flag-1]*frameTimes[state.flag-1] && state.loop_play == 2) {
                        state.flag = 7;
                        stateTime= timeCount = 0;
                        state.loop_play=0;
                        soundAssets.stopSound(flagTemp);
                    } else if (stateTime - timeCount > frameCounts[state.flag-1]*frameTimes[state.flag-1] && ((state.loop_play == 99) || (state.loop_play == 100 && state.cycle < 3))) {
                        if (state.flag == 1) {
                            state.flag = 10;
                        } else if (state.flag == 13) {
                            state.flag = 16;
                        } else if (state.flag == 29) {
                            state.flag = 5;
                        } else if (state.flag == 8) {
                            state.flag = 15;
                        } else if (state.flag == 15) {
                            state.flag = 31;
                        } else if (state.flag == 31){
                            state.flag = 7;
                        }else if(state.flag == 7 && state.loop_play == 100) {
                            state.repeat=0;
                            state.flag = 1;
                            state.cycle++;
                            if (state.cycle == 3) {
                                state.loop_play = 0;
                            }
                        }
                        // Mode 99 is a single pass, so it is cleared as soon as clip 7 begins and
                        // clip 7 then plays only once.
                        if(state.flag == 7 && state.loop_play == 99) {
                            state.loop_play = 0;
                        }
                        stateTime= timeCount = 0;
                        soundAssets.stopSound(flagTemp);
                    } else {
                        // Going idle clears the counters, so the next chain starts with a fresh
                        // repeat and cycle.
                        batch.draw(apple, this.x, this.y, this.width, this.height);
                        state.flag=0;
                        state.repeat=0;
                        state.cycle=0;
                    }
                }else {
                    batch.draw(apple, this.x, this.y, this.width, this.height);
                    state.flag=0;
                    state.repeat=0;
                    state.cycle=0;
                }
            }
        }else {
            batch.draw(apple, this.x, this.y, this.width, this.height);
            threads.recordPlayThread.setRecording(true);
        }
        currentFrame = null;
        // Whenever the actor is idle, the sound of the previous frame's clip is stopped.
        if(state.flag==0) {
            soundAssets.stopSound(flagTemp);
        }
        // Saved for the next frame, to detect an outside flag change at the top of draw.
        flagTemp = state.flag;
    }

    @Override
    public Actor hit(float x, float y) {//根据点击区域设置动作
        // The timers reset on every touch, including touches outside the actor.
        stateTime= timeCount = 0;
        // Coordinates are relative to the actor, and the tests are checked in order, so earlier
        // zones win. With a 400x600 actor, a touch at (150, 500) lies inside the middle half of
        // the width and above three quarters of the height, so it gives flag 1 and the chained
        // mode 99.
        if(x>width/4&&y>height*3/4&&height>y&&width*3/4>x){
            state.flag=1;
            state.loop_play = 99;
        }else if(x>width/6&&x<width/3&&y>height/3&&y<height*2/3||x>width*2/3&&x<width*5/6&&y>height/3&&y<height*2/3){
            state.flag=2;
            state.loop_play = 2;
        }else if(x>width/3&&x<width*2/3&&y>0&&y<height/3){
            state.flag=3;
            state.loop_play = 1;
        }else if(x>0&&y>0&&y<height*3/4&&width>x){
            state.flag=6;
        }else if(x>0&&y>0&&height>y&&width>x){
            state.flag=0;
        }else{
            state.flag=0;
            return null;
        }
        return this;
    }
}
