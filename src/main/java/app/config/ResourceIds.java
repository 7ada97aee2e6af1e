/*
 * Shares two int ids through one public static array.
 */
package app.config;

/** Attribute resource ids. */
public final class ResourceIds {
  public static final int[] ids = new int[] {
      2130968816,
      2130969090
  };
}
