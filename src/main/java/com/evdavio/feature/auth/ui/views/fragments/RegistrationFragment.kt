package com.evdavio.feature.auth.ui.views.fragments

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import app.init.AppContext
import app.registration.ScrollRunnable
import app.registration.TranslationsObserver
import app.authbinding.FragmentSignUpBinding
import app.pelladex.ui.LoadingDialogFragment
import app.ui.callbacks2.ProviderThunk
import app.ui.messages.CustomNotification
import binding.ViewBinding
import com.evdavio.feature.auth.domain.data.models.AccountCreationModel
import com.evdavio.feature.auth.domain.data.models.StepField
import com.evdavio.feature.auth.domain.data.models.StepValidator
import com.evdavio.feature.auth.domain.data.models.StepWizard
import com.evdavio.feature.auth.ui.viewmodels.AuthenticationViewModel
import com.evdavio.feature.flags.FeatureFlag
import databinding.RegistrationBinding
import io.reactivex.disposables.CompositeDisposable
import registration.RegistrationPresenter

/**
 * The sign-up screen. With the web login and registration switch on it hosts the web sign-up page
 * ([FragmentSignUpBinding]); otherwise the app's own form ([RegistrationBinding]).
 */
class RegistrationFragment : Fragment() {

    companion object {
        const val WEB_REGISTRATION_FLAG = "AD_5434_WEB_LOGIN_AND_REGISTRATION"
        private const val LOADING_TAG = "REGISTRATION_LOADING"
    }

    var featureFlag: FeatureFlag = FeatureFlag.getInstance()

    /** What the user has entered so far, kept across the form's steps. */
    val accountCreationModel = AccountCreationModel()

    /** Messages are shown over the host activity's content. */
    val notification: Lazy<CustomNotification> = lazy { ProviderThunk(this, 2).invoke() as CustomNotification }

    private var currentBinding: ViewBinding? = null

    /** The app's own form's presenter; the app component builds it on first use. */
    private val registrationPresenter: RegistrationPresenter by lazy {
        (requireActivity().application as AppContext).getDeps().appComponent.registrationPresenter()
    }

    fun presenter(): RegistrationPresenter = registrationPresenter

    private val viewSubscriptions = CompositeDisposable()

    /** Builds the authentication view model; by default the app component does. */
    var viewModelFactory: ViewModelProvider.Factory = androidx.lifecycle.viewmodel.viewModelFactory {
        initializer { (requireActivity().application as AppContext).getDeps().appComponent.authenticationViewModel() }
    }

    /** The activity's authentication view model, which the login tab shares. */
    val authViewModel: AuthenticationViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(AuthenticationViewModel::class.java)
    }

    /** The view's binding: a [FragmentSignUpBinding] or a [RegistrationBinding]; only while the view exists. */
    @get:JvmName("requireBinding")
    val binding: ViewBinding
        get() = checkNotNull(currentBinding) { "No binding outside the view's lifetime" }

    fun getBinding(): ViewBinding = binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = if (featureFlag.isEnabled(WEB_REGISTRATION_FLAG)) {
            FragmentSignUpBinding.inflate(inflater, container, false)
        } else {
            RegistrationBinding.inflate(inflater, container, false)
        }
        currentBinding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The app's own form labels its links from the server's texts.
        if (currentBinding is RegistrationBinding) {
            viewSubscriptions.add(presenter().passwordTranslations().subscribeWith(TranslationsObserver(this)))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewSubscriptions.clear()
        currentBinding = null
    }

    /** The wizard's steps, once known; none while the form is a single page. */
    var stepWizard: StepWizard? = null

    private var stepIndex = 0

    /** The flow whose steps the wizard walks. */
    fun wizardFlow(): String = "registration"

    private fun steps() = stepWizard?.getRegistrationSteps("registration", wizardFlow()).orEmpty()

    /** The last step's index (0 with no steps). */
    val lastStepIndex: Int get() = (steps().size - 1).coerceAtLeast(0)

    fun currentStepIndex(): Int = stepIndex

    /** The current step's fields as last saved. */
    var currentStepFields: List<StepField> = emptyList()

    /** Whether the wizard lets the user move on, and whether the step's errors show. */
    var navigationEnabled = true
    var errorsShown = false

    fun validator(): StepValidator = StepValidator()

    /** What is known of the customer, by field name. */
    fun clientInfo(): Map<String, String?> = mapOf(
        "password" to accountCreationModel.password, "mobileNumber" to accountCreationModel.mobileNumber,
        "address1" to accountCreationModel.address1, "postcode" to accountCreationModel.postcode,
        "countryId" to accountCreationModel.countryId,
    )

    /** The [fields] of a step with their values from [clientInfo]. */
    fun buildStepFields(clientInfo: Map<String, String?>, model: AccountCreationModel, fields: List<String>): List<StepField> =
        fields.map { StepField(it, clientInfo[it]) }

    /** Keeps the current step's fields with their values now. */
    fun saveStepInput() {
        currentStepFields = buildStepFields(clientInfo(), accountCreationModel, steps().getOrNull(stepIndex)?.fields.orEmpty())
    }

    fun showErrors() {
        errorsShown = true
    }

    fun updateNavigation(enabled: Boolean) {
        navigationEnabled = enabled
    }

    fun goToStep(index: Int) {
        stepIndex = index
        errorsShown = false
    }

    fun getHostActivity(): Activity? = activity

    /** Asks for the web sign-up's page, which the view model then has this screen load. */
    fun openRegistration() = authViewModel.preSignUp()

    /** Shows the message over the host's content; with no host, or a null message, nothing. */
    fun showErrorMessage(message: String?) {
        if (message == null) return
        getHostActivity()?.findViewById<View>(android.R.id.content)?.let {
            notification.value.showErrorSnackbar(it, message)
        }
    }

    fun showLoading() {
        if (childFragmentManager.findFragmentByTag(LOADING_TAG) == null) {
            LoadingDialogFragment().show(childFragmentManager, LOADING_TAG)
        }
    }

    fun hideLoading() {
        (childFragmentManager.findFragmentByTag(LOADING_TAG) as? LoadingDialogFragment)?.dismissAllowingStateLoss()
    }

    /** Back to the top of the form, e.g. to show an error above it. */
    fun scrollToTop() {
        when (val current = currentBinding) {
            is RegistrationBinding -> ScrollRunnable(current, 0).run()
            is FragmentSignUpBinding -> current.scrollView.smoothScrollTo(0, 0)
        }
    }
}
