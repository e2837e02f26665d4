/*
 * Runs the three laser screens under Robolectric and checks what a press, a move, a release and a
 * cancel on each screen's button do. Touches go to the centre of the button through the activity's
 * window. The results are read back from the shadow vibrator, the image view's background resource
 * id and the screen's media player. holdAndRelease carries the sequence shared by the three
 * screens, and the remaining tests check the ad log lines and the error labels.
 */
package com.cylanex.laser_simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void knowTheSounds() {
        // A device decodes the raw file; Robolectric has to be told its length.
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource dataSource) {
                // Every source reports a 300 ms duration with no preparation delay, which is why
                // holdAndRelease idles exactly 300 ms before expecting playback to be over.
                return new ShadowMediaPlayer.MediaInfo(300, 0);
            }
        });
    }

    @Test
    public void kirmiziFiresTheRedBeamWhileHeld() {
        // Each screen is paired with its own button, image view, beam drawable and sound, and all
        // three go through the same press, release and cancel sequence.
        holdAndRelease(kirmizi.class, R.id.button1, R.id.imageView1, R.drawable.rayo_rojo1, R.raw.laser_0_1);
    }

    @Test
    public void maviFiresTheBlueBeamWhileHeld() {
        holdAndRelease(mavi.class, R.id.button2, R.id.imageView2, R.drawable.rayo_azul0, R.raw.laser_0_2);
    }

    @Test
    public void yesilFiresTheGreenBeamWhileHeld() {
        holdAndRelease(yesil.class, R.id.button3, R.id.imageView3, R.drawable.rayo_verde0, R.raw.laser_1_0);
    }

    @Test
    public void aMoveChangesNeitherTheVibrationNorTheImage() {
        // No ACTION_UP is sent, so the vibration and the red beam set by the press must still hold
        // after the move.
        kirmizi screen = start(kirmizi.class);
        touch(screen, R.id.button1, MotionEvent.ACTION_DOWN);
        touch(screen, R.id.button1, MotionEvent.ACTION_MOVE);
        assertTrue(vibrator(screen).isVibrating());
        assertEquals(R.drawable.rayo_rojo1, background(screen, R.id.imageView1));
    }

    @Test
    public void eachScreenShowsItsAdOnceLoaded() {
        for (Class<? extends Activity> screen : new Class[] {kirmizi.class, mavi.class, yesil.class}) {
            // The log is cleared on each pass, so the counts below cover only the screen just
            // started.
            ShadowLog.clear();
            start(screen);
            // The test expects exactly two lines per screen: the onAdLoaded line and then the line
            // that InterstitialAd.show() logs.
            assertEquals(screen.getSimpleName(), 2, adLines().size());
            assertEquals("onAdLoaded", adLines().get(0));
            assertTrue(adLines().get(1), adLines().get(1).startsWith("Interstitial ad shown"));
        }
    }

    @Test
    public void displayInterstitialShowsNothingBeforeTheAdLoads() {
        // Only create() runs and the main looper is never idled, so the runnable posted by loadAd
        // has not run, isLoaded() is false and show() logs nothing.
        kirmizi screen = Robolectric.buildActivity(kirmizi.class).create().get();
        screen.displayInterstitial();
        assertTrue(adLines().isEmpty());
    }

    @Test
    public void getErrorReasonLabelsTheFourCodesAndNothingElse() {
        kirmizi screen = start(kirmizi.class);
        assertEquals("Internal error", screen.getErrorReason(0, AdRequest.ERROR_CODE_INTERNAL_ERROR));
        assertEquals("Invalid request", screen.getErrorReason(0, AdRequest.ERROR_CODE_INVALID_REQUEST));
        assertEquals("Network Error", screen.getErrorReason(0, AdRequest.ERROR_CODE_NETWORK_ERROR));
        assertEquals("No fill", screen.getErrorReason(0, AdRequest.ERROR_CODE_NO_FILL));
        // The value 4 lies outside the codes 0 to 3, so it must fall through to the fallback
        // label.
        assertEquals("Unknown error", screen.getErrorReason(0, 4));
    }

    private static void holdAndRelease(Class<? extends Activity> type, int button, int image, int beam, int sound) {
        Activity screen = start(type);
        touch(screen, button, MotionEvent.ACTION_DOWN);
        ShadowVibrator vibrator = vibrator(screen);
        assertTrue(vibrator.isVibrating());
        // The press is expected to request a 500000 ms vibration, which lasts until the release
        // cancels it.
        assertEquals(500000, vibrator.getMilliseconds());
        assertEquals(beam, background(screen, image));
        MediaPlayer player = player(screen);
        assertEquals(sound, shadowOf(player).getSourceResId());
        assertTrue(player.isPlaying());

        touch(screen, button, MotionEvent.ACTION_UP);
        assertTrue(vibrator.isCancelled());
        assertFalse(vibrator.isVibrating());
        assertEquals(R.drawable.rayo_bos, background(screen, image));
        // Advancing the clock by the 300 ms duration lets playback complete, after which the
        // player is expected to be in its END state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());

        // An interstitial that opens while the button is held cancels the gesture.
        touch(screen, button, MotionEvent.ACTION_DOWN);
        // A cancel must undo the press the same way a release does: the vibration stops and the
        // image goes back to the empty beam.
        touch(screen, button, MotionEvent.ACTION_CANCEL);
        assertFalse(vibrator.isVibrating());
        assertEquals(R.drawable.rayo_bos, background(screen, image));
    }

    private static <T extends Activity> T start(Class<T> type) {
        // setup() takes the activity through create, start and resume, so its views have a size,
        // and idling the looper then runs the ad load that loadAd posted.
        T screen = Robolectric.buildActivity(type).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** A finger on the middle of the button, sent through the screen's window. */
    private static void touch(Activity screen, int button, int action) {
        View view = screen.findViewById(button);
        int[] at = new int[2];
        // The window position plus half the width and height gives the button's centre, for
        // example (40, 100) with a 200 by 80 button gives (140, 140).
        view.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action,
                at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0);
        screen.dispatchTouchEvent(event);
        // MotionEvent.obtain takes the event from a shared pool, so it is handed back once the
        // dispatch is done.
        event.recycle();
    }

    private static ShadowVibrator vibrator(Activity screen) {
        return shadowOf((Vibrator) screen.getSystemService(Context.VIBRATOR_SERVICE));
    }

    private static int background(Activity screen, int image) {
        // The drawable records the resource it was inflated from, which lets the test compare it
        // directly with R.drawable ids.
        return shadowOf(((ImageView) screen.findViewById(image)).getBackground()).getCreatedFromResId();
    }

    private static MediaPlayer player(Activity screen) {
        if (screen instanceof kirmizi) return ((kirmizi) screen).ses;
        if (screen instanceof mavi) return ((mavi) screen).ses;
        // Any screen that is neither kirmizi nor mavi is cast to yesil.
        return ((yesil) screen).ses;
    }

    private static List<String> adLines() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Only the ad lines are kept, so other log output does not change the counts.
            if (item.msg.startsWith("onAdLoaded") || item.msg.startsWith("Interstitial ad")) {
                lines.add(item.msg);
            }
        }
        return lines;
    }
}
