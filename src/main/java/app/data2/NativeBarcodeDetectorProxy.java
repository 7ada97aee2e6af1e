/*
 * Client side of the detector binder: detect marshals its arguments, runs transaction 1 and turns
 * the returned binder into a NativeBarcodeDetectorProxy2.
 */
package app.data2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.wrapper.ObjectWrapper;

public final class NativeBarcodeDetectorProxy extends RemoteInterface implements NativeBarcodeDetector {
   public NativeBarcodeDetectorProxy(IBinder bin, String desc) {
      super(bin, desc);
   }

   @Override
   public final NativeBarcodeDetectorProxy2 detect(ObjectWrapper input, BarcodeOptions options) throws RemoteException {
      Parcel data = this.createRequestParcel();
      ParcelFieldWriter.write(data, input);
      // The 1 marks options as present ahead of its fields. options must not be null, because
      // writeToParcel is called on it.
      data.writeInt(1);
      options.writeToParcel(data, 0);

      Parcel reply = this.transactForResult(data, 1);
      IBinder binder = reply.readStrongBinder();
      NativeBarcodeDetectorProxy2 proxy;
      if (binder == null) {
         proxy = null;
      } else {
         // A binder from the same process can hand back its local object, which is used directly.
         // A remote binder is wrapped, and a null binder gives null.
         IInterface local = binder.queryLocalInterface("com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector");
         if (local instanceof NativeBarcodeDetectorProxy2) {
            proxy = (NativeBarcodeDetectorProxy2)local;
         } else {
            proxy = new NativeBarcodeDetectorProxy2(binder, "com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector");
         }
      }

      // The reply is recycled only after the binder has been read from it.
      reply.recycle();
      return proxy;
   }
}
