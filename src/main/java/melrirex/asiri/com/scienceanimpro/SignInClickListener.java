/*
 * Starts Google sign-in in its LoginActivity when the sign-in button is clicked, through the
 * static bridge that reaches the private launcher.
 */
package melrirex.asiri.com.scienceanimpro;

import android.view.View;

final class SignInClickListener implements View.OnClickListener {
   final LoginActivity activity;

   @Override
   public final void onClick(View it) {
      LoginActivity.access$startSignIn(this.activity);
   }

   SignInClickListener(LoginActivity activity) {
      this.activity = activity;
   }
}
