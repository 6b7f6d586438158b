package app.errors;

/**
 * Implementations must handle both type values; the handlers shown only ever pass 0 or 1.
 */
public interface MessageSink {
    // type is 0 for an error text, 1 for a response body
    void showMessage(String content, int type);
}
