/*
 * Offers a static method that does nothing when called.
 */
package app.util3;

public final class NoOpUtils {
    public static void noOp() {}
}
