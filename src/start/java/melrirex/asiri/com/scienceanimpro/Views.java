/*
 * Two view helpers: visibleTexts walks a tree depth-first in child order, collecting shown,
 * on-screen texts and bracketed content descriptions; screenshot draws a view into a bitmap and
 * saves it as a PNG.
 */
package melrirex.asiri.com.scienceanimpro;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/** Test helpers: visible texts of a view tree, and a PNG of a view (needs @GraphicsMode(NATIVE)). */
public final class Views {
    private Views() {}

    public static List<String> visibleTexts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Returning here also skips the whole subtree, since a hidden parent's children are never
        // visited.
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return; // hidden or off screen
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
        } else if (v.getContentDescription() != null) {
            out.add("[" + v.getContentDescription() + "]");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    public static Bitmap screenshot(View root, File png) throws IOException {
        // The view must be laid out first: a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return bitmap;
    }
}
