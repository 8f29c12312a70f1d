/*
 * Receives the result of the Firebase credential sign-in started in LoginActivity and reports it
 * with a toast. On failure nothing else happens, so the user stays on the login screen and can tap
 * the button again.
 */
package melrirex.asiri.com.scienceanimpro;

import android.content.Intent;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

import kotlin.jvm.internal.Intrinsics;

final class OnRegistrationCompleteListener implements OnCompleteListener<AuthResult> {
   final LoginActivity activity;

   @Override
   public final void onComplete(Task<AuthResult> it) {
      // Throws if the task is null.
      Intrinsics.checkNotNullParameter(it, "it");
      // When it.isSuccessful() is true, the app opens MainActivity. LoginActivity is not finished, so it
      // stays on the back stack.
      if (it.isSuccessful()) {
         Toast.makeText(this.activity, "Registration completed!", Toast.LENGTH_LONG).show();
         Intent returnIntent = new Intent(this.activity, MainActivity.class);
         this.activity.startActivity(returnIntent);
      } else {
         Toast.makeText(this.activity, "Registration failed! Please try again.", Toast.LENGTH_LONG).show();
      }

   }

   OnRegistrationCompleteListener(LoginActivity activity) {
      this.activity = activity;
   }
}
