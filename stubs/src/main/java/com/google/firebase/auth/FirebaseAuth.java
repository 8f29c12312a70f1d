// Stand-in for the Google sign-in and Firebase auth services, which no test can reach: users come from JWT id tokens.
package com.google.firebase.auth;

import android.net.Uri;
import android.util.Base64;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.nio.charset.StandardCharsets;
import org.json.JSONObject;

public final class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private FirebaseUser current;

    private FirebaseAuth() {}

    public static FirebaseAuth getInstance() { return INSTANCE; }

    public FirebaseUser getCurrentUser() { return current; } // or null

    /** Signs in the user the JWT id token names; a token that does not parse fails. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        try {
            String[] parts = credential.idToken.split("\\.", -1);
            if (parts.length != 3) throw new IllegalArgumentException("not a JWT");
            JSONObject claims = new JSONObject(new String(
                    Base64.decode(parts[1], Base64.URL_SAFE), StandardCharsets.UTF_8));
            String picture = claims.optString("picture", null);
            FirebaseUser user = new FirebaseUser(claims.getString("sub"),
                    claims.optString("name", null), claims.optString("email", null),
                    picture == null ? null : Uri.parse(picture), claims.optBoolean("email_verified"));
            current = user;
            return Tasks.forResult(new AuthResult(user));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
