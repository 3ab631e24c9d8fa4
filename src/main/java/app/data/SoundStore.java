/*
 * Loads seven bundled audio clips into one SoundPool when constructed and plays any of them on
 * request. The constructor builds the pool in the form the running Android version supports,
 * attaches a listener that only logs each load result, and keeps the id each load call returns in
 * a final field. playSound turns a SoundEffect into one of those ids and a VolumeLevel into a
 * multiplier, then scales by the device's current media volume before playing. Loading is
 * asynchronous: load returns an id at once, and completion is reported only to the listener.
 */
package app.data;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.util.Log;

import com.cysania.northamericanbirdidquiz.R;

public class SoundStore {

    public static SoundStore instance;

    public enum SoundEffect {
        CORRECT_ANSWER_1, WRONG_ANSWER_1, QUIZ_START,
        BIRDS_1, BIRDS_2, BIRDS_3, BIRDS_4
    }
    public enum VolumeLevel {
        VERY_LOW, MEDIUM, FULL
    }


    public final Context context;
    public final SoundPool soundPool;
    public final int correctAnswerSoundId;
    public final int wrongAnswerSoundId;
    public final int quizStartSoundId;
    public final int birds1SoundId;
    public final int birds2SoundId;
    public final int birds3SoundId;
    public final int birds4SoundId;


    public SoundStore(Context context) {
        Log.d("SoundStore", "SoundStore: constructor");

        this.context = context;

        SoundPool myPool;
        // SoundPool.Builder and AudioAttributes exist only from Lollipop (API 21), so older
        // devices fall back to the constructor that takes a stream type. Both branches allow at
        // most five clips sounding at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Log.d("SoundStore", "setUpSoundPool: build >= Lollipop");

            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();

            myPool = new SoundPool.Builder()
                    .setMaxStreams(5)
                    .setAudioAttributes(audioAttributes)
                    .build();
        } else {
            Log.d("SoundStore", "setUpSoundPool: build < Lollipop");
            myPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        }
        soundPool = myPool;

        // Nothing in this class waits for this callback, so playSound can be called before a clip
        // has finished loading. A status of 0 means the load succeeded.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int mySound, int status) {
                Log.d("SoundStore", "onLoadComplete: int mySound = " + mySound + ", status = " + status);
            }
        });

        // Each id returned here is the handle playSound later passes to play. The fields are
        // final, so the set of clips is fixed for the life of the instance.
        correctAnswerSoundId = soundPool.load(context, R.raw.correct_answer_marimba_01, 1);
        wrongAnswerSoundId = soundPool.load(context, R.raw.wrong_answer_marimba_01, 1);
        quizStartSoundId = soundPool.load(context, R.raw.button_press_hi_01, 1);
        birds1SoundId = soundPool.load(context, R.raw.sfx_geese, 1);
        birds2SoundId = soundPool.load(context, R.raw.sfx_indigo_bunting, 1);
        birds3SoundId = soundPool.load(context, R.raw.sfx_little_blue_heron_hunting_1, 1);
        birds4SoundId = soundPool.load(context, R.raw.sfx_little_blue_heron_hunting_2, 1);
    }


    /**
     * The caller's context, not the stored one, is used to reach the AudioManager. The media
     * volume is read again on every call, so loudness follows the user's current volume setting.
     */
    public void playSound(SoundStore.SoundEffect soundEffect, SoundStore.VolumeLevel volumeLevel, Context context) {
        int sound = 1;
        float multiplier = 1;
        float volume1;
        float volume2;

        switch (soundEffect) {

            case CORRECT_ANSWER_1:
                sound = correctAnswerSoundId;
                break;
            case WRONG_ANSWER_1:
                sound = wrongAnswerSoundId;
                break;
            case QUIZ_START:
                sound = quizStartSoundId;
                break;
            case BIRDS_1:
                sound = birds1SoundId;
                break;
            case BIRDS_2:
                sound = birds2SoundId;
                break;
            case BIRDS_3:
                sound = birds3SoundId;
                break;
            case BIRDS_4:
                sound = birds4SoundId;
                break;
            default:
                break;
        }

        // Scales the clip relative to the media volume: FULL keeps it, MEDIUM halves it and
        // VERY_LOW keeps a fifth.
        switch (volumeLevel) {

            case FULL:
                 multiplier = 1f;
                break;
            case MEDIUM:
                multiplier = 0.5f;
                break;
            case VERY_LOW:
                multiplier = 0.2f;
                break;
        }

        // adjust relative volume v. media stream (typically music)
        // get the AudioManager
        AudioManager audioManager =
                (AudioManager)context. getSystemService(Context.AUDIO_SERVICE);
        // get the current media stream volume
        // and express as a fraction of max volume
        float currentVolumeFraction =
                (float)audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) /
                        (float)audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        // Worked example: a media volume of 6 out of a maximum of 15 gives 0.4, and MEDIUM turns
        // that into 0.4 × 0.5 = 0.2. That value goes to both the left and right channels, and
        // since the multiplier is at most 1, the clip is never louder than the media stream's
        // level.
        volume1 = currentVolumeFraction * multiplier;
        volume2 = volume1;
        // Priority 0 and a loop count of 0 play the clip a single time without repeating.
        soundPool.play(sound, volume1, volume2, 0, 0, 1); // last arg = playback rate
    }

}
