/*
 * Keeps link taps inside the WebView by loading each requested URL into the same view and
 * returning true, which tells the WebView the host handled the navigation; a null view loads
 * nothing but still returns true.
 */
package melrirex.asiri.com.scienceanimpro;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class LinkWebViewClient extends WebViewClient {

    LinkWebViewClient() {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (view != null) {
            view.loadUrl(url);
        }
        return true;
    }
}
