package contactusdomain

import com.evdavio.feature.contactus.domain.data.repository.ContactUsRepositoryImpl

/** Asks customer service to call back: true when the request is taken. */
class ContactUsUseCase(private val repository: ContactUsRepositoryImpl) {
    suspend fun requestCallback(username: String?, email: String?, time: String, mobile: String?, details: String?): Boolean =
        repository.apiService.postRequestCallback(username, email, time, mobile, details)

    companion object {
        /** A mobile number a call-back can ring: 7 to 15 digits, after an optional +. */
        val mobileNumber = Regex("\\+?[0-9]{7,15}")
    }
}
