// Stand-in for the Google sign-in and Firebase auth services, which no test can reach: users come from JWT id tokens.
package com.google.android.gms.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A plain button that says "Sign in". */
public final class SignInButton extends FrameLayout {
    public SignInButton(Context context) { this(context, null); }

    public SignInButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView label = new TextView(context);
        label.setText("Sign in");
        label.setGravity(Gravity.CENTER);
        addView(label); // fills the button
    }
}
