/*
 * Shows a laser screen that plays an interstitial ad and reacts to a hold-to-fire button. onCreate
 * loads the ad, whose listener calls show() once it is loaded, and then installs a touch listener
 * on the button. Touching down vibrates the device, switches the beam image to the lit drawable
 * and starts a clip on a new MediaPlayer stored in ses. Touch up or cancel stops the vibration and
 * switches back to the empty beam drawable. Ad load errors are mapped to text by getErrorReason.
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

public class yesil extends Activity {
    /**
     * Points to the player created by the most recent press; older players are not stopped and
     * release themselves on completion.
     */
    MediaPlayer ses;
    private InterstitialAd interstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yesil);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice(" ")
                .build();


                // Paired with onAdLoaded, this loads the ad and then shows it as soon as it is
                // ready, without any click or screen change.
                interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                // getErrorReason receives the same error code twice and uses the second one for
                // its switch.
                getErrorReason(i, i);
            }

            @Override
            public void onAdLoaded() {

                Log.d("", "onAdLoaded");

                // Re-checks readiness before show(); if the ad is not ready, the else branch only
                // logs a message.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Log.d("burdayım", "Interstitial ad was not ready to be shown.");
                }

            }

        });

        Button fireButton = findViewById(R.id.button3);
        final ImageView beamImage = findViewById(R.id.imageView3);

        fireButton.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("NewApi")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Each event carries a single action, so it enters at most one of the two ifs.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {//Vibrate
                    Vibrator vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    // 500000 ms is roughly 8.3 minutes, long enough that lifting the finger
                    // (ACTION_UP) or a cancelled gesture is what actually ends the vibration.
                    vib.vibrate(500000);
                    // The lit drawable is set as the ImageView background and stays until the
                    // release branch swaps it back.
                    beamImage.setBackgroundResource(R.drawable.rayo_verde0);
                    // Each press builds a separate player, so quick repeated presses play sounds
                    // that overlap.
                    ses = MediaPlayer.create(yesil.this, R.raw.laser_1_0);
                    ses.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // Releases the player that reported completion, whether or not ses
                            // still refers to it.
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
                // Not consuming the event means the Button's default touch behaviour still runs
                // after this listener.
                return false;
            }

        });
    }
    /**
     * Does nothing unless isLoaded() reports the ad as ready.
     */
    public void displayInterstitial() {
        // Eğer reklam yüklenmişse reklamı göster
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }

    }

    protected Object getErrorReason(int i, int errorCode) {
        String errorReason = "";
        // The switch uses only errorCode. For example, ERROR_CODE_INVALID_REQUEST returns "Invalid
        // request", and unmatched codes return "Unknown error".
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
