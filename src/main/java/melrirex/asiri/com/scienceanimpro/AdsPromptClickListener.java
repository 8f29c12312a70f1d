/*
 * Click handler that shows a short toast telling the user to click ads for more lessons, then asks
 * MainActivity to show its interstitial, so each tap both explains and triggers an ad.
 */
package melrirex.asiri.com.scienceanimpro;

import android.view.View;
import android.widget.Toast;

final class AdsPromptClickListener implements View.OnClickListener {
    final MainActivity activity;

    AdsPromptClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Toast.makeText(activity, "Click ads to unlock more lessons!", Toast.LENGTH_SHORT).show();
        MainActivity.showInterstitialAd(activity);
    }
}
