/*
 * Reacts to interstitial ad events from the Google Mobile Ads SDK by updating the "ad_points"
 * count, showing snackbars anchored on the activity's ad view and playing sounds from the
 * activity's sound pool. MainActivity holds the live count through getAdPoints and setAdPoints,
 * while the editor saves it to shared preferences. Only a click raises the live count; a close
 * just writes the current count back. After every close or click, the activity is asked to load
 * the next interstitial.
 */
package melrirex.asiri.com.scienceanimpro;

import android.content.SharedPreferences;
import android.media.SoundPool;

import com.google.android.gms.ads.AdListener;
import com.google.android.material.snackbar.Snackbar;

import kotlin.random.Random;

public final class AdPointsCallback extends AdListener {

    final MainActivity activity;
    /**
     * Editor shared with the caller; each event applies its write at once, so the stored count
     * follows every event.
     */
    final SharedPreferences.Editor editor;

    AdPointsCallback(MainActivity activity, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.editor = editor;
    }

    @Override
    public void onAdClosed() {
        // From zero, a close stores 1 in preferences but leaves MainActivity's live count at 0, so
        // getAdPoints still returns 0 until the activity reloads the count.
        if (MainActivity.getAdPoints(activity) == 0) {
            editor.putInt("ad_points", 1);
            editor.apply();
            Snackbar snack =
                    Snackbar.make(activity.getAdView(), "You got it! Unlock premium lessons like that!", Snackbar.LENGTH_LONG);
            snack.setAction("Action", null);
            snack.show();
            SoundPool soundPool = MainActivity.getSoundPool(activity);
            if (soundPool != null) {
                soundPool.play(2, 1.0f, 1.0f, 0, 0, 1.0f);
            }
        } else {
            // A count of 91 or more gets one fixed message; a count of 1 through 90 gets a random
            // encouragement instead.
            if (MainActivity.getAdPoints(activity) > 90) {
                Snackbar snack2 =
                        Snackbar.make(activity.getAdView(), "-1 point, You missed it!", Snackbar.LENGTH_LONG);
                snack2.setAction("Action", null);
                snack2.show();
            } else {
                String[] strArr2 =
                        {"Your contribution counts!", "Thank you!", "Make sure you clicked the ad, to earn more points.", "Earn 100 points for full access!", "No ads after 100 points", "Your small contribution helps millions of poor kids around the world.", "Learn more, earn more rewards!", "Always learning!", "Learn everyday!", "The world is waiting for you!", "Earn +100 points to access all lessons...", "50 points will unlock 75% of the content.", "Apps need data, developers need coffee..", "You helped us to teach the world!"};
                // nextInt(length) returns a value from 0 to length minus 1, so the index always
                // falls inside the array.
                Snackbar snack3 = Snackbar.make(activity.getAdView(), strArr2[Random.Default.nextInt(strArr2.length)], Snackbar.LENGTH_LONG);
                snack3.setAction("Action", null);
                snack3.show();
            }
            // Writes back the live count unchanged, so a close adds no points; for example, a
            // count of 12 stays 12.
            editor.putInt("ad_points", MainActivity.getAdPoints(activity));
            editor.apply();
            editor.commit();
            SoundPool soundPool2 = MainActivity.getSoundPool(activity);
            if (soundPool2 != null) {
                soundPool2.play(1, 1.0f, 1.0f, 0, 0, 1.0f);
            }
        }
        // Runs after either branch, so every close requests a fresh interstitial.
        MainActivity.loadInterstitialAd(activity);
    }

    @Override
    public void onAdFailedToLoad(int i) {
        Snackbar snack = Snackbar.make(activity.getAdView(), "No lessons to unlock! Please try sharing with friends.", Snackbar.LENGTH_LONG);
        snack.setAction("Action", null);
        snack.show();
    }

    @Override
    public void onAdOpened() {
        String[] strArr = {"Your contribution counts!", "Hello there...", "You have less than 100 years to learn!", "Thank you!", "Make sure you clicked the ad, to earn more points.", "Earn 100 points for full access!", "No ads after 100 points", "Your small contribution helps millions of poor kids around the world.", "Learn more, earn more rewards!", "Always learning!", "Learn everyday!", "The world is waiting for you!", "Earn +100 points to access all lessons...", "50 points will unlock 75% of the content.", "Apps need data, developers need coffee..", "You helped us to teach the world!"};
        Snackbar snack = Snackbar.make(activity.getAdView(), strArr[Random.Default.nextInt(strArr.length)], Snackbar.LENGTH_LONG);
        snack.setAction("Action", null);
        snack.show();
        // Reads the live count, which can lag behind preferences right after the zero-to-one case
        // in onAdClosed and onAdClicked.
        Snackbar snack2 = Snackbar.make(activity.getAdView(), "You have earned " + MainActivity.getAdPoints(activity) + " out of 100!", Snackbar.LENGTH_LONG);
        snack2.setAction("Action", null);
        snack2.show();
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        // Follows the same first-point rule as onAdClosed: preferences get 1 while the live count
        // stays 0.
        if (MainActivity.getAdPoints(activity) == 0) {
            editor.putInt("ad_points", 1);
            editor.apply();
            editor.commit();
            SoundPool soundPool = MainActivity.getSoundPool(activity);
            if (soundPool != null) {
                soundPool.play(3, 1.0f, 1.0f, 0, 0, 1.0f);

            }
        } else {
            // Raises the live count before saving it; for example, 5 becomes 6 in both
            // MainActivity and preferences.
            MainActivity.setAdPoints(activity, MainActivity.getAdPoints(activity) + 1);
            editor.putInt("ad_points", MainActivity.getAdPoints(activity));
            editor.apply();
            editor.commit();
            SoundPool soundPool2 = MainActivity.getSoundPool(activity);
            if (soundPool2 != null) {
                soundPool2.play(3, 1.0f, 1.0f, 0, 0, 1.0f);

            }
        }
        MainActivity.loadInterstitialAd(activity);
    }
}
