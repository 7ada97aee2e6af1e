/*
 * Binder interface whose one call sends a wrapped object and BarcodeOptions and returns a
 * NativeBarcodeDetectorProxy2.
 */
package app.data2;

import android.os.IInterface;
import android.os.RemoteException;

import app.wrapper.ObjectWrapper;

public interface NativeBarcodeDetector extends IInterface {
   NativeBarcodeDetectorProxy2 detect(ObjectWrapper wrapper, BarcodeOptions options) throws RemoteException;
}
