/*
 * Ad listener that treats shared preferences as the source of the count. On each event it copies
 * the stored "ad_points" into MainActivity, then stores that value minus one on close or plus one
 * on click. The live count keeps the value from before the event: with 10 stored, a click leaves
 * the activity at 10 and preferences at 11.
 */
package melrirex.asiri.com.scienceanimpro;

import android.content.SharedPreferences;

import com.google.android.gms.ads.AdListener;

public final class AdPointsSyncCallback extends AdListener {

    final MainActivity activity;
    final SharedPreferences preferences;
    final SharedPreferences.Editor editor;

    AdPointsSyncCallback(MainActivity activity,
                         SharedPreferences preferences,
                         SharedPreferences.Editor editor) {
        this.activity = activity;
        this.preferences = preferences;
        this.editor = editor;
    }

    @Override
    public void onAdClosed() {
        MainActivity.setAdPoints(activity, preferences.getInt("ad_points", 0));
        int ad_points = MainActivity.getAdPoints(activity) - 1;
        editor.putInt("ad_points", ad_points);
        editor.apply();
    }

    @Override
    public void onAdClicked() {
        MainActivity.setAdPoints(activity, preferences.getInt("ad_points", 0));
        int ad_points = MainActivity.getAdPoints(activity) + 1;
        editor.putInt("ad_points", ad_points);
        editor.apply();
    }
}
