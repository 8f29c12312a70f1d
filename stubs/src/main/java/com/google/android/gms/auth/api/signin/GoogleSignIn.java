// Stand-in for the Google sign-in and Firebase auth services, which no test can reach: users come from JWT id tokens.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    public static final String EXTRA_ACCOUNT = "googleSignInAccount"; // in a sign-in result intent

    private GoogleSignIn() {}

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    /** The account in a sign-in result; ApiException when none. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        Object account = data == null ? null : data.getSerializableExtra(EXTRA_ACCOUNT);
        return account instanceof GoogleSignInAccount
                ? Tasks.forResult((GoogleSignInAccount) account)
                : Tasks.forException(new ApiException(new Status(CommonStatusCodes.INTERNAL_ERROR, "no account in the result")));
    }
}
