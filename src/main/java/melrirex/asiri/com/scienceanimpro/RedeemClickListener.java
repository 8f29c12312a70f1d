/*
 * Click handler that reads the redeem text field from PointsActivity's cached views and passes its
 * text to PointsActivity.redeemFor.
 */
package melrirex.asiri.com.scienceanimpro;

import android.view.View;
import android.widget.EditText;

final class RedeemClickListener implements View.OnClickListener {
    final PointsActivity activity;

    RedeemClickListener(PointsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PointsActivity pointsActivity = this.activity;
        EditText editText = (EditText) pointsActivity.findCachedView(R.id.redeemtxt);
        // If the field is not found, String.valueOf receives null and passes the four-letter text
        // "null" to redeemFor.
        PointsActivity.redeemFor(pointsActivity, String.valueOf(editText != null ? editText.getText() : null));
    }
}
