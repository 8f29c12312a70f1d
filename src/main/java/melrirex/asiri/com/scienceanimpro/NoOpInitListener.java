package melrirex.asiri.com.scienceanimpro;

/**
 * Stateless listener shared through instance. Its callback ignores the status.
 */
final class NoOpInitListener implements com.google.android.gms.ads.e.c_2 {
    final public static NoOpInitListener instance = new NoOpInitListener();

    @Override
    public final void a(com.google.android.gms.ads.e.b_2 status) {
    }
}
