/*
 * Click handler for a user row: it reads the row's user_name text, replaces spaces with hyphens
 * and starts WebViewActivity with the result as the "url" extra, so "Acid Base" becomes
 * "Acid-Base".
 */
package melrirex.asiri.com.scienceanimpro.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import kotlin.text.StringsKt;

import melrirex.asiri.com.scienceanimpro.R;
import melrirex.asiri.com.scienceanimpro.WebViewActivity;

final class UserClickListener implements View.OnClickListener {
    final View view;

    UserClickListener(View view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        final TextView textView = view.findViewById(R.id.user_name);
        final String pageName = StringsKt.replace(textView.getText().toString(), " ", "-", false);
        // From here on, the stored row view supplies the context; it is the same view this
        // listener was attached to.
        view = this.view;
        Context context = view.getContext();
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", pageName);
        View view2 = this.view;
        view2.getContext().startActivity(intent);
    }
}
