/*
 * Wraps an IBinder together with its interface descriptor. Callers get a request parcel already
 * stamped with that descriptor, fill it, and send it with one of two transact helpers. Both
 * helpers rethrow any exception carried back in the reply.
 */
package app.data2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base class for binder proxies.
 */
public class RemoteInterface implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public RemoteInterface(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    public final Parcel createRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    /**
     * Both the request and the reply are recycled in finally, so the caller must not touch parcel
     * after this call.
     */
    public final void transactOneWay(Parcel parcel, int transactionFlag) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(transactionFlag, parcel, reply, 0);
            reply.readException();
        } finally {
            parcel.recycle();
            reply.recycle();
        }
    }

    /**
     * The request is always recycled. The reply is returned for the caller to read and recycle,
     * except after a RuntimeException, when it is recycled here before rethrowing.
     */
    public final Parcel transactForResult(Parcel parcel, int transactionFlag) throws RemoteException {
        Parcel res = Parcel.obtain();
        try {
            binder.transact(transactionFlag, parcel, res, 0);
            res.readException();
        } catch (RuntimeException e) {
            res.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
        return res;
    }
}
