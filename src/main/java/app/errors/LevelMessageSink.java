package app.errors;

/**
 * Receives text, an error/response type flag and a tag identifying the sending handler.
 */
public interface LevelMessageSink {
    void showLevelMessage(String message, int type, int tag);
}
