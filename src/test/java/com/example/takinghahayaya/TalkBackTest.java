/*
 * Replaces the microphone with a source that gives loudReads loud buffers and then zeros, and
 * catches every byte handed to AudioTrack. The source notes state.flag on the first quiet read
 * after loud ones, and the listener notes it on each write. The fields are volatile because the
 * test thread polls them while the audio callbacks set them.
 */
package com.example.takinghahayaya;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;

import java.io.ByteArrayOutputStream;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import telletor.state;

/** The microphone fed loud reads, then silence; what AudioTrack is given is caught. */
public class TalkBackTest extends GameTestBase {
    /**
     * -1 means not yet noted.
     */
    volatile int loudReads, flagAfterLoud = -1, flagWhilePlaying = -1;
    volatile boolean gaveLoud;
    final ByteArrayOutputStream played = new ByteArrayOutputStream();

    @Before
    public void microphone() {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                boolean on = loudReads > 0;
                if (on) loudReads--;
                else if (gaveLoud && flagAfterLoud < 0) flagAfterLoud = state.flag;
                gaveLoud |= on;
                for (int i = 0; i < size; i += 2) {
                    // i steps over 16-bit samples two bytes at a time, so samples alternate
                    // +12000, -12000, each written low byte first.
                    short sample = on ? (short) (i % 4 == 0 ? 12000 : -12000) : 0;
                    data[offset + i] = (byte) sample;
                    data[offset + i + 1] = (byte) (sample >> 8);
                }
                return size;
            }
        });
        ShadowAudioTrack.addAudioDataListener((track, audioData, format) -> {
            flagWhilePlaying = state.flag;
            played.write(audioData, 0, audioData.length);
        });
    }

    @After
    public void silence() {
        ShadowAudioRecord.clearSource();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Tries up to 500 times at 10 ms each, about 5 s, and returns either way; the asserts
        // after it report a timeout.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) Thread.sleep(10);
    }

    @Test
    public void loudThenQuietIsPlayedBackThenIdle() throws Exception {
        start();
        Thread.sleep(200);
        assertEquals(0, state.flag);//silence alone changes nothing
        assertEquals(0, played.size());

        loudReads = 1;
        waitFor(() -> state.flag == 0 && played.size() > 0);
        assertEquals(9, flagAfterLoud);
        assertEquals(4, flagWhilePlaying);
        byte[] voice = played.toByteArray();
        // 2 * 8000 bytes is 8000 16-bit samples.
        assertTrue(voice.length > 2 * 8000);//the loud read and a second of quiet
        // Rebuilds the first little-endian sample; the loud read starts with +12000 at i = 0, so
        // playback begins with the loud read itself.
        assertEquals(12000, (short) ((voice[0] & 0xff) | (voice[1] << 8)));
        assertEquals(0, voice[voice.length - 1]);
        assertEquals(0, state.flag);
    }

    @Test
    public void buttonTapWhileListeningStopsIt() throws Exception {
        start();
        loudReads = Integer.MAX_VALUE;
        waitFor(() -> state.flag == 9);
        assertEquals(9, state.flag);
        run(200);
        tap(HYL);
        assertEquals(5, state.flag);
        // From here quiet reads follow loud ones, which in the test above set off playback; after
        // 1.5 s nothing may have been played.
        loudReads = 0;
        Thread.sleep(1500);
        assertEquals(0, played.size());
    }
}
