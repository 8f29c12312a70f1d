/*
 * Click handler that dismisses the popup window it was built with, on every tap.
 */
package melrirex.asiri.com.scienceanimpro;

import android.view.View;
import android.widget.PopupWindow;

final class DismissClickListener implements View.OnClickListener {
    final PopupWindow popup;

    DismissClickListener(PopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        this.popup.dismiss();
    }
}
