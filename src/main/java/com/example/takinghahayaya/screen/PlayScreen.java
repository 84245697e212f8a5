/*
 * Builds and runs the main play screen of a libGDX game that runs inside an Android activity. The
 * constructor places a random background, the robot actor, rows of buttons and the level badges on
 * one Stage, then sends input to that stage. Most buttons write a mode code to the shared state
 * class, zero its loop and repeat counters, restore the activity volume and stop sound 30; several
 * first call payProps while state.payed is false. render starts the shared recording thread if
 * needed, steps the badge textures and draws the rank number over the stage. Dialogs, toasts and
 * activity launches are posted through the static MyGame reference, which the constructor sets
 * before any button or helper can use it.
 */
package com.example.takinghahayaya.screen;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import telletor.soundAssets;
import telletor.state;
import telletor.threads;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.example.takinghahayaya.Ad1;
import com.example.takinghahayaya.LibgdxActivity;
import com.example.takinghahayaya.actor.BgActor;
import com.example.takinghahayaya.actor.RobotActor;
import com.example.takinghahayaya.actor.buttonActor;
import com.example.takinghahayaya.actor.modelActor;
import com.example.takinghahayaya.game.MyGame;
import com.example.takinghahayaya.thread.RecordPlayThread;

import java.io.File;
import java.io.IOException;
import java.util.Date;

public class PlayScreen implements Screen {
    /**
     * Static, so each new PlayScreen overwrites the reference that every instance, getGame and the
     * static appUpdate share; the Game passed in is cast, so it must be a MyGame.
     */
    private static MyGame game;
    private Stage stage;

    private BgActor bg;
    private RobotActor actor;
    private TextureAtlas atlas;
    private BitmapFont font;
    private SpriteBatch batch;
    /**
     * Kept as a field so show() can reach the music button after construction.
     */
    private buttonActor bMusic;
    // 帧计数，用于等级动画
    private int frame = 0;
    /**
     * Copied from state.levelScore when the screen is built and passed to showlevel once, so later
     * changes to state.levelScore do not change this screen's badges.
     */
    private int levelScore = 0;
    /**
     * Number of badges showlevel created, 1 to 3, or 0 when the score is 3 or less; render touches
     * only that many of level1 to level3, so the unused ones can stay null.
     */
    private int levelSign;
    /**
     * Texture prefix such as level2; render appends 0001 to 0005 to it.
     */
    private String levelName;
    /**
     * Static level 1 to 7 set by showlevel and never reset here, so a screen whose score is 3 or
     * less keeps the value left by an earlier screen; movetoad acts only when it is above 0.
     */
    private static int level = 0;
    private String rankText;
    private modelActor level1;
    private modelActor level2;
    private modelActor level3;
    protected LibgdxActivity myActivity;
    /**
     * Read once in the constructor; buttons restore it in full, or halved for loop and a third for
     * music using integer division, so 7 becomes 3 and 2.
     */
    private int volume;
    /**
     * Captured when the screen is built, so show() compares the birthday with the construction day
     * rather than the day show runs.
     */
    private Date date1 = new Date();//得到的系统当前时间

