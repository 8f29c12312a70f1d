// Stand-in for Google sign-in + Firebase auth, which no registry serves here: users come from JWT id tokens.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import c.b.b.b.h.h_2;
import com.google.android.gms.common.api.ApiException;

public final class GoogleSignIn {
    public static final String EXTRA_ACCOUNT = "googleSignInAccount"; // in a sign-in result intent

    private GoogleSignIn() {}

    public static GoogleSignInClient a(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    /** The account in a sign-in result; ApiException when none. */
    public static h_2<GoogleSignInAccount> a(Intent data) {
        Object account = data == null ? null : data.getSerializableExtra(EXTRA_ACCOUNT);
        return account instanceof GoogleSignInAccount
                ? new h_2<>((GoogleSignInAccount) account, null)
                : new h_2<>(null, new ApiException("no account in the result"));
    }
}
