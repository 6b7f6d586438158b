/*
 * Receives handler output as text, a type flag (0 error, 1 response) and a source tag.
 */
package app.errors;

public interface CodedMessageSink {
    void showCodedMessage(String message, int type, int tag);
}
