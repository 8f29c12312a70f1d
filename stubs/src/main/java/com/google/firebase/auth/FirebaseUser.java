// Stand-in for Google sign-in + Firebase auth, which no registry serves here: users come from JWT id tokens.
package com.google.firebase.auth;

import android.net.Uri;

public final class FirebaseUser {
    private final String uid, name, email;
    private final Uri photo;
    private final boolean verified;

    FirebaseUser(String uid, String name, String email, Uri photo, boolean verified) {
        this.uid = uid; this.name = name; this.email = email; this.photo = photo; this.verified = verified;
    }

    public String g() { return name; }
    public String h() { return email; }
    public Uri j() { return photo; } // or null
    public boolean e() { return verified; } // email verified
    public String x() { return uid; }
}
