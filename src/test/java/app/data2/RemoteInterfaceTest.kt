/*
 * Exercises RemoteInterface against an in-process Binder subclass, so transact calls reach
 * onTransact directly. Each test builds a request with createRequestParcel, which the tests rely
 * on to write the interface token, and then appends an int argument. The service reads the token
 * and the int, then answers either with a reply encoding both argument and code or with a written
 * exception. The checks cover the returned reply, the codes received, a token mismatch, and that
 * failures are rethrown after the request is recycled.
 */
package app.data2

import android.os.Binder
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemoteInterfaceTest {
    private val descriptor = "app.data2.IRemote"

    /** Local binder that checks the interface token, echoes the code and argument, or reports [failure]. */
    private class Service(private val descriptor: String, private val failure: Exception? = null) : Binder() {
        /**
         * Records each transaction code received, in order. The code is added before the token
         * check, so even a rejected call shows up here.
         */
        val codes = mutableListOf<Int>()

        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            codes += code
            // enforceInterface throws SecurityException when the token written into the request
            // differs from this service's descriptor.
            data.enforceInterface(descriptor)
            val arg = data.readInt()
            if (failure != null) {
                // writeException encodes the exception into the reply so the reading side can
                // rethrow it.
                reply!!.writeException(failure)
            } else {
                reply!!.writeNoException()
                // With argument 4 and code 7 the reply is 4 * 10 + 7 = 47, which shows that both
                // values arrived.
                reply.writeInt(arg * 10 + code)
            }
            return true
        }
    }

    @Test
    fun aRequestReachesTheServiceAndItsReplyIsReturned() {
        val service = Service(descriptor)
        val remote = RemoteInterface(service, descriptor)

        val request = remote.createRequestParcel().apply { writeInt(4) }
        val reply = remote.transactForResult(request, 7)

        assertEquals(47, reply.readInt())
        assertEquals(listOf(7), service.codes)
        // asBinder hands back the binder that was given to the constructor.
        assertSame(service, remote.asBinder())
        // The reply parcel is the caller's to recycle once it has been read.
        reply.recycle()
    }

    @Test
    fun aOneWayCallDeliversTheRequestWithItsCode() {
        val service = Service(descriptor)
        val remote = RemoteInterface(service, descriptor)

        // Nothing is read back here; only the recorded code 3 shows that the request was
        // delivered.
        remote.transactOneWay(remote.createRequestParcel().apply { writeInt(1) }, 3)

        assertEquals(listOf(3), service.codes)
    }

    @Test
    fun theRequestCarriesTheDescriptorAsInterfaceToken() {
        // The service expects a different descriptor, so its enforceInterface call rejects the
        // request.
        val remote = RemoteInterface(Service("other.Descriptor"), descriptor)

        assertThrows(SecurityException::class.java) {
            remote.transactForResult(remote.createRequestParcel().apply { writeInt(1) }, 1)
        }
    }

    @Test
    fun anExceptionReportedByTheServiceIsRethrownByBothCallsAfterRecyclingTheRequest() {
        // Every transaction to this service answers with the busy exception.
        val remote = RemoteInterface(Service(descriptor, IllegalStateException("busy")), descriptor)

        val oneWayRequest = remote.createRequestParcel().apply { writeInt(1) }
        val oneWay = assertThrows(IllegalStateException::class.java) { remote.transactOneWay(oneWayRequest, 1) }
        assertEquals("busy", oneWay.message)
        // A recycled parcel has its buffer freed.
        assertEquals(0, oneWayRequest.dataSize())

        val request = remote.createRequestParcel().apply { writeInt(1) }
        val forResult = assertThrows(IllegalStateException::class.java) { remote.transactForResult(request, 1) }
        assertEquals("busy", forResult.message)
        // Both the one-way and the for-result paths free the request even when the call throws.
        assertEquals(0, request.dataSize())
    }
}
