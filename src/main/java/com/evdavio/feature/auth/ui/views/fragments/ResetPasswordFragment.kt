/*
 * Runs the password-reset screen in one of two modes. In one mode an email field asks for a reset
 * link, and in the other, password rows take a new password. onViewCreated pulls dependencies from
 * ServiceLocator, then picks the mode from the fragment arguments and shows the matching views.
 * onStart attaches this view to the presenter, subscribes to its events and requests data, and the
 * presenter answers through callbacks such as showTranslationsLoaded, showStepState and onError.
 * showStepState builds the rows around one shared AccountCreationModel and one rowsSubject, and
 * subscribes to the subject; the resulting disposable is released in onDestroyView.
 */
package com.evdavio.feature.auth.ui.views.fragments

import account.registration.ValidatedField
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import di.AuthComponent
import functions.ContainerClickListener
import app.pelladex.ui.TaggedFunction0
import app.ui.listeners3.ViewActionClickListener
import app.casino.lobby.FragmentConsumer
import app.parcel.TextResolver
import registration.RegistrationBaseFragment
import app.registration.RegistrationStatusView
import app.renderer.FallbackRendererFactory
import app.ui.callbacks.FactoryLambda
import app.ui.callbacks2.ActionDispatcher2
import app.ui.callbacks2.ResultDispatcher
import app.ui.listeners3.DialogActionClickListener
import com.evdavio.apiclient.data.models.account.RegistrationTranslationsModel
import com.evdavio.commons.presentation.views.recyclerview.decorators.SpaceItemDecoration
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.bus.Bus
import com.evdavio.feature.auth.domain.data.models.AccountCreationModel
import com.evdavio.feature.auth.ui.presenters.ResetPasswordPresenter
import com.evdavio.feature.flags.FeatureFlag
import com.google.android.material.textfield.TextInputEditText
import locator.ServiceLocator
import views.LazyProvider
import views.TextChangeBinder
import views.ViewLookup
import viewutils.ViewVisibility
import logging.AppLogger
import eventbus.EventBusRegistry
import stepdata.ComposeDataModel
import adapters.RowsAdapter
import rendering.RowRendererFactory
import disposables.Disposable
import storage.BalanceSource
import events.CloseEvent
import javax.inject.Inject
import events.EventSink
import rows.PasswordRow
import rows.PasswordRowHeader

class ResetPasswordFragment : RegistrationBaseFragment(), RegistrationStatusView {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @Inject
    lateinit var presenter: ResetPasswordPresenter

    @Inject
    lateinit var accountManagerProxy: AccountManagerProxy

    @Inject
    lateinit var featureFlag: FeatureFlag

    /**
     * Assigned in onCreateView and holds the inflated layout root.
     */
    protected lateinit var viewRoot: View
    val errorMessageText: TextView by ViewLookup.bindView(this, R.id.textViewErrorMessage)
    private val recyclerView: RecyclerView by ViewLookup.bindView(this, R.id.resetPasswordRecyclerView)
    private val logInButton: TextView by ViewLookup.bindView(this, R.id.buttonLogInBack)
    private var disposable: Disposable? = null
    val bus = Bus.getInstance()
    /**
     * Every row built by createRow emits into this sink, and showStepState subscribes to it.
     */
    private val rowsSubject = EventSink.create<ValidatedField<*>>()

    /**
     * Filled from the arguments in onViewCreated; a reset-password launch needs both values to be
     * non-blank.
     */
    var username: String = ""
    var pin: String = ""

    /**
     * A single instance is shared by every row, so all rows read and write the same account data.
     */
    private val accountCreationModel: AccountCreationModel = AccountCreationModel()

