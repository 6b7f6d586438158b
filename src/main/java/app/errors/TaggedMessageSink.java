/*
 * Callback taking text, a 0/1 error-or-response flag and a tag naming its source handler.
 */
package app.errors;

public interface TaggedMessageSink {
    void showTaggedMessage(String message, int type, int tag);
}
