/*
 * Holder for image rows: it looks up the page_image view once when created and, on bind, has Glide
 * load a drawable resource id into it.
 */
package melrirex.asiri.com.scienceanimpro.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import melrirex.asiri.com.scienceanimpro.R;

/**
 * The {@link BaseViewHolder} implementation, containing only the images.
 */
public final class ImageViewHolder extends BaseViewHolder {

    private final ImageView image;

    public ImageViewHolder(View view) {
        super(view, null);
        image = view.findViewById(R.id.page_image);
    }

    /**
     * Boxing the id as an Integer selects Glide's resource-id loading path, with the request tied
     * to the image view.
     */
    public final void bindImage(int imageResource) {
        Glide.with(image)
                .load(Integer.valueOf(imageResource))
                .into(image);
    }
}
