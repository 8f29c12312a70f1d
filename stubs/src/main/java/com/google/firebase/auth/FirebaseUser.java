// Stand-in for the Google sign-in and Firebase auth services, which no test can reach: users come from JWT id tokens.
package com.google.firebase.auth;

import android.net.Uri;

public final class FirebaseUser {
    private final String uid, name, email;
    private final Uri photo;
    private final boolean verified;

    FirebaseUser(String uid, String name, String email, Uri photo, boolean verified) {
        this.uid = uid; this.name = name; this.email = email; this.photo = photo; this.verified = verified;
    }

    public String getDisplayName() { return name; }
    public String getEmail() { return email; }
    public Uri getPhotoUrl() { return photo; } // or null
    public boolean isEmailVerified() { return verified; }
    public String getUid() { return uid; }
}
