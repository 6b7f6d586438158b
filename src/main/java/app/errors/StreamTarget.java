/*
 * An empty interface that declares no methods, constants or supertypes.
 */
package app.errors;

public interface StreamTarget {
}