    /**
     * Add order is also draw order: the background goes first so everything draws over it, and
     * showlevel adds the badges last so they sit on top of the buttons.
     */
    public PlayScreen(final Game g, TextureAtlas atlas) {
        this.atlas = atlas;
        font = new BitmapFont();
        batch = new SpriteBatch();

        // 创建一个舞台
        stage = new Stage(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
        actor = new RobotActor("robot", this.atlas);

        PlayScreen.game = (MyGame) g;

        // getActivity() must already be non-null here, since the volume is read at construction.
        volume = PlayScreen.game.getActivity().getVolume();

        levelScore = state.levelScore;

        // 背景绘制
        String bgStr = "background" + (int) ((Math.random() * 10) + 1);
        bg = new BgActor("bg", bgStr, this.atlas);
        stage.addActor(bg);

        //水平布局
        int padding = 10;//控件的填充距离
        int width = Gdx.graphics.getWidth(); //游戏窗口的宽度
        int n = 1; //本行中第n个控件
        // Bottom offset of the first row; wrapping later sets y to one button height plus 20
        // instead of adding to it.
        int y = 10;

        // The first button is created before the row is measured because its width is needed for
        // count; its x is corrected once x_begin is known.
        buttonActor b = new buttonActor("button_hyl", "hyl", this.atlas, padding, y) {

            @Override
            public void customAction() {
                // Each mode button writes its own code to state.flag and zeroes loop_play, repeat
                // and cycle; the codes are read elsewhere.
                state.flag = 5;
                state.loop_play = 0;
                state.repeat = 0;
                state.cycle = 0;

                PlayScreen.game.getActivity().setVolume(volume);
                soundAssets.stopSound(30);
            }
        };

        // 一行可放的控件数，以及让整行居中的左边距
        int count = (width - padding) / (int) (b.width + padding);
        // Worked example: width 480 and a 60-wide button give count = 470 / 70 = 6, and the
        // leftover 470 - 420 = 50 halves to x_begin 25.
        int x_begin = (width - padding - (int) (b.width + padding) * count) / 2;
        // From here count is the highest slot index on a row, 5 in the example, so the tests n >
        // count wrap once a slot would pass the right edge.
        count = count - 1;

        // Slot n sits at (width + padding) * n + padding + x_begin; later buttons take the width
        // from the previous button, since b is read before it is reassigned.
        b.x = padding + x_begin;

        stage.addActor(b);

        //星座
        b = new buttonActor("button_xz", "xz", this.atlas, ((int) b.width + padding) * n + padding + x_begin, y) {

            @Override
            public void customAction() {
                // Without state.payed it calls payProps instead and leaves state.flag and the
                // counters as they were.
                if (!state.payed) {
                    payProps();
                } else {
                    state.flag = 15;
                    state.loop_play = 0;
                    state.repeat = 0;
                    state.cycle = 0;

                    PlayScreen.game.getActivity().setVolume(volume);
                    soundAssets.stopSound(30);
                }
            }
        };
        stage.addActor(b);
        n = n + 1;
        //tjt
        b = new buttonActor("button_tjt", "tjt", this.atlas, ((int) b.width + padding) * n + padding + x_begin, y) {

            @Override
            public void customAction() {
                if (!state.payed) {
                    payProps();
                } else {
                    state.flag = 10;
                    state.loop_play = 0;
                    state.repeat = 0;
                    state.cycle = 0;

                    PlayScreen.game.getActivity().setVolume(volume);
                    soundAssets.stopSound(30);
                }
            }
        };
        stage.addActor(b);
        n = n + 1;

        // 本行已满时换到第二行
        if (n > count) {
            n = 0;
            // Second-row y: one button height plus 20 leaves a 10-pixel gap above first-row
            // buttons, which start at y 10.
            y = (int) b.height + 20;
        }

        //哈爆
        b = new buttonActor("button_hb", "hb", this.atlas, ((int) b.width + padding) * n + padding + x_begin, y) {

            @Override
            public void customAction() {
                if (!state.payed) {
                    payProps();
                } else {
                    state.flag = 16;
                    state.loop_play = 0;
                    state.repeat = 0;
                    state.cycle = 0;

                    PlayScreen.game.getActivity().setVolume(volume);
                    soundAssets.stopSound(30);
                }
            }
        };
        stage.addActor(b);
        n = n + 1;

        if (n > count) {
            n = 0;
            y = (int) b.height + 20;
        }

        //哈哈
        b = new buttonActor("button_haha", "haha", this.atlas, ((int) b.width + padding) * n + padding + x_begin, y) {

            @Override
            public void customAction() {
                // Not gated by state.payed, like hyl and kun; xz, tjt, hb, loop and music are
                // gated.
                state.flag = 28;
                state.loop_play = 0;
                state.repeat = 0;
                state.cycle = 0;

                PlayScreen.game.getActivity().setVolume(volume);
                soundAssets.stopSound(30);

            }
        };
        stage.addActor(b);
        n = n + 1;
        if (n > count) {
            n = 0;
            y = (int) b.height + 20;
        }

        //坤
        b = new buttonActor("button_kun", "kun", this.atlas, ((int) b.width + padding) * n + padding + x_begin, y) {

            @Override
            public void customAction() {
                state.flag = 7;
                state.loop_play = 0;
                state.repeat = 0;
                state.cycle = 0;

                PlayScreen.game.getActivity().setVolume(volume);
                soundAssets.stopSound(30);
            }
        };
        stage.addActor(b);
        n = n + 1;
        // The loop button goes one slot past n, so the row wraps when that slot does not fit.
        if (n + 1 > count) {
            // With count 5, kun leaves n at 6, so 7 > 5 wraps and loop lands in slot 1 of the
            // second row and setBirthday in slot 2; slot 0 of that row is taken by the bg-change
            // button.
            n = 0;
            y = (int) b.height + 20;
        }
        //loop
        stage.addActor(new buttonActor("button_loop", "loop", this.atlas,
                ((int) b.width + padding) * (n + 1) + padding + x_begin, y) {

            @Override
            public void customAction() {
                if (!state.payed) {
                    payProps();
                } else {
                    state.flag = 1;
                    // loop is the only button here that writes a non-zero loop_play, and it also
                    // plays at half volume.
                    state.loop_play = 100;
                    state.repeat = 0;
                    state.cycle = 0;

                    PlayScreen.game.getActivity().setVolume(volume / 2);
                    soundAssets.stopSound(30);
                }
            }
        });

        // n advances once per button even though loop and setBirthday are placed at slot n + 1.
        n = n + 1;
        if (n > count) {
            n = 0;
            y = (int) b.height + 20;
        }

        //设置出生日期
        stage.addActor(new buttonActor("button_setBirthday", "setBirthday", this.atlas,
                ((int) b.width + padding) * (n + 1) + padding + x_begin, y) {

            @Override
            public void customAction() {
                // A test_net() result of 4 shows only the network tip; any other value zeroes
                // repeat and cycle and opens the birthday dialog, leaving state.flag and loop_play
                // unchanged.
                if (PlayScreen.game.getActivity().test_net() == 4) {

                    BirthdayTip();

                } else {

                    state.repeat = 0;
                    state.cycle = 0;
                    soundAssets.stopSound(30);
                    PlayScreen.game.getActivity().setVolume(volume);
                    setBirthday();
                }
            }
        });

        n = n + 1;

        // Music goes on a third row, two button heights plus 25, at slot 0.
        y = (int) b.height * 2 + 25;
        bMusic=new buttonActor("button_music", "music", this.atlas, padding + x_begin, y)
        {

            @Override
            public void customAction()
            {
                if(!state.payed)
                {
                    payProps();
                }
                else
                {
                    state.flag=31;
                    state.loop_play = 0;
                    state.repeat = 0;
                    state.cycle = 0;

                    PlayScreen.game.getActivity().setVolume(volume / 3);
                    soundAssets.stopSound(30);
                }
            }
        };

        stage.addActor(bMusic);

        // Back to the second-row y so the bg-change button takes slot 0 of that row.
        y = (int) b.height + 20;

        stage.addActor(actor);

        // 切换背景
        stage.addActor(new buttonActor("button_bg", "bgchange", this.atlas, padding + x_begin, y) {

            @Override
            public void customAction() {
                // Switches to the background chooser and routes input to that screen's stage, so
                // this stage gets no touches until input is pointed back at it.
                MyGame g = PlayScreen.game;
                g.setScreen(g.getBgCutover());

                InputMultiplexer inputMultiplexer = new InputMultiplexer();
                inputMultiplexer.addProcessor(g.getBgCutover().getStage());
                Gdx.input.setInputProcessor(inputMultiplexer);

                setFlag(0);
                state.loop_play = 0;
                state.repeat = 0;
                state.cycle = 0;

                soundAssets.stopSound(30);
            }
        });

        // movetoad reads the static level that showlevel sets just before it.
        showlevel(levelScore);
        // The coupon and update checks run only when test_net() returns 1.
        if (PlayScreen.game.getActivity().test_net() == 1)
            movetoad();

        // Replaces any earlier processor so only this stage receives input.
        InputMultiplexer inputMultiplexer = new InputMultiplexer();
        inputMultiplexer.addProcessor(stage);

        Gdx.input.setInputProcessor(inputMultiplexer);

        // An existing recording thread is told to record; when none exists yet, render creates and
        // starts one on its first frame.
        if (threads.recordPlayThread != null)
            threads.recordPlayThread.setRecording(true);
    }

    /**
     * Per frame: clear, start the recording thread if needed, advance the badge animation, add the
     * rank actors, act and draw the stage, then draw the rank number on top with the batch.
     */
    @Override
    public void render(float delta) {
        Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

        // Created lazily on the render thread and stored in the shared threads holder, so another
        // is started only if that field is null again.
        if (threads.recordPlayThread == null) {
            threads.recordPlayThread = new RecordPlayThread();
            threads.recordPlayThread.start();
        }

        // frame starts at 0 and is incremented before the test, so the first frame tested is 1 and
        // the first change, to 0002, comes at frame 10.
        frame++;

        // 每10帧切换一次等级动画的贴图
        if (this.levelSign == 1) {
            if (frame % 50 == 0) {
                this.level1.setTexture(this.levelName + "0001");
            } else if (frame % 50 == 10) {
                this.level1.setTexture(this.levelName + "0002");
            } else if (frame % 50 == 20) {
                this.level1.setTexture(this.levelName + "0003");
            } else if (frame % 50 == 30) {
                this.level1.setTexture(this.levelName + "0004");
            } else if (frame % 50 == 40) {
                this.level1.setTexture(this.levelName + "0005");
            }
        } else if (this.levelSign == 2) {
            // The second and third badges step in the same phase as level1, so all shown badges
            // display the same image.
            if (frame % 50 == 0) {
                this.level1.setTexture(this.levelName + "0001");
                this.level2.setTexture(this.levelName + "0001");
            } else if (frame % 50 == 10) {
                this.level1.setTexture(this.levelName + "0002");
                this.level2.setTexture(this.levelName + "0002");
            } else if (frame % 50 == 20) {
                this.level1.setTexture(this.levelName + "0003");
                this.level2.setTexture(this.levelName + "0003");
            } else if (frame % 50 == 30) {
                this.level1.setTexture(this.levelName + "0004");
                this.level2.setTexture(this.levelName + "0004");
            } else if (frame % 50 == 40) {
                this.level1.setTexture(this.levelName + "0005");
                this.level2.setTexture(this.levelName + "0005");
            }
        } else if (this.levelSign == 3) {
            if (frame % 50 == 0) {
                this.level1.setTexture(this.levelName + "0001");
                this.level2.setTexture(this.levelName + "0001");
                this.level3.setTexture(this.levelName + "0001");
            } else if (frame % 50 == 10) {
                this.level1.setTexture(this.levelName + "0002");
                this.level2.setTexture(this.levelName + "0002");
                this.level3.setTexture(this.levelName + "0002");
            } else if (frame % 50 == 20) {
                this.level1.setTexture(this.levelName + "0003");
                this.level2.setTexture(this.levelName + "0003");
                this.level3.setTexture(this.levelName + "0003");
            } else if (frame % 50 == 30) {
                this.level1.setTexture(this.levelName + "0004");
                this.level2.setTexture(this.levelName + "0004");
                this.level3.setTexture(this.levelName + "0004");
            } else if (frame % 50 == 40) {
                this.level1.setTexture(this.levelName + "0005");
                this.level2.setTexture(this.levelName + "0005");
                this.level3.setTexture(this.levelName + "0005");
            }
        }
        //级别和级数的显示
        if (state.rankNum != 0) {
            System.out.println(Gdx.graphics.getWidth());
            // Added on each frame while rankNum is not 0; lv1 stays at x 85, left of the number
            // drawn at x 113.
            stage.addActor(new modelActor("lv1", "lv1", this.atlas, 85, 1));
            // lv2 moves 8 pixels right per digit of rankNum: 125 for one digit, 133 for two, up to
            // 181 for eight, then 187 for nine or more; a negative rankNum takes the first branch
            // and gets 125.
            if (state.rankNum < 10)
                stage.addActor(new modelActor("lv2", "lv2", this.atlas, 125, 1));
            else if (state.rankNum >= 10 && state.rankNum < 100)
                stage.addActor(new modelActor("lv2", "lv2", this.atlas, 133, 1));
            else if (state.rankNum >= 100 && state.rankNum < 1000)
                stage.addActor(new modelActor("lv2", "lv2", this.atlas, 141, 1));
            else if (state.rankNum >= 1000 && state.rankNum < 10000)
                stage.addActor(new modelActor("lv2", "lv2", this.atlas, 149, 1));
            else if (state.rankNum >= 10000 && state.rankNum < 100000)
                stage.addActor(new modelActor("lv2", "lv2", this.atlas, 157, 1));
            else if (state.rankNum >= 100000 && state.rankNum < 1000000)
                stage.addActor(new modelActor("lv2", "lv2", this.atlas, 165, 1));
            else if (state.rankNum >= 1000000 && state.rankNum < 10000000)
                stage.addActor(new modelActor("lv2", "lv2", this.atlas, 173, 1));
            else if (state.rankNum >= 10000000 && state.rankNum < 100000000)
                stage.addActor(new modelActor("lv2", "lv2", this.atlas, 181, 1));
            else
                stage.addActor(new modelActor("lv2", "lv2", this.atlas, 187, 1));
        }

        // The stage is drawn before the batch text so the number appears over the actors.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

        //显示级数
        if (state.rankNum != 0) {

            // Rebuilt each frame so a changed state.rankNum shows at once.
            rankText = "" + state.rankNum;


            batch.begin();
            // Baseline 8 pixels below the top edge, at x 113 between lv1 and lv2.
            font.draw(batch, rankText, 113, Gdx.graphics.getHeight() - 8);
            System.out.println(Gdx.graphics.getHeight()+"     "+Gdx.graphics.getWidth());
            // Set after this frame's draw, so the color takes effect from the next frame's text.
            font.setColor(1.0f, 256.0f, 256.0f, 1.0f);
            batch.end();
        }

    }

    /**
     * Maps the score to a badge set: above 3 up to 30 gives level1, each further 30 points the
     * next name through level6 at 180, and level7 covers everything above 180. Inside each band
     * the first, second and third 10 points give one, two or three badges. For example 45 falls in
     * (40, 50], giving level2, two badges and levelSign 2. A score of 3 or less adds nothing and
     * leaves levelSign, the badges and the static level untouched.
     */
    public void showlevel(int levelScore) {
        if (3 < levelScore && levelScore <= 10 ) {
            this.levelName = "level1";
            level=1;
            // Each badge starts on image 0001; the last constructor argument is 1, 2 or 3 for the
            // first, second and third badge.
            this.level1 = new modelActor(this.levelName, this.levelName
                    + "0001", this.atlas, 0, 1, 1);
            stage.addActor(this.level1);
            this.levelSign = 1;
        } else if (10 < levelScore && levelScore <= 20) {
            this.levelName = "level1";
            level=1;
            this.level1 = new modelActor(this.levelName, this.levelName
                    + "0001", this.atlas, 0, 1, 1);
            stage.addActor(this.level1);
            this.level2 = new modelActor(this.levelName, this.levelName
                    + "0001", this.atlas, 0, 1, 2);
            stage.addActor(this.level2);
            this.levelSign = 2;

        } else if (20 < levelScore && levelScore <= 30) {
            this.levelName = "level1";
            level=1;
            this.level1 = new modelActor(this.levelName, this.levelName
                    + "0001", this.atlas, 0, 1, 1);
            stage.addActor(this.level1);
            this.level2 = new modelActor(this.levelName, this.levelName
                    + "0001", this.atlas, 0, 1, 2);
            stage.addActor(this.level2);
            this.level3 = new modelActor(this.levelName, this.levelName
                    + "0001", this.atlas, 0, 1, 3);
            stage.addActor(this.level3);
            this.levelSign = 3;
        } else if (30 < levelScore && levelScore <= 40) {
            this.levelName = "level2";
            level=2;
            this.level1 = new modelActor(this.levelName, this.levelName
                    + "0001", this.atlas, 0, 1, 1);
            stage.addActor(this.level1);
            this.levelSign = 1;
        } else if (40 < levelScore && levelScore <= 50) {
            this.levelName = "level2";
            level=2;
            this.level1 = new modelActor(this.levelName, this.levelName
                    + "0001", this.atlas, 0, 1, 1);
            stage.addActor(this.level1);
            this.level2 = new modelActor(this.levelName, this.levelName
                    + "0001", this.atlas, 0, 1, 2);
            stage.addActor(this.level2);
            this.levelSign = 2;
        } else if (50 < levelScore && levelScore <= 60) {
            this.levelName = "level2";
            level=2;
            this.level1 = new modelActor(this.levelName, this.levelName
                    + "0001", this.atlas, 0, 1, 1);
            stage.addActor(this.level1);
            this.level2 = new modelActor(this.levelName, this.levelName
                    + "0001", this.atlas, 0, 1, 2);
            stage.addActor(this.level2);
            this.level3 = new modelActor(this.levelName, this.levelName
                    + "0001", this.atlas, 0, 1, 3);
            stage.addActor(this.level3);
            this.levelSign = 3;
        } else if (60 < levelScore && levelScore <= 70) {
            this.levelName = "level3";
            level=3;
            this.level1 = new modelActor(this.levelName, this.levelName
                    + "0001", this.atlas, 0, 1, 1);
            stage.addActor(this.level1);
            this.levelSign = 1;
        } else if (70 < levelScore && levelScore <= 80) {
            this.levelName = "level3";
            level=3;
            this.level1 = new modelActor(this.levelName, this.levelName
                    + "0001", this.atlas, 0, 1, 1);
            stage.addActor(this.level1);
            this.level2 = new modelActor(this.levelName, this.levelName
                    + "0001", this.atlas, 0, 1, 2);
            stage.addActor(this.level2);
            this.levelSign = 2;
        } else if (80 < levelScore && levelScore <= 90) {
            this.levelName = "level3";
            level=3;
            this.level1 = new modelActor(this.levelName, this.levelName
                    + "0001", this.atlas, 0, 1, 1);
            stage.addActor(this.level1);
            this.level2 = new modelActor(this.levelName, this.levelName
                    + "0001", this.atlas, 0, 1, 2);
            stage.addActor(this.level2);
            this.level3 = new modelActor(this.levelName, this.levelName
                    + "0001", this.atlas, 0, 1, 3);
            stage.addActor(this.level3);
            this.levelSign = 3;
        } else if (90 < levelScore && levelScore <= 100) {
            this.levelName = "level4";
            level=4;
            this.level1 = new modelActor(this.levelName, this.levelName
                    + "0001", this.atlas, 0, 1, 1);
            stage.addActor(this.level1);
            this.levelSign = 1;
        } else if (100 < levelScore && levelScore <= 110) {
            this.levelName = "level4";
            level=4;
            this.level1 = new modelActor(this.levelName, this.levelName
                    + "0001", this.atlas, 0, 1, 1);
            stage.addActor(this.level1);
            this.level2 = new modelActor(this.levelName, this.levelName
                    + "0001", this.atlas, 0, 1, 2);
            stage.addActor(this.level2);
            this.levelSign = 2;
        } else if (110 < levelScore && levelScore <= 120) {
            this.levelName = "level4";
            level=4;
            this.level1 = new modelActor(this.levelName, this.levelName
                    + "0001", this.atlas, 0, 1, 1);
            stage.addActor(this.level1);
            this.level2 = new modelActor(this.levelName, this.levelName
                    + "0001", this.atlas, 0, 1, 2);
            stage.addActor(this.level2);
            this.level3 = new modelActor(this.levelName, this.levelName
                    + "0001", this.atlas, 0, 1, 3);
            stage.addActor(this.level3);
            this.levelSign = 3;
        } else if (120 < levelScore && levelScore <= 130) {
            this.levelName = "level5";
            level=5;
            this.level1 = new modelActor(this.levelName, this.levelName
                    + "0001", this.atlas, 0, 1, 1);
            stage.addActor(this.level1);
            this.levelSign = 1;
        } else if (130 < levelScore && levelScore <= 140) {
            this.levelName = "level5";
            level=5;
            this.level1 = new modelActor(this.levelName, this.levelName
                    + "0001", this.atlas, 0, 1, 1);
            stage.addActor(this.level1);
            this.level2 = new modelActor(this.levelName, this.levelName
                    + "0001", this.atlas, 0, 1, 2);
            stage.addActor(this.level2);
            this.levelSign = 2;
        } else if (140 < levelScore && levelScore <= 150) {
            this.levelName = "level5";
            level=5;
            this.level1 = new modelActor(this.levelName, this.levelName
                    + "0001", this.atlas, 0, 1, 1);
            stage.addActor(this.level1);
            this.level2 = new modelActor(this.levelName, this.levelName
                    + "0001", this.atlas, 0, 1, 2);
            stage.addActor(this.level2);
            this.level3 = new modelActor(this.levelName, this.levelName
                    + "0001", this.atlas, 0, 1, 3);
            stage.addActor(this.level3);
            this.levelSign = 3;
        } else if (150 < levelScore && levelScore <= 160) {
            this.levelName = "level6";
            level=6;
            this.level1 = new modelActor(this.levelName, this.levelName
                    + "0001", this.atlas, 0, 1, 1);
            stage.addActor(this.level1);
            this.levelSign = 1;
        } else if (160 < levelScore && levelScore <= 170) {
            this.levelName = "level6";
            level=6;
            this.level1 = new modelActor(this.levelName, this.levelName
                    + "0001", this.atlas, 0, 1, 1);
            stage.addActor(this.level1);
            this.level2 = new modelActor(this.levelName, this.levelName
                    + "0001", this.atlas, 0, 1, 2);
            stage.addActor(this.level2);
            this.levelSign = 2;
        } else if (170 < levelScore && levelScore <= 180) {
            this.levelName = "level6";
            level=6;
            this.level1 = new modelActor(this.levelName, this.levelName
                    + "0001", this.atlas, 0, 1, 1);
            stage.addActor(this.level1);
            this.level2 = new modelActor(this.levelName, this.levelName
                    + "0001", this.atlas, 0, 1, 2);
            stage.addActor(this.level2);
            this.level3 = new modelActor(this.levelName, this.levelName
                    + "0001", this.atlas, 0, 1, 3);
            stage.addActor(this.level3);
            this.levelSign = 3;
        } else if (180 < levelScore && levelScore <= 190) {
            this.levelName = "level7";
            level=7;
            this.level1 = new modelActor(this.levelName, this.levelName
                    + "0001", this.atlas, 0, 1, 1);
            stage.addActor(this.level1);
            this.levelSign = 1;
        } else if (190 < levelScore && levelScore <= 200) {
            this.levelName = "level7";
            level=7;
            this.level1 = new modelActor(this.levelName, this.levelName
                    + "0001", this.atlas, 0, 1, 1);
            stage.addActor(this.level1);
            this.level2 = new modelActor(this.levelName, this.levelName
                    + "0001", this.atlas, 0, 1, 2);
            stage.addActor(this.level2);
            this.levelSign = 2;
        } else if (levelScore > 200) {
            this.levelName = "level7";
            level=7;
            this.level1 = new modelActor(this.levelName, this.levelName
                    + "0001", this.atlas, 0, 1, 1);
            stage.addActor(this.level1);
            this.level2 = new modelActor(this.levelName, this.levelName
                    + "0001", this.atlas, 0, 1, 2);
            stage.addActor(this.level2);
            this.level3 = new modelActor(this.levelName, this.levelName
                    + "0001", this.atlas, 0, 1, 3);
            stage.addActor(this.level3);
            this.levelSign = 3;
        }
    }

    /**
     * Empty: the stage keeps the screen size read at construction.
     */
    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void show() {

        // 生日当天自动触发音乐按钮
        if(state.m_month==date1.getMonth()+1&&state.m_day==date1.getDate()){
            state.autoBirthdaySong=true;
            this.bMusic.hit(1, 1);
        }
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

    /**
     * Frees the stage, batch and font this screen created; the atlas came from the caller and is
     * left to it.
     */
    @Override
    public void dispose() {
        System.out.println("playdispose");
        stage.dispose();
        batch.dispose();
        font.dispose();
    }

    /**
     * Uses a marker file named level<N> under the app folder on external storage so Ad1 starts
     * once per level: if the marker for the static level is missing and state.CouponShow is 1, it
     * writes the marker and starts Ad1. Otherwise, with newappState 0, a non-empty appPath and
     * test_net() returning 1, it offers the update dialog. Nothing happens while level is 0.
     */
    public void movetoad() {
        if (level > 0) {

            String file_level = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/Android/data/talkinghhyy" + "/level" + level;
            File text_level = new File(file_level);
            if (!text_level.exists() && state.CouponShow == 1) {

                // state.level is set first so file_lv below names the same file as file_level.
                state.level = level ;
                Log.i("level", "??? " + state.level);
                String baseDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/talkinghhyy";
                System.out.println(baseDir);
                File file = new File(baseDir);
                // mkdirs creates the missing parent folders so createNewFile does not fail on a
                // missing directory.
                if (!file.exists())
                    file.mkdirs();
                String file_lv = Environment.getExternalStorageDirectory()
                        .getAbsolutePath() + "/Android/data/talkinghhyy" + "/level" + state.level;
                File text_lv = new File(file_lv);
                try {
                    // The marker is created before Ad1 starts, so the same level does not start it
                    // again. If it can't be created, Ad1 does not start, since it would start again
                    // for the same level every time.
                    text_lv.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }

                // state.snd is cleared before Ad1 starts.
                state.snd = false;
                Intent intent = new Intent(game.getActivity(), Ad1.class); //开始新的activity
                game.getActivity().startActivity(intent);

            } else if (state.newappState == 0 && !state.appPath.equals("") && game.getActivity().test_net() == 1) {
                appUpdate();
            }

        }
    }

    /**
     * Static, so it needs only the static game to be set; the dialog is built inside runOnUiThread
     * because AlertDialog must be created on the UI thread. Cancel passes a null listener, which
     * just dismisses; update sets state.patched and state.xx to 1.
     */
    public static void appUpdate() {
        game.getActivity().runOnUiThread(
                new Runnable() {

                    @Override
                    public void run() {

                        new AlertDialog.Builder(game.getActivity())
                                .setTitle("更新提示")
                                .setMessage("你有新的talkinghahayaya版本，请升级？")
                                .setNegativeButton("取消游戏",
                                        null)
                                .setPositiveButton("更新游戏", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int whichButton) {

                                        state.patched = true;
                                        state.xx = 1;

                                    }

                                }).show();

                    }

                });
    }

