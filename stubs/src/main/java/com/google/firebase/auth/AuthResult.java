// Stand-in for Google sign-in + Firebase auth, which no registry serves here: users come from JWT id tokens.
package com.google.firebase.auth;

public final class AuthResult {
    final FirebaseUser user;

    AuthResult(FirebaseUser user) { this.user = user; }
}
