/*
 * Click handler that gets a code from PointsActivity.generateCodeFor and shares it. The code is
 * placed after a "#" in a promotional plain-text message sent through ACTION_SEND. The user picks
 * the receiving app from a chooser titled "Share To:".
 */
package melrirex.asiri.com.scienceanimpro;

import android.content.Intent;
import android.view.View;

final class ShareClickListener implements View.OnClickListener {
    final PointsActivity activity;

    ShareClickListener(PointsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String code = PointsActivity.generateCodeFor(activity, 5);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "Download Science Animated App for Chemistry, Physics Experiments. Use code #" + code + " to redeem All Lessons for Free! " + "https://play.google.com/store/apps/details?id=com.example.scienceapp&hl=en" + " #scienceanimated #android #free");
        activity.startActivity(Intent.createChooser(intent, "Share To:"));
    }
}
