/*
 * Runs the sign-in screen. onCreate loads the layout, takes the FirebaseAuth instance, wires the
 * button and builds the Google sign-in client. A click goes through SignInClickListener to
 * launchSignInIntent, the result returns in onActivityResult, and its account becomes a Firebase
 * credential whose outcome OnRegistrationCompleteListener reports. Separately, onStart fills the
 * screen: with a signed-in user it saves the profile to USER_DATA preferences and shows the name,
 * photo and licence text; without one it shows the stored ad points.
 */
package melrirex.asiri.com.scienceanimpro;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class LoginActivity extends AppCompatActivity {
   /**
    * Created lazily on the first lookup; maps view ids, as boxed ints, to views.
    */
   private HashMap viewCache;
   private final String TAG = "LoginActivity";
   /**
    * Request code that ties startActivityForResult to onActivityResult; results with any other
    * code are ignored here.
    */
   private final int RC_SIGN_IN = 1;
   public static final LoginActivity.Companion Companion = new LoginActivity.Companion((kotlin.jvm.internal.DefaultConstructorMarker)null);
   /**
    * Set only in configureGoogleSignIn, so it is null until onCreate reaches that call.
    */
   public GoogleSignInOptions signInOptions;
   public GoogleSignInClient signInClient;
   private FirebaseAuth auth;

   private final void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
      // Builds the credential from the ID token alone, passing null as the access token; the token
      // exists only because configureGoogleSignIn requests it.
      AuthCredential credential = GoogleAuthProvider.getCredential(acct.getIdToken(), null);
      Intrinsics.checkNotNullExpressionValue(credential, "GoogleAuthProvider.getCr…ntial(acct.idToken, null)");
      FirebaseAuth currentAuth = this.auth;
      // Throws if auth was never set, which onCreate does before any click can happen.
      if (currentAuth == null) {
         Intrinsics.throwUninitializedPropertyAccessException("auth");
      }

      // Sign-in runs asynchronously, and OnRegistrationCompleteListener receives the result.
      currentAuth.signInWithCredential(credential).addOnCompleteListener(new OnRegistrationCompleteListener(this));
   }

   /**
    * Static bridge so that SignInClickListener, a separate class, can call the private
    * launchSignInIntent.
    */
   public static final void access$startSignIn(LoginActivity activity) {
      activity.launchSignInIntent();
   }

   private final void setupSignInButton() {
      SignInButton signInButton = (SignInButton)this.findViewCached(R.id.sign_in_button_google);
      signInButton.setOnClickListener(new SignInClickListener(this));
   }

   private final void launchSignInIntent() {
      GoogleSignInClient client = this.signInClient;
      if (client == null) {
         Intrinsics.throwUninitializedPropertyAccessException("signInClient");
      }

      Intent signInIntent = client.getSignInIntent();
      Intrinsics.checkNotNullExpressionValue(signInIntent, "signInClient.signInIntent");
      // The chosen account comes back in onActivityResult with RC_SIGN_IN.
      this.startActivityForResult(signInIntent, this.RC_SIGN_IN);
   }

   private final void configureGoogleSignIn() {
      // Starts from the default sign-in options and adds requests for an ID token for the web
      // client id and for the email address; without the ID token, firebaseAuthWithGoogle would
      // have no token to use.
      GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
      builder.requestIdToken(this.getString(R.string.web_client_id));
      builder.requestEmail();
      GoogleSignInOptions options = builder.build();
      Intrinsics.checkNotNullExpressionValue(options, "GoogleSignInOptions.Buil…\n                .build()");
      this.signInOptions = options;
      GoogleSignInOptions currentOptions = this.signInOptions;
      if (currentOptions == null) {
         Intrinsics.throwUninitializedPropertyAccessException("signInOptions");
      }

      // The client is created for this activity and kept for later launches.
      GoogleSignInClient client = GoogleSignIn.getClient(this, currentOptions);
      Intrinsics.checkNotNullExpressionValue(client, "GoogleSignIn.getClient(this, signInOptions)");
      this.signInClient = client;
   }

   // Looks up views by id once and caches them.
   public View findViewCached(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      // A null findViewById result is cached as null too, so that id is looked up again on the
      // next call.
      if (view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      if (requestCode == this.RC_SIGN_IN) {
         // Reads the account from the returned intent; a failed sign-in surfaces as ApiException
         // from getResult.
         Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
         Intrinsics.checkNotNullExpressionValue(task, "GoogleSignIn.getSignedInAccountFromIntent(data)");

         try {
            GoogleSignInAccount account = task.getResult(ApiException.class);
            // A null account is ignored without any message.
            if (account != null) {
               this.firebaseAuthWithGoogle(account);
            }
         } catch (ApiException e) {
            Toast.makeText(this, "Registration failed!", Toast.LENGTH_LONG).show();
         }
      }

   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.signin);
      FirebaseAuth instance = FirebaseAuth.getInstance();
      Intrinsics.checkNotNullExpressionValue(instance, "FirebaseAuth.getInstance()");
      this.auth = instance;
      this.setupSignInButton();
      // The client must exist before launchSignInIntent runs, and no click can reach it until
      // onCreate returns.
      this.configureGoogleSignIn();
   }

   @Override
   protected void onStart() {
      super.onStart();
      // Checked on every start, so returning to this screen after signing in shows the profile.
      FirebaseAuth instance = FirebaseAuth.getInstance();
      Intrinsics.checkNotNullExpressionValue(instance, "FirebaseAuth.getInstance()");
      FirebaseUser user = instance.getCurrentUser();
      SharedPreferences preferences = this.getSharedPreferences("USER_DATA", MODE_PRIVATE);
      SharedPreferences.Editor editor = preferences.edit();
      int points;
      if (user != null) {
         Toast.makeText(this, "You have already registered!", Toast.LENGTH_LONG).show();
         String name = user.getDisplayName();
         String userEmail = user.getEmail();
         Uri photoUrl = user.getPhotoUrl();
         boolean emailVerified = user.isEmailVerified();
         String uid = user.getUid();
         Intrinsics.checkNotNullExpressionValue(uid, "user.uid");
         editor.putString("name", name);
         editor.putString("email", userEmail);
         // String.valueOf turns a missing photo into the text "null" rather than a null entry.
         editor.putString("photoUrl", String.valueOf(photoUrl));
         editor.putBoolean("emailVerified", emailVerified);
         editor.putString("uid", uid);
         // apply writes the edits in the background without blocking.
         editor.apply();
         // Picasso fetches the photo asynchronously into the image view.
         Picasso.get().load(photoUrl).into((ImageView)this.findViewCached(R.id.imageView7));
         TextView nameView = (TextView)this.findViewCached(R.id.textView11);
         Intrinsics.checkNotNullExpressionValue(nameView, "textView11");
         nameView.setText(name);
         TextView licenceView = (TextView)this.findViewCached(R.id.textView9);
         Intrinsics.checkNotNullExpressionValue(licenceView, "textView9");
         licenceView.setText(("This product is licenced to " + name + " (" + userEmail + ")"));
         FrameLayout signInButton = (SignInButton)this.findViewCached(R.id.sign_in_button_google);
         Intrinsics.checkNotNullExpressionValue(signInButton, "sign_in_button_google");
         // INVISIBLE, so the button keeps its layout space.
         signInButton.setVisibility(View.INVISIBLE);
      } else {
         // Points are kept in POINTS_REWARDS, as everywhere else in the app.
         preferences = this.getSharedPreferences("POINTS_REWARDS", MODE_PRIVATE);
         editor = preferences.edit();
         // The first run writes ad_points = 0 so the key exists afterwards; later runs read the
         // stored count, so 12 shows "12 Points".
         if (!preferences.contains("ad_points")) {
            editor.putInt("ad_points", 0);
            editor.apply();
            points = 0;
         } else {
            points = preferences.getInt("ad_points", 0);
         }

         // textView11 and textView9 hold the name and licence text when signed in, but the points
         // and a sign-up hint when not.
         TextView pointsView = (TextView)this.findViewCached(R.id.textView11);
         Intrinsics.checkNotNullExpressionValue(pointsView, "textView11");
         pointsView.setText((points + " Points"));
         TextView hintView = (TextView)this.findViewCached(R.id.textView9);
         Intrinsics.checkNotNullExpressionValue(hintView, "textView9");
         hintView.setText(this.getString(R.string.signup_email_txt));
      }

   }

   /**
    * Holds no members beyond its constructors, and the public one ignores its marker argument.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
