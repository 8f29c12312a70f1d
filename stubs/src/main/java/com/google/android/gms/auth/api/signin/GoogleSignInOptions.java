// Stand-in for the Google sign-in and Firebase auth services, which no test can reach: users come from JWT id tokens.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(null, false);

    final String clientId; // server client id for the id token
    final boolean email;

    private GoogleSignInOptions(String clientId, boolean email) { this.clientId = clientId; this.email = email; }

    public static final class Builder {
        private String clientId;
        private boolean email;

        public Builder(GoogleSignInOptions o) { clientId = o.clientId; email = o.email; }
        public Builder requestIdToken(String clientId) { this.clientId = clientId; return this; }
        public Builder requestEmail() { email = true; return this; }
        public GoogleSignInOptions build() { return new GoogleSignInOptions(clientId, email); }
    }
}
