/*
 * Abstract RemoteMessageBase that is also a NativeBarcodeDetector; TYPE_NONE is zero.
 */
package app.data2;

public abstract class AbstractDetectorBase extends RemoteMessageBase implements NativeBarcodeDetector {
    public static final int TYPE_NONE = 0;
}
