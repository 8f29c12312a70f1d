// Stand-in for the Google sign-in and Firebase auth services, which no test can reach: users come from JWT id tokens.
package com.google.android.gms.auth.api.signin;

import java.io.Serializable;

public final class GoogleSignInAccount implements Serializable {
    private final String idToken;

    public GoogleSignInAccount(String idToken) { this.idToken = idToken; }

    public String getIdToken() { return idToken; }
}
