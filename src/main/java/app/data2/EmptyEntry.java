/*
 * Declares an empty final class with nothing inside it.
 */
package app.data2;

public final class EmptyEntry {}
