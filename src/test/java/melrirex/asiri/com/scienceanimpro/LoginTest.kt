/*
 * Runs LoginActivity under Robolectric: signed out it shows the stored points and the Google
 * button; a sign-in result carrying an account token registers with FirebaseAuth and opens
 * MainActivity, while a missing account or unreadable token fails; signed in it shows and saves
 * the profile and loads the photo. Sign-in is driven by a button click and a result delivered
 * through the activity's shadow.
 */
package melrirex.asiri.com.scienceanimpro

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import java.time.Duration
import java.util.Base64
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast.getTextOfLatestToast

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * A resource URI of a bundled drawable, so the photo loads without network.
     */
    private val photo = "android.resource://melrirex.asiri.com.scienceanimpro/${R.drawable.avatar_red}"
    private val ada = """{"sub":"u1","name":"Ada","email":"ada@x.org","picture":"$photo","email_verified":true}"""
    /**
     * Three dot-separated parts with the JSON claims base64url-encoded in the middle and fixed
     * letters around them.
     */
    private fun jwt(json: String) = "x." + Base64.getUrlEncoder().encodeToString(json.toByteArray()) + ".y"
    private fun login() = buildActivity(LoginActivity::class.java, Intent(getApplication(), LoginActivity::class.java)).setup().get()
    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    private fun signInResult(a: LoginActivity, data: Intent) {
        a.findViewById<View>(R.id.sign_in_button_google).performClick()
        // The sign-in button must start the sign-in client's intent for a result.
        val req = shadowOf(a).nextStartedActivityForResult
        assertEquals(a.signInClient.signInIntent.action, req.intent.action)
        // Clears the recorded start of the sign-in screen, so nextStartedActivity afterwards sees
        // only what the result handling starts.
        shadowOf(a).clearNextStartedActivities()
        shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, data)
        // Idles the main looper so the result's callbacks and toasts run before the asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun account(token: String) = Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT, GoogleSignInAccount(token))

    @After fun signOut() {
        // FirebaseAuth's instance outlives each test, so its signed-in user is cleared by
        // reflection to keep one test's sign-in from reaching the next.
        FirebaseAuth::class.java.getDeclaredField("current").apply { isAccessible = true }.set(FirebaseAuth.getInstance(), null)
    }

    @Test fun signedOutShowsStoredPointsAndHint() {
        // A second activity shows the newly stored 7, so the points are read when the activity is
        // created.
        assertEquals("0 Points", text(login(), R.id.textView11))
        getApplication().getSharedPreferences("POINTS_REWARDS", 0).edit().putInt("ad_points", 7).commit()
        val a = login()
        assertEquals("7 Points", text(a, R.id.textView11))
        assertEquals(a.getString(R.string.signup_email_txt), text(a, R.id.textView9))
        assertTrue(a.findViewById<View>(R.id.sign_in_button_google).isShown)
    }

    @Test fun signInResultWithAccountRegistersAndOpensMain() {
        val a = login()
        signInResult(a, account(jwt(ada)))
        assertEquals("Registration completed!", getTextOfLatestToast())
        // The uid comes from the token's sub claim.
        assertEquals("u1", FirebaseAuth.getInstance().currentUser!!.uid)
        assertEquals(MainActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    @Test fun signInResultWithoutAccountOrBadTokenFails() {
        // No account and a malformed token fail with different toasts; neither signs in nor leaves
        // the screen.
        for ((data, msg) in listOf(Intent() to "Registration failed!", account("bad") to "Registration failed! Please try again.")) {
            val a = login()
            signInResult(a, data)
            assertEquals(msg, getTextOfLatestToast())
            assertNull(FirebaseAuth.getInstance().currentUser)
            assertNull(shadowOf(a).nextStartedActivity)
        }
    }

    @Test fun signedInShowsAndSavesProfile() {
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(jwt(ada), null))
        // Installs the manifest's content providers before the activity starts loading the profile
        // photo.
        Providers.installFromManifest()
        val a = login()
        assertEquals("You have already registered!", getTextOfLatestToast())
        assertEquals("Ada", text(a, R.id.textView11))
        assertEquals("This product is licenced to Ada (ada@x.org)", text(a, R.id.textView9))
        assertFalse(a.findViewById<View>(R.id.sign_in_button_google).isShown)
        val p = a.getSharedPreferences("USER_DATA", 0)
        // The profile is saved to USER_DATA, with the verified flag and uid taken from the token.
        assertEquals(listOf("Ada", "ada@x.org", photo, true, "u1"),
            listOf(p.getString("name", null), p.getString("email", null), p.getString("photoUrl", null), p.getBoolean("emailVerified", false), p.getString("uid", null)))
        val img = a.findViewById<ImageView>(R.id.imageView7)
        // Polls for up to ten seconds of real time, letting 20 ms of real and 50 ms of looper time
        // pass per round.
        val end = System.currentTimeMillis() + 10_000
        // Picasso batches on its own looper under the fake clock: let time pass
        while (img.drawable == null && System.currentTimeMillis() < end) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        assertNotNull(img.drawable)
    }
}