    /**
     * Assigned only in showStepState; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var renderableRows: ArrayList<ValidatedField<*>>

    lateinit var localStorage: BalanceSource

    private val emailContainer: ViewGroup? by LazyProvider.create(FactoryLambda(this, 2))
    private val helpContainer: ViewGroup? by LazyProvider.create(TaggedFunction0(this, 1))

    val submitButton: Button by ViewLookup.bindView(this, R.id.Button)
    val emailField: TextInputEditText by ViewLookup.bindView(this, R.id.amountTextField)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_reset_password, container, false)
        viewRoot = root
        return root
    }

    override fun onDestroyView() {
        // Disposing here ends the row subscription together with the view that produced it.
        disposable?.let {
            it.dispose()
            disposable = null
        }
        super.onDestroyView()
    }

    override fun showTranslationsLoaded(model: RegistrationTranslationsModel) {
        val title = getString(R.string.reset_password_placeholder_text)
        presenter.setTranslations(model, title)
    }

    override fun onError(message: String?) {
        // A null or blank message, such as "  ", falls back to the generic communication-error
        // string.
        errorMessageText.text = if (message.isNullOrBlank()) getString(R.string.error_communication) else message
        ViewVisibility.show(errorMessageText)
        hideLoading()
        // Re-enabling the button lets the user submit again after a failure.
        submitButton.isEnabled = true
    }

    override fun onStart() {
        super.onStart()
        presenter.let {
            // The view is attached before subscribing and requesting data, so that presenter
            // callbacks have a view to reach.
            it.attachView(this)
            it.events.subscribe(it.ResetObserver(), null)
            requestDataFromServer()
        }
    }

    override fun onStop() {
        presenter.detach()
        EventBusRegistry.unregister(this)
        super.onStop()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // Injection happens here, after the view exists, and presenter is used right below, so
        // this block must stay ahead of the argument and mode handling.
        ServiceLocator.get(AuthComponent::class.java).apply {
            accountManagerProxy = accounts().getProxy()
            localStorage = accounts().getLocalStorage()
            inject(this@ResetPasswordFragment)
        }

        val arguments = arguments
        if (arguments != null) {
            username = arguments.getString("EXTRA_RESET_PASSWORD_USERNAME", "")
            pin = arguments.getString("EXTRA_RESET_PASSWORD_PIN", "")
            // The mode changes only when both values are present. For example, username "ana" with
            // an empty pin leaves presenter.mode and the button state unchanged.
            if (!username.isBlank() && !pin.isBlank()) {
                presenter.mode = ResetPasswordPresenter.Mode.RESET_PASSWORD
                submitButton.isEnabled = true
            }
        }

        // GENERATE_LINK shows the email field and the log-in link and hides the rows;
        // RESET_PASSWORD does the reverse. Each mode also sets its own submit label.
        when (presenter.mode) {
            ResetPasswordPresenter.Mode.GENERATE_LINK -> {
                ViewVisibility.hide(recyclerView)
                ViewVisibility.show(emailField)
                submitButton.text = getString(R.string.reset_password_label)
                ViewVisibility.show(logInButton)
            }
            ResetPasswordPresenter.Mode.RESET_PASSWORD -> {
                ViewVisibility.show(recyclerView)
                ViewVisibility.hide(emailField)
                submitButton.text = getString(R.string.button_reset_password)
                ViewVisibility.hide(logInButton)
            }
        }
    }

    /**
     * Every row, header or plain, gets the shared account model and rowsSubject as its listener,
     * so edits from any row reach one subscriber.
     */
    fun createRow(hint: String, isHeaderRow: Boolean, composeDataModel: ComposeDataModel): PasswordRow {
        return (if (isHeaderRow) PasswordRowHeader(featureFlag, composeDataModel) else PasswordRow(featureFlag, composeDataModel)).apply {
            this.hint = hint
            accountModel = accountCreationModel
            listener = rowsSubject
        }
    }

    @Synchronized
    fun refreshRows() {
        try {
            recyclerView.adapter?.notifyDataSetChanged()
        } catch (e: IllegalStateException) {
            AppLogger.logError(e)
        }
    }

    override fun finish() {
        activity?.finish()
    }

    override fun showStepState(rules: ComposeDataModel) {
        // There are two rows: the new-password row, marked as submitted from the start, and a
        // header row for the password rules. Both rows are built from the same rules model.
        val passwordRowInitialPassword = createRow(getString(R.string.reset_password_new_password), false, rules)
        passwordRowInitialPassword.setSubmitted(true)
        renderableRows = arrayListOf(
            passwordRowInitialPassword,
            createRow(getString(R.string.password_rule_header), true, rules)
        )

        recyclerView.addItemDecoration(SpaceItemDecoration(recyclerView.resources.getDimension(R.dimen.four_grids).toInt()))
        recyclerView.layoutManager = LinearLayoutManager(activity).apply { orientation = LinearLayoutManager.VERTICAL }
        // Rows are rendered through RowRendererFactory, which wraps a FallbackRendererFactory.
        recyclerView.adapter = RowsAdapter(renderableRows, RowRendererFactory(FallbackRendererFactory()))

        submitButton.setOnClickListener(DialogActionClickListener(this, 2))
        logInButton.setOnClickListener(ViewActionClickListener(this, 1))

        TextChangeBinder.bind(emailField, ResultDispatcher(this, 1))
        // The email field starts with the username resolved through TextResolver.
        emailField.setText(TextResolver.resolve(username))

        // The container is only shown when the stored chat setting for password reset is enabled
        if (localStorage.hasFlag("chatSettingsPasswordReset")) {
            emailContainer?.let { ViewVisibility.show(it) }
            // The help container gets its click listener only in the enabled branch; otherwise it
            // has none from here.
            helpContainer?.setOnClickListener(ContainerClickListener(this, 1))
        } else {
            emailContainer?.let { ViewVisibility.hide(it) }
        }

        // The disposable is kept so that onDestroyView can end this subscription.
        disposable = rowsSubject.subscribe(FragmentConsumer(ActionDispatcher2(this, 2), 1))
    }

    override fun showRetry() {
        // A CloseEvent is posted on the shared bus before the hosting activity finishes.
        bus.post(CloseEvent())
        activity?.finish()
    }

    override fun requestDataFromServer() {
        presenter.requestData()
    }

    override fun showMessage(error: String) {
        // Errors are shown as a long toast through the base fragment's messenger.
        messenger.showLongToast(error)
    }
}
