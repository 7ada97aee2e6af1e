package com.evdavio.feature.contactus.ui.presentation.fragments

import android.content.Context
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import app.contactus.EmailFocusListener
import app.contactus.NameFocusListener
import app.contactus.PhoneFocusListener
import app.contactus.RequestCallbackView
import app.di.factories2.ContactAndAccountFactory
import app.di.factories2.RetrofitServiceFactory
import app.init.AppContext
import app.pelladex.ui.ActionClickListener
import com.evdavio.apiclient.data.services.contactus.ContactUsService
import com.evdavio.bettingapp.R
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.feature.contactus.domain.data.repository.ContactUsRepositoryImpl
import com.evdavio.feature.contactus.domain.data.repository.ContactUsRepositoryImpl_Factory
import com.evdavio.feature.contactus.ui.presentation.presenters.RequestCallbackPresenter
import com.evdavio.feature.flags.FeatureFlag
import contactusdomain.ContactUsUseCase
import java.util.Calendar
import java.util.TimeZone
import javax.inject.Provider

/**
 * "Request a call back": name, email, the number to call, a message and a time slot. Each field is
 * checked when it loses focus; the submit button (ActionClickListener) sends the request with the
 * chosen slot, and the form closes once the server has taken it.
 */
class RequestCallbackFragment : Fragment(), RequestCallbackView {

    private var currentBinding: FragmentRequestCallbackBinding? = null
    private lateinit var callbackPresenter: RequestCallbackPresenter

    private val appComponent get() = (requireActivity().application as AppContext).getDeps().appComponent

    val accountManager: AccountManagerProxy get() = appComponent.accountManagerProxy()

    lateinit var featureFlag: FeatureFlag

    /** The call centre's time zone: the slots are in its hours. */
    val timeZone: TimeZone = TimeZone.getTimeZone("Europe/London")

    /** Today's call-back slots (start, end), one an hour from the call centre's opening to its closing, as the spinner lists them. */
    var timeSlots: List<Pair<Calendar, Calendar>> = emptyList()

    fun getBinding(): FragmentRequestCallbackBinding = checkNotNull(currentBinding) { "No binding outside the view's lifetime" }

    fun getPresenter(): RequestCallbackPresenter = callbackPresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val repository = ContactUsRepositoryImpl_Factory { RetrofitServiceFactory(Unit, Provider { appComponent.retrofit() }, 2).get() as ContactUsService }
        callbackPresenter = RequestCallbackPresenter(ContactAndAccountFactory(Unit, repository, 3).get() as ContactUsRepositoryImpl, this)
        featureFlag = FeatureFlag.getInstance()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentRequestCallbackBinding.inflate(inflater, container, false).also { currentBinding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getBinding().nameInput.editText.onFocusChangeListener = NameFocusListener(this)
        getBinding().emailInput.editText.onFocusChangeListener = EmailFocusListener(this)
        getBinding().mobileNumberInput.editText.onFocusChangeListener = PhoneFocusListener(this)
        timeSlots = (OPENING_HOUR until CLOSING_HOUR).map { hour -> slotTime(hour) to slotTime(hour + 1) }
        getBinding().timeSlotSpinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item,
            timeSlots.map { (start, end) -> "%tR - %tR".format(start, end) })
        getBinding().submitButton.setOnClickListener(ActionClickListener(this, 1))
    }

    private fun slotTime(hour: Int): Calendar = Calendar.getInstance(timeZone).apply {
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    /** Whether the call centre is open now: between the start of the first slot and the end of the last. */
    fun isBusinessHours(): Boolean {
        val now = System.currentTimeMillis()
        return timeSlots.isNotEmpty() && now >= timeSlots.first().first.timeInMillis && now < timeSlots.last().second.timeInMillis
    }

    fun isMobileValid(): Boolean = getBinding().mobileNumberInput.mobileNumber.matches(ContactUsUseCase.mobileNumber)

    /** Whether the customer said what the call is about. */
    fun isCommentSelected(): Boolean = getBinding().messageInput.text.isNotBlank()

    fun isScheduleSelected(): Boolean = getBinding().timeSlotSpinner.selectedItemPosition != AdapterView.INVALID_POSITION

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
        getBinding().mobileNumberInput.error = if (isMobileValid()) null else getString(R.string.contactus_mobile_invalid)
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

    companion object {
        private const val OPENING_HOUR = 9
        private const val CLOSING_HOUR = 21
    }
}
