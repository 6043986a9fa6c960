/*
 * Plays a bundled horn sound as a ringtone through the application-wide context, loading it lazily
 * on the first play.
 */
package com.torbelor.tismartcab.client.presentation.utils;

import android.media.Ringtone;
import android.media.RingtoneManager;
import android.media.SoundPool;
import android.net.Uri;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.presentation.ClientApplication;

public class SoundUtil {

    private static SoundPool SOUND_POOL;
    private static Ringtone RINGTONE;
    private static boolean IS_LOADED;
    private static int SOUND_ID;
    /**
     * Built from the package name and a raw resource ID, so the application context must exist
     * when the class loads.
     */
    private static Uri ALARM_NOTIFICATION = Uri.parse("android.resource://" + ClientApplication.context.getPackageName() + "/" + R.raw.taxi_cab_horn_01);

    public static void loadSound() {
        RINGTONE = RingtoneManager.getRingtone(ClientApplication.context, ALARM_NOTIFICATION);
    }

    public static void play() {
        try {
            if (RINGTONE == null) {
                loadSound();
            }
            // Any failure, including a null ringtone from the manager, is printed rather than
            // thrown.
            RINGTONE.play();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
}
