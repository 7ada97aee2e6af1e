package verification

import callbacks.Callback2
import com.evdavio.core.api.models.StatusBaseModel

/**
 * The last step of a phone-number verification: the answer reaches it only once its status was
 * found successful, and the caller gets that answer.
 */
class PhoneVerificationCallback : Callback2 {
    override fun apply(response: Any): Any? = response as StatusBaseModel
}
