package verification

import com.evdavio.core.api.models.BvApiException
import com.evdavio.core.api.models.StatusModel

/** Checks the status block of a server answer: a failed one becomes a [BvApiException]. */
class StatusVerifier {
    fun verify(status: StatusModel?) {
        if (status != null && !status.isSuccess) throw BvApiException(status)
    }
}
