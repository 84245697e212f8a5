/*
 * Loads the game's audio clips into static fields and starts or stops them by numeric id. load()
 * must run before any other method, since every clip field starts null. playSound(int) and the
 * stop methods share the canPlay gate: starting an id closes it, so later id requests are ignored
 * until stopSound, stopAllSound or stopAllMusic reopens it. The start music has its own methods
 * and never touches the gate.
 */
package telletor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class soundAssets {

	/**
	 * Sound clips are held in memory and can overlap; Music clips stream from file as single
	 * instances, which is why only Sound fields use loop() below.
	 */
	public static Sound heyinliaoSound;
	public static Sound yaoSound,jiaotunSound,shanruSound;
	public static Sound lianhongSound;
	public static Music daxiaoSound;
	public static Music canTalkSound,startMusic,happyBirthdayMusic;
	public static Music jitaSound,xizaoSound,dakeshuiSound;
	// true when a new sound may be started by playSound(int)
	public static boolean canPlay;
	/**
	 * Reopens the gate even when the id matches no branch; ids map to the same clips as in
	 * playSound(int), so 17, 20, 22 and 25 all stop yaoSound.
	 */
	public static void stopSound(int id){
		canPlay=true;
		if(id==6)lianhongSound.stop();
		else if(id==5)heyinliaoSound.stop();
		else if(id==7)dakeshuiSound.stop();
		else if(id==11)shanruSound.stop();
		else if(id==13)jitaSound.stop();
		else if(id==15)xizaoSound.stop();
		else if(id==17)yaoSound.stop();
		else if(id==18)jiaotunSound.stop();
		else if(id==20)yaoSound.stop();
		else if(id==21)jiaotunSound.stop();
		else if(id==22)yaoSound.stop();
		else if(id==23)jiaotunSound.stop();
		else if(id==25)yaoSound.stop();
		else if(id==26)jiaotunSound.stop();
		else if(id==28)daxiaoSound.stop();
		else if(id==29)daxiaoSound.stop();
		else if(id==30)canTalkSound.stop();
		else if(id==31)happyBirthdayMusic.stop();
	}
	public static void load() {
		// Opening the gate here lets the first playSound(int) call after loading go through.
		canPlay=true;
		heyinliaoSound=Gdx.audio.newSound(Gdx.files.internal("sound/heyinliao.ogg"));
		lianhongSound=Gdx.audio.newSound(Gdx.files.internal("sound/lianhong.ogg"));
		shanruSound=Gdx.audio.newSound(Gdx.files.internal("sound/shanru.ogg"));

		jitaSound=Gdx.audio.newMusic(Gdx.files.internal("sound/jita.ogg"));
		xizaoSound=Gdx.audio.newMusic(Gdx.files.internal("sound/xizao.ogg"));
		jiaotunSound=Gdx.audio.newSound(Gdx.files.internal("sound/jiaotun.ogg"));
		yaoSound=Gdx.audio.newSound(Gdx.files.internal("sound/yao.ogg"));
		daxiaoSound=Gdx.audio.newMusic(Gdx.files.internal("sound/daxiao.ogg"));

		dakeshuiSound=Gdx.audio.newMusic(Gdx.files.internal("sound/dakeshui.mp3"));
		startMusic=Gdx.audio.newMusic(Gdx.files.internal("sound/startMusic.ogg"));
		
		canTalkSound=Gdx.audio.newMusic(Gdx.files.internal("sound/canTalk.mp3"));
		happyBirthdayMusic=Gdx.audio.newMusic(Gdx.files.internal("sound/happyBirthday.mp3"));
	}
	/**
	 * Loops until stopStartMusic is called, and bypasses the canPlay gate.
	 */
	public static void playStartMusic(){
		startMusic.setLooping(true);
		startMusic.play();
	}
	public static void stopStartMusic(){
		startMusic.stop();
	}
	/**
	 * Full volume, and it bypasses the canPlay gate.
	 */
	public static void playSound(Sound sound) {
		sound.play(1);
	}
	
	/**
	 * Only one id-started clip runs at a time: the gate closes before dispatch, so an id with no
	 * branch still blocks later calls until a stop method reopens it. Ids 5, 18, 21, 23 and 26
	 * loop until stopped; the rest play once.
	 */
	public static void playSound(int id) {
		if(canPlay==false)
			return;
		canPlay=false;
		if(id==6)lianhongSound.play();
		else if(id==5)heyinliaoSound.loop();
		else if(id==7)dakeshuiSound.play();
		else if(id==11)shanruSound.play();
		else if(id==13)jitaSound.play();
		else if(id==15)xizaoSound.play();
		else if(id==17)yaoSound.play();
		else if(id==18)jiaotunSound.loop();
		else if(id==20)yaoSound.play();
		else if(id==21)jiaotunSound.loop();
		else if(id==22)yaoSound.play();
		else if(id==23)jiaotunSound.loop();
		else if(id==25)yaoSound.play();
		else if(id==26)jiaotunSound.loop();
		else if(id==28)daxiaoSound.play();
		else if(id==29)daxiaoSound.play();
		else if(id==30)canTalkSound.play();
		else if(id==31)happyBirthdayMusic.play();
	}

	/**
	 * Reopens the gate and stops ten clips; jitaSound and startMusic are not stopped here.
	 */
	public static void stopAllSound() {
		canPlay=true;
		lianhongSound.stop();
		heyinliaoSound.stop();
		shanruSound.stop();
		xizaoSound.stop();
		yaoSound.stop();
		jiaotunSound.stop();
		daxiaoSound.stop();
		dakeshuiSound.stop();
		canTalkSound.stop();
		happyBirthdayMusic.stop();
	}
	/**
	 * Reopens the gate only if one of these four Music clips was playing, so a gate closed by a
	 * Sound, daxiaoSound or canTalkSound stays closed.
	 */
	public static void stopAllMusic(){
		if(jitaSound.isPlaying()) {jitaSound.stop();canPlay=true;}
		if(dakeshuiSound.isPlaying()) {dakeshuiSound.stop();canPlay=true;}
		if(xizaoSound.isPlaying()) {xizaoSound.stop();canPlay=true;}
		if(happyBirthdayMusic.isPlaying()){happyBirthdayMusic.stop();canPlay=true;}
	}

}
