package app.errors;

/**
 * Callback taking response or error text, a 0/1 type flag and a distinguishing tag.
 */
public interface IndexedMessageSink {
    void showIndexedMessage(String message, int type, int tag);
}
