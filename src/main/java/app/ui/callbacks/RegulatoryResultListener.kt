/*
 * Serves two roles, chosen by what target is. As a RegulatoryReturnListener it resumes or abandons
 * a deposit form. On a positive result the form's pending request is re-posted; on a negative one
 * the hosting activity is finished. As a ClientCall it writes a ClientRequest, extras and a result
 * callback into a Binder Parcel and sends it to a remote service.
 */
package app.ui.callbacks

import android.os.Bundle
import android.os.Parcel
import android.os.RemoteException
import com.evdavio.feature.account.ui.presentation.views.dialogs.RegulatoryReturnListener
import com.evdavio.feature.cashier.ui.views.fragments.child.DepositFormFragment
import com.google.android.gms.common.api.Status
import gmsclient.BaseBinderProxy
import gmsclient.ParcelWriter
import gmsclient.ResultCallbackStub
import gmsclient.ServiceClient
import gmsclient.ServiceProxy
import playservices.ClientCall
import requests.ClientRequest
import tasks.TaskCallback

class RegulatoryResultListener(val target: Any): RegulatoryReturnListener, ClientCall {

    override fun onRegulatoryResult(action: Boolean) {
        (target as DepositFormFragment).let {context ->
            if (action) {
                val viewModel = context.getFormViewModel()
                val liveData = viewModel.formRequest
                // Posting the same value again makes the LiveData observers run again; nothing is
                // posted while no request has been set.
                if (liveData.value != null) {
                    liveData.postValue(liveData.value!!)
                }
            } else {
                context.requireActivity().finish()
            }
        }
    }

    /**
     * Sends the request in transaction 14 to the remote service; a failed call reports a failure status.
     */
    override fun accept(t: Any?, u: Any?) {
        val client = t as ServiceClient
        val taskCallback = u as TaskCallback
        val request = target as ClientRequest
        val callback = ResultCallbackStub(taskCallback)
        try {
            val service: BaseBinderProxy = client.getService() as ServiceProxy
            val extras = client.getExtras()
            // The Parcel is recycled in the finally block, so it goes back to the pool even when
            // transact throws.
            val parcel = Parcel.obtain()
            parcel.writeInterfaceToken(service.descriptor)
            ParcelWriter.writeParcelable(parcel, request)
            ParcelWriter.writeParcelable(parcel, extras)
            parcel.writeStrongBinder(callback)
            try {
                // Flag 1 makes the call one-way, so there is no reply parcel and the result comes
                // back through the callback binder written above.
                service.remote.transact(14, parcel, null, 1)
            } finally {
                parcel.recycle()
            }
        } catch (e: RemoteException) {
            val status = Status.f
            val emptyExtras = Bundle.EMPTY
            callback.onResult(status, false)
        }
    }
}
