/*
 * Empty final class with no fields, methods or behavior of its own.
 */
package app.data2;

public final class ReservedOne {
}
