package melrirex.asiri.com.scienceanimpro;

import android.content.Intent;
import android.widget.Toast;

import com.google.firebase.auth.AuthResult;

import kotlin.jvm.internal.Intrinsics;

final class OnRegistrationCompleteListener implements c.b.b.b.h.c_2<AuthResult> {
   final LoginActivity activity;

   @Override
   public final void a(c.b.b.b.h.h_2<AuthResult> it) {
      Intrinsics.checkNotNullParameter(it, "it");
      // When it.e() is true, the app opens MainActivity. LoginActivity is not finished, so it
      // stays on the back stack.
      if (it.e()) {
         Toast.makeText(this.activity, (CharSequence)"Registration completed!", 1).show();
         Intent returnIntent = new Intent(this.activity, MainActivity.class);
         this.activity.startActivity(returnIntent);
      } else {
         Toast.makeText(this.activity, (CharSequence)"Registration failed! Please try again.", 1).show();
      }

   }

   OnRegistrationCompleteListener(LoginActivity activity) {
      this.activity = activity;
   }
}
