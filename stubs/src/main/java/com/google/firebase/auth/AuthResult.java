// Stand-in for the Google sign-in and Firebase auth services, which no test can reach: users come from JWT id tokens.
package com.google.firebase.auth;

public final class AuthResult {
    final FirebaseUser user;

    AuthResult(FirebaseUser user) { this.user = user; }
}
