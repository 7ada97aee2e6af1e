/*
 * Empty interface, used as the argument type of MarkerCallback.onEvent.
 */
package app.data2;

public interface Marker {}
