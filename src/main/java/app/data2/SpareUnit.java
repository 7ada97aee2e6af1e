/*
 * Declares an empty final class with no fields or methods of its own.
 */
package app.data2;

public final class SpareUnit {
}
