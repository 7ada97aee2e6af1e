package com.evdavio.feature.contactus.ui.presentation.fragments

import android.content.Context
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.contactus.EmailFocusListener
import app.contactus.NameFocusListener
import app.contactus.PhoneFocusListener
import app.contactus.RequestCallbackView
import app.init.AppContext
import com.evdavio.apiclient.data.services.contactus.ContactUsService
import com.evdavio.bettingapp.R
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.feature.contactus.domain.data.repository.ContactUsRepositoryImpl
import com.evdavio.feature.contactus.ui.presentation.presenters.RequestCallbackPresenter

/**
 * "Request a call back": name, email, the number to call and a message. Each field is checked
 * when it loses focus; app.contactus.RequestCallbackCoroutine sends the request with the chosen
 * time slot, and the form closes once the server has taken it.
 */
class RequestCallbackFragment : Fragment(), RequestCallbackView {

    companion object {}

    private var currentBinding: FragmentRequestCallbackBinding? = null
    private lateinit var callbackPresenter: RequestCallbackPresenter

    private val appComponent get() = (requireActivity().application as AppContext).getDeps().appComponent

    val accountManager: AccountManagerProxy get() = appComponent.accountManagerProxy()

    fun getBinding(): FragmentRequestCallbackBinding = checkNotNull(currentBinding) { "No binding outside the view's lifetime" }

    fun getPresenter(): RequestCallbackPresenter = callbackPresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callbackPresenter = RequestCallbackPresenter(ContactUsRepositoryImpl(appComponent.retrofit().create(ContactUsService::class.java)))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentRequestCallbackBinding.inflate(inflater, container, false).also { currentBinding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getBinding().nameInput.editText.onFocusChangeListener = NameFocusListener(this)
        getBinding().emailInput.editText.onFocusChangeListener = EmailFocusListener(this)
        getBinding().mobileNumberInput.editText.onFocusChangeListener = PhoneFocusListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        currentBinding = null
    }

    fun onNameFocusLost() {
        getBinding().nameInput.error = if (getBinding().nameInput.text.isBlank()) getString(R.string.contactus_name_required) else null
    }

    fun onEmailFocusLost() {
        val email = getBinding().emailInput.text
        getBinding().emailInput.error = if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) null else getString(R.string.contactus_email_invalid)
    }

    fun onPhoneFocusLost() {
        val valid = getBinding().mobileNumberInput.mobileNumber.matches(Regex("\\+?[0-9]{7,15}"))
        getBinding().mobileNumberInput.error = if (valid) null else getString(R.string.contactus_mobile_invalid)
    }

    override fun showError(errorMessage: String?) {
        getBinding().errorText.text = errorMessage
        getBinding().errorText.visibility = if (errorMessage == null) View.GONE else View.VISIBLE
    }

    override fun showErrors(errorMessages: List<String>) = showError(errorMessages.joinToString("\n").ifEmpty { null })

    /** The request is taken: the form closes (back to the previous screen, or out of contact us). */
    override fun closeAfterCallbackRequest() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
