/*
 * Runs one laser screen. onCreate inflates the layout, requests an interstitial ad that the
 * listener shows as soon as it loads, and attaches a touch listener to the fire button. Pressing
 * the button starts a long vibration, switches the beam image to its lit drawable and plays a
 * sound through a new MediaPlayer kept in ses. Lifting or cancelling the touch stops the vibration
 * and restores the empty beam drawable. When the ad fails to load, its error code is passed to
 * getErrorReason.
 */
package com.cylanex.laser_simulator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class kirmizi extends Activity {
    /**
     * Holds the player from the latest press; each press replaces it with a new one, and that
     * player releases itself when its sound completes.
     */
    MediaPlayer ses; //ses dosyamızı çağırabilmek için
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kirmizi);



        // Kurduğun InterstitialAd'ı oluştur
        // Bu değerler reklamı çağırırken kullanılacak
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice(" ")
                .build();


                // Together with onAdLoaded below, this shows the interstitial on its own once
                // loading finishes, with no user action needed.
                interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                // Both arguments get the SDK error code; getErrorReason picks its text from the
                // second one.
                getErrorReason(i, i);
            }

            @Override
            public void onAdLoaded() {

                Log.d("", "onAdLoaded");

                // isLoaded is checked again before show(); if it is false, only a debug line is
                // logged and no ad appears.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Log.d("burdayım", "Interstitial ad was not ready to be shown.");
                }

            }

        });

        Button fireButton = findViewById(R.id.button1);
        final ImageView beamImage = findViewById(R.id.imageView1);

        fireButton.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("NewApi")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getAction returns one value per event, so each event runs at most one of the two
                // branches.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {//Vibrate
                    Vibrator vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    // Vibrator.vibrate takes milliseconds, so this outlasts any normal press; the
                    // ACTION_UP/ACTION_CANCEL branch below is what stops it.
                    vib.vibrate(500000);
                    beamImage.setBackgroundResource(R.drawable.rayo_rojo1);
                    // A fresh player is created on every press, so a second press during playback
                    // starts another sound on top of the first.
                    ses = MediaPlayer.create(kirmizi.this, R.raw.laser_0_1);
                    ses.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // mp is the player that finished, which may no longer be the one
                            // referenced by ses.
                            mp.release();
                        }
                    });
                    ses.start();
                }
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {//Cancel vibrate
                    Vibrator vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    vib.cancel();
                    beamImage.setBackgroundResource(R.drawable.rayo_bos);
                }
                // Returning false leaves the event unconsumed, so the Button's own touch handling
                // still runs.
                return false;
            }

        });
    }
    /**
     * Shows the interstitial only when it has loaded; otherwise nothing happens.
     */
    public void displayInterstitial() {
        // Eğer reklam yüklenmişse reklamı göster
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }

    }

    protected Object getErrorReason(int i, int errorCode) {
        String errorReason = "";
        // Maps an SDK error code to text, e.g. ERROR_CODE_NETWORK_ERROR gives "Network Error", and
        // any code other than the four listed gives "Unknown error".
        switch(errorCode) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                errorReason = "Internal error";
                break;
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                errorReason = "Invalid request";
                break;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                errorReason = "Network Error";
                break;
            case AdRequest.ERROR_CODE_NO_FILL:
                errorReason = "No fill";
                break;
            default:
                errorReason = "Unknown error";
                break;
        }
        return errorReason;
    }

}
