/*
 * Shows a bundled HTML page in a WebView. onCreate picks an asset file from the "url" extra and
 * configures the view with JavaScript on, network loads blocked and automatic windows disallowed.
 * It then loads the page and shows a hint snackbar.
 */
package melrirex.asiri.com.scienceanimpro;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewActivity extends AppCompatActivity {
   private WebView webView;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.webview);
      // A non-null, non-empty extra names a page under web with an _en.html suffix, so "atoms"
      // loads web/atoms_en.html from the assets; a missing or empty extra falls back to
      // example.html.
      String url = this.getIntent().getStringExtra("url") != null && !Intrinsics.areEqual(this.getIntent().getStringExtra("url"), "") ? "file:///android_asset/web/" + this.getIntent().getStringExtra("url") + "_en.html" : "file:///android_asset/example.html";
      View view = this.findViewById(R.id.webviewbig);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.webviewbig)");
      this.webView = (WebView)view;
      WebView currentWebView = this.webView;
      if (currentWebView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("webView");
      }

      // Set before loading so the client receives this page's navigation callbacks.
      currentWebView.setWebViewClient(new LinkWebViewClient());
      currentWebView = this.webView;
      if (currentWebView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("webView");
      }

      WebSettings settings = currentWebView.getSettings();
      Intrinsics.checkNotNullExpressionValue(settings, "webView.settings");
      settings.setJavaScriptEnabled(true);
      currentWebView = this.webView;
      if (currentWebView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("webView");
      }

      settings = currentWebView.getSettings();
      Intrinsics.checkNotNullExpressionValue(settings, "webView.settings");
      // Pages can still load from the assets, but nothing is loaded from the network.
      settings.setBlockNetworkLoads(true);
      currentWebView = this.webView;
      if (currentWebView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("webView");
      }

      settings = currentWebView.getSettings();
      Intrinsics.checkNotNullExpressionValue(settings, "webView.settings");
      settings.setJavaScriptCanOpenWindowsAutomatically(false);
      currentWebView = this.webView;
      if (currentWebView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("webView");
      }

      // Loaded after all the settings so they apply to this page.
      currentWebView.loadUrl(url);
      currentWebView = this.webView;
      if (currentWebView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("webView");
      }

      // The snackbar is anchored to the WebView and shows for the long duration.
      Snackbar snackbar = Snackbar.make(currentWebView, "Press back when you finished!", Snackbar.LENGTH_LONG);
      snackbar.setAction("Action", null);
      snackbar.show();
   }
}
