/*
 * Holder for user rows: it caches the avatar, name and status views once and, on bind, turns the
 * item's name into a display title and shows its avatar resource.
 */
package melrirex.asiri.com.scienceanimpro.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import kotlin.text.StringsKt;

import melrirex.asiri.com.scienceanimpro.DataSet;
import melrirex.asiri.com.scienceanimpro.R;

public final class UserViewHolder extends BaseViewHolder {

    private final ImageView avatar;

    private final TextView userName;

    private final TextView status;

    public UserViewHolder(View view) {
        super(view, null);

        avatar = view.findViewById(R.id.avatar);
        userName = view.findViewById(R.id.user_name);
        status = view.findViewById(R.id.status);
    }

    public final void bind(DataSet.ItemData content) {
        // Example: "Acid-Base_en.html" splits at "." to "Acid-Base_en", then becomes "Acid
        // Base_en" and finally "Acid Base"; a name without "." is kept whole.
        List<String> parts = StringsKt.split(content.getUserName(), new String[]{"."}, false, 0);
        String spaced = StringsKt.replace(parts.get(0), "-", " ", false);
        String lessonName = StringsKt.replace(spaced, "_en", "", false);
        userName.setText(lessonName);
        avatar.setImageResource(content.getAvatar());

        Glide.with(avatar)
                .load(Integer.valueOf(content.getAvatar()))
                .into(avatar);
    }
}
