/*
 * Final class that declares no fields, constructors or methods.
 */
package app.data2;

public final class EmptyMarkerThirteen {

}
