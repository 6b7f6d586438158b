package app.listener;

/**
 * Declares no methods; the type of LiveStreamWebViewClient's unused constructor argument.
 */
public interface LiveStreamCallback {
}
