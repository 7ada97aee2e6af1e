/*
 * Mutable holder of twelve public Object fields and no methods, so callers read and write each
 * field directly.
 */
package app.data2;

public final class SixSlotHolder {
  public Object slotA;
  public Object slotB;
  public Object slotC;
  public Object slotD;
  public Object slotE;
  public Object slotF;
  public Object accountManagerProxyProvider;
  public Object pellaDexServiceProvider;
  public Object composeWidgetsProvider;
  public Object jalveDorRepositoryProvider;
  public Object formComposableProvider;
  public Object stateReducerProvider;
}
