// Stand-in for Google sign-in + Firebase auth, which no registry serves here: users come from JWT id tokens.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public final class GoogleSignInClient {
    final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) { this.options = options; }

    /** The sign-in intent; nothing answers it here. */
    public Intent h() { return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN"); }
}
