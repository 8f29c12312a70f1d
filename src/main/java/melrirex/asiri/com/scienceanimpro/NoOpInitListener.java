/*
 * Shared singleton callback for Mobile Ads initialization that ignores the completion status, so
 * callers can start the SDK without acting on its result.
 */
package melrirex.asiri.com.scienceanimpro;

final class NoOpInitListener implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
    final public static NoOpInitListener instance = new NoOpInitListener();

    @Override
    public final void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus status) {
    }
}
