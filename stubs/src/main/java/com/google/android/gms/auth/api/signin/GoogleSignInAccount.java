// Stand-in for Google sign-in + Firebase auth, which no registry serves here: users come from JWT id tokens.
package com.google.android.gms.auth.api.signin;

import java.io.Serializable;

public final class GoogleSignInAccount implements Serializable {
    private final String idToken;

    public GoogleSignInAccount(String idToken) { this.idToken = idToken; }

    public String y() { return idToken; } // id token
}
