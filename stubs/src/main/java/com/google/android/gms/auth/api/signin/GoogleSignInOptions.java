// Stand-in for Google sign-in + Firebase auth, which no registry serves here: users come from JWT id tokens.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInOptions {
    public static final GoogleSignInOptions f = new GoogleSignInOptions(null, false); // default

    final String clientId; // server client id for the id token
    final boolean email;

    private GoogleSignInOptions(String clientId, boolean email) { this.clientId = clientId; this.email = email; }

    public static final class Builder {
        private String clientId;
        private boolean email;

        public Builder(GoogleSignInOptions o) { clientId = o.clientId; email = o.email; }
        public Builder a(String clientId) { this.clientId = clientId; return this; } // request id token
        public Builder b() { email = true; return this; } // request email
        public GoogleSignInOptions a() { return new GoogleSignInOptions(clientId, email); } // build
    }
}
