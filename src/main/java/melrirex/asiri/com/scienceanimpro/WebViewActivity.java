package melrirex.asiri.com.scienceanimpro;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;

import h.c.b.g_2;

public final class WebViewActivity extends AppCompatActivity {
   private WebView webView;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.webview);
      String url = this.getIntent().getStringExtra("url") != null && !g_2.a((Object)this.getIntent().getStringExtra("url"), (Object)"") ? "file:///android_asset/web/" + this.getIntent().getStringExtra("url") + "_en.html" : "file:///android_asset/example.html";
      View view = this.findViewById(R.id.webviewbig);
      g_2.a(view, "findViewById(R.id.webviewbig)");
      this.webView = (WebView)view;
      WebView currentWebView = this.webView;
      if (currentWebView == null) {
         g_2.b("webView");
      }

      currentWebView.setWebViewClient(new LinkWebViewClient());
      currentWebView = this.webView;
      if (currentWebView == null) {
         g_2.b("webView");
      }

      WebSettings settings = currentWebView.getSettings();
      g_2.a(settings, "webView.settings");
      // JavaScript is enabled, but network loads are blocked below, so only the local asset files
      // are reachable.
      settings.setJavaScriptEnabled(true);
      currentWebView = this.webView;
      if (currentWebView == null) {
         g_2.b("webView");
      }

      settings = currentWebView.getSettings();
      g_2.a(settings, "webView.settings");
      settings.setBlockNetworkLoads(true);
      currentWebView = this.webView;
      if (currentWebView == null) {
         g_2.b("webView");
      }

      settings = currentWebView.getSettings();
      g_2.a(settings, "webView.settings");
      settings.setJavaScriptCanOpenWindowsAutomatically(false);
      currentWebView = this.webView;
      if (currentWebView == null) {
         g_2.b("webView");
      }

      currentWebView.loadUrl(url);
      currentWebView = this.webView;
      if (currentWebView == null) {
         g_2.b("webView");
      }

      Snackbar snackbar = Snackbar.a(currentWebView, (CharSequence)"Press back when you finished!", 0);
      snackbar.a((CharSequence)"Action", (View.OnClickListener)null);
      snackbar.k();
   }
}