    /**
     * Posted to the UI thread because it shows a dialog or a toast. With test_net() below 4 and
     * state.levelScore at least 0 it asks the player to buy; accepting calls callIaapay and sets
     * state.xx to 1, declining does nothing. Otherwise it sets state.xx to 1 right away, clears
     * state.net when test_net() is above 1, and shows a toast whose duration 1 equals
     * Toast.LENGTH_LONG.
     */
    public void payProps() {
        ((MyGame) getGame()).getActivity().runOnUiThread(
                new Runnable() {

                    @Override
                    public void run() {
                        // Read inside the runnable, so the branch uses the network state at the
                        // moment the UI thread runs it; for example 2 with levelScore -1 clears
                        // state.net, while 1 with levelScore -1 leaves it.
                        int net_type = ((MyGame) getGame()).getActivity().test_net();
                        if (net_type < 4 && state.levelScore > -1) {
                            new AlertDialog.Builder(((MyGame) getGame()).getActivity())
                                    .setTitle("购买提示")
                                    .setMessage("你愿意支付一次性费用,来购买完整的游戏吗？")
                                    .setNegativeButton("不愿意",
                                            null)
                                    .setPositiveButton("愿意", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            ((MyGame) getGame()).getActivity().callIaapay();
                                            state.xx = 1;
                                        }
                                    }).show();
                        } else {
                            state.xx = 1;
                            if (net_type > 1) {
                                state.net = false;
                            }
                            Toast.makeText(((MyGame) getGame()).getActivity(), "高级功能付费需要使用数据网络, "
                                    + "游戏会自动打开Wifi， "
                                    + "Wifi不好用时， "
                                    + "运营商数据连接需手动打开。"
                                    + "若你已经付费，则只需要打开wifi或数据连接即可享用，"
                                    + "在中国移动收费wifi区域要设置二级登录密码。", 1).show();
                        }

                    }

                });
    }

    /**
     * Returns the shared static reference, which stays null until a PlayScreen is built or setGame
     * runs.
     */
    public static Game getGame() {
        return game;
    }

    /**
     * The cast throws ClassCastException for a Game that is not a MyGame, and the new value
     * replaces the reference for every instance.
     */
    public void setGame(Game game) {
        PlayScreen.game = (MyGame) game;
    }

    public Stage getStage() {
        return stage;
    }

    /**
     * Replacing the stage does not move input to it; the processor set in the constructor still
     * points at the earlier stage.
     */
    public void setStage(Stage stage) {
        this.stage = stage;
    }

    public BgActor getBg() {
        return bg;
    }

    public void setBg(BgActor bg) {
        this.bg = bg;
    }

    /**
     * Activity.showDialog(1) has to run on the UI thread; it shows the dialog the activity creates
     * for id 1.
     */
    public void setBirthday() {
        game.getActivity().runOnUiThread(
                new Runnable() {

                    @Override
                    public void run() {
                        game.getActivity().showDialog(1);
                    }

                });
    }

    /**
     * Shown when test_net() returns 4; it only informs and changes no state.
     */
    public void BirthdayTip() {
        game.getActivity().runOnUiThread(
                new Runnable() {

                    @Override
                    public void run() {

                        Toast.makeText(game.getActivity(), "设置生日需要使用数据网络, "
                                + "游戏会自动打开Wifi， "
                                + "Wifi不好用时， "
                                + "运营商数据连接需手动打开。", Toast.LENGTH_LONG).show();

                    }

                });
    }
}
