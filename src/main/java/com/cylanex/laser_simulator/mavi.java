/*
 * Drives a laser screen with its own layout, beam drawable and sound. onCreate first starts
 * loading an interstitial ad and registers a listener that shows the ad once it is ready. It then
 * binds the fire button so that pressing down vibrates the device, lights the beam image and plays
 * a clip. Releasing the button or cancelling the gesture cancels the vibration and puts the empty
 * beam drawable back. Load failures go through getErrorReason.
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

public class mavi extends Activity {
    /**
     * Reassigned on every press to a newly created player; the completion listener, not this
     * field, decides when each player is released.
     */
    MediaPlayer ses;
    private InterstitialAd interstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mavi);


        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice(" ")
                .build();

        // No user action triggers the ad: onAdLoaded shows it as soon as it is ready.
        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                // The failure code is passed twice, and getErrorReason switches on the second
                // copy.
                getErrorReason(i, i);
            }

            @Override
            public void onAdLoaded() {

                Log.d("", "onAdLoaded");

                // Guard before show(); when the ad is not ready, the else branch only writes a
                // debug log.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Log.d("burdayım", "Interstitial ad was not ready to be shown.");
                }

            }

        });

        Button fireButton = findViewById(R.id.button2);
        final ImageView beamImage = findViewById(R.id.imageView2);
        fireButton.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("NewApi")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The down branch and the up/cancel branch are separate ifs, but one event can
                // match only one of them.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {//Vibrate
                    Vibrator vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    // The duration is in milliseconds and far exceeds a press, so the vibration
                    // lasts until vib.cancel() in the branch below.
                    vib.vibrate(500000);
                    beamImage.setBackgroundResource(R.drawable.rayo_azul0);
                    // Creating a new player per press means repeated presses can play overlapping
                    // sounds.
                    ses = MediaPlayer.create(mavi.this, R.raw.laser_0_2);
                    ses.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // Frees whichever player has just finished, independent of what ses
                            // currently points to.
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
                // false lets the Button keep receiving the event for its normal pressed and click
                // handling.
                return false;
            }

        });
    }
    /**
     * Calls show() only after isLoaded() confirms the ad is ready.
     */
    public void displayInterstitial() {
        // Eğer reklam yüklenmişse reklamı göster
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }

    }
    protected Object getErrorReason(int i, int errorCode) {
        String errorReason = "";
        // For example, ERROR_CODE_NO_FILL yields "No fill"; any value not matching one of the four
        // constants falls to the default, "Unknown error".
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
