/*
 * Empty final class; it declares no fields or methods.
 */
package app.data2;

public final class EmptyPayload {}
