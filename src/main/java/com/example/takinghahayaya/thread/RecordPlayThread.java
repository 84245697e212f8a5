/*
 * Daemon thread that reads 16-bit mono microphone audio at 8000 Hz while recording is on. It keeps
 * everything from the first loud buffer onward, and once about a second passes with no loud buffer
 * it plays the kept audio back faster. It signals the robot through state.flag, which other code
 * also writes, so it only clears a flag value it set itself. Turning recording off drops any kept
 * audio.
 */
package com.example.takinghahayaya.thread;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;

import telletor.state;

import java.io.ByteArrayOutputStream;

/**
 * 录音回放: while recording is on it listens to the microphone. A loud sound is kept (flag 9,
 * listening) until about a second of quiet, then played back in a higher voice (flag 4, talking).
 */
public class RecordPlayThread extends Thread {
    private static final int RATE = 8000;
    private static final int LOUD = 2000;//声音阈值
    /**
     * volatile, so the loop sees a change made by setRecording from another thread without
     * locking.
     */
    private volatile boolean recording;

    public RecordPlayThread() {
        setDaemon(true);
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
    }

    @Override
    public void run() {
        int size = AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
        byte[] buffer = new byte[size];
        ByteArrayOutputStream kept = new ByteArrayOutputStream();
        int quiet = 0;
        record.startRecording();
        while (true) {
            if (!recording) {
                // 停止录音时丢掉已录的声音
                if (kept.size() > 0) {
                    kept.reset();
                    if (state.flag == 9) state.flag = 0;
                }
                pause(20);
                continue;
            }
            int n = record.read(buffer, 0, buffer.length);
            if (n <= 0) continue;
            boolean loud = false;
            // Samples are little-endian: the low byte is masked and the high byte is shifted with
            // its sign. A buffer counts as loud as soon as one sample's magnitude exceeds LOUD,
            // and an odd trailing byte is skipped.
            for (int i = 0; i + 1 < n && !loud; i += 2) {
                loud = Math.abs((short) ((buffer[i] & 0xff) | (buffer[i + 1] << 8))) > LOUD;
            }
            if (loud && kept.size() == 0) state.flag = 9;//开始听
            if (loud || kept.size() > 0) kept.write(buffer, 0, n);
            // quiet counts bytes since the last loud buffer. At 8000 two-byte samples per second,
            // RATE * 2 bytes is about one second.
            quiet = loud ? 0 : quiet + n;
            if (kept.size() > 0 && quiet >= RATE * 2) {//安静约一秒，开始说
                // The microphone is stopped during playback and restarted afterwards, so the
                // playback is not read back in as new input.
                record.stop();
                state.flag = 4;
                play(kept.toByteArray());
                // Other code may change the flag during playback, so it is cleared only if it is
                // still 4.
                if (state.flag == 4) state.flag = 0;
                kept.reset();
                record.startRecording();
            }
        }
    }

    // 提高采样率播放，声音变尖
    private void play(byte[] voice) {
        // Audio recorded at 8000 Hz and played at 12000 Hz runs 1.5 times faster and higher.
        int rate = RATE * 3 / 2;
        AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, rate, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, voice.length, AudioTrack.MODE_STREAM);
        track.play();
        track.write(voice, 0, voice.length);
        // Waits out the clip: bytes / 2 per sample / rate. For example, 24000 bytes is 12000
        // samples, which takes 1000 ms at 12000 Hz.
        pause(voice.length * 1000L / 2 / rate);
        track.stop();
        track.release();
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // sleep clears the interrupt status when it throws, so it is set again for the
            // thread's owner.
            Thread.currentThread().interrupt();
        }
    }
}
