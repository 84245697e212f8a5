/*
 * Hosts the libGDX game and connects it to Android. On creation it loads the stored birthday into
 * state, then raises and stores the play count, which also becomes levelScore. It then starts
 * MyGame with this activity, so the game can reach the volume, the network check, payment and the
 * birthday dialog here. The payment callback and the date picker write their results back into
 * shared state fields, and the date picker also saves the date to preferences.
 */
package com.example.takinghahayaya;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.Toast;

import telletor.state;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.example.takinghahayaya.game.MyGame;
import com.iapppay.IAppPay;

import java.util.Calendar;

public class LibgdxActivity extends AndroidApplication {
    private SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = getSharedPreferences("takinghahayaya", MODE_PRIVATE);
        // 生日
        state.m_year = prefs.getInt("m_year", 0);
        state.m_month = prefs.getInt("m_month", 0);
        state.m_day = prefs.getInt("m_day", 0);
        // 游戏次数，第一次为0
        state.playtimes = prefs.getInt("playtimes", -1) + 1;
        // The score is the number of earlier starts, so the fifth start scores 4.
        state.levelScore = state.playtimes;
        // commit() writes synchronously, so the new count is on disk before the game is
        // initialised.
        prefs.edit().putInt("playtimes", state.playtimes).commit();

        initialize(new MyGame(this), false);
    }

    public int getVolume() {
        return ((AudioManager) getSystemService(AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public void setVolume(int volume) {
        ((AudioManager) getSystemService(AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    }

    /**
     * 1 Wi-Fi, 2 mobile data, 3 another network, 4 none; with none, Wi-Fi is switched on.
     */
    public int test_net() {
        NetworkInfo info = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            ((WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE)).setWifiEnabled(true);
            return 4;
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return 2;
        }
        return 3;
    }

    // 爱贝支付
    public void callIaapay() {
        IAppPay.startPay(this, IAppPaySDKConfig.APP_ID, IAppPaySDKConfig.APP_KEY, IAppPaySDKConfig.WARES_ID_1,
                new IAppPay.PayResultListener() {

                    @Override
                    public void onPayResult(boolean paid) {
                        if (paid) {
                            state.payed = true;
                        } else {
                            Toast.makeText(LibgdxActivity.this, "支付未完成", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    // 设置生日
    @Override
    protected Dialog onCreateDialog(int id) {
        // Only id 1 is the birthday picker; any other id goes to the default handling.
        if (id != 1) {
            return super.onCreateDialog(id);
        }
        Calendar c = Calendar.getInstance();
        // The picker moves only when a year is stored, and otherwise opens on today. State keeps
        // months 1-based while Calendar's are 0-based, hence the minus one.
        if (state.m_year != 0) {
            c.set(state.m_year, state.m_month - 1, state.m_day);
        }
        return new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                state.m_year = year;
                // The picker reports a 0-based month, so March arrives as 2 and is kept and stored
                // as 3.
                state.m_month = month + 1;
                state.m_day = day;
                prefs.edit().putInt("m_year", year).putInt("m_month", month + 1).putInt("m_day", day).commit();
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }
}
