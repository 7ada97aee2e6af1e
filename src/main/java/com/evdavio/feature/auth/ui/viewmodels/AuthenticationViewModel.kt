package com.evdavio.feature.auth.ui.viewmodels

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.banner.compose.MultiActionFunction
import app.handlers.MultiActionFunction as SignUpAction
import app.handlers.ActionHandler
import app.handlers.ModelMapper
import app.handlers.ResultHandler
import app.handlers.SwitchEventHandler
import app.registration3.AccountData
import app.registration3.CredentialsSource
import app.registration3.SessionStore
import authstate.PreLoginState
import authstate.PreLoginStatus
import authstate.RegistrationState
import authstate.RegistrationStep
import com.evdavio.apiclient.data.models.account.authweb.PreAuthRequestModel
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.api.models.BvApiException
import com.evdavio.core.api.models.NetworkConnectionException
import com.evdavio.feature.auth.domain.data.models.UserDataModel
import com.evdavio.feature.auth.ui.views.authentication.AuthenticationTabs
import com.evdavio.feature.flags.FeatureFlag
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import logging.AppLogger
import login.LoginRepository
import session.BalanceSource
import session.SessionSource
import validation.ValidableList

/**
 * The authentication screen's state, shared by its login and sign-up tabs (one per activity).
 * A web login or sign-up starts with a pre-auth call that gives the identity provider's page and an
 * anti-forgery state id; the provider sends the customer back to a page carrying that state and a
 * code. A sign-up that comes back this way ends with the customer's details from the provider.
 */
class AuthenticationViewModel(
    credentialsSource: CredentialsSource,
    private val loginRepository: LoginRepository,
    private val sessionStore: SessionStore,
    private val accountData: AccountData,
    private val accountManagerProxy: AccountManagerProxy,
    featureFlag: FeatureFlag,
    localStorage: BalanceSource,
    sessionSource: SessionSource,
) : ViewModel() {

    val preLoginState = MutableLiveData<PreLoginState>()
    val registrationState = MutableLiveData<RegistrationState>()

    /** The tab the screen must show, with the registration form it comes from (if any). */
    val tabSelection = MutableLiveData<Pair<AuthenticationTabs.Tab, String?>>()

    /** What the form runs once its error is dismissed (the step that failed, tried again); null: nothing. */
    var pendingAction: Runnable? = null

    private val disposables = CompositeDisposable()

    /** Asks for the web login's page; a failure ends in LOGIN_ERROR. */
    fun preLogin() {
        preLoginState.value = PreLoginState(PreLoginStatus.LOADING, null, null)
        disposables.add(
            loginRepository.preLogin(newRequest()).subscribe(
                { MultiActionFunction(this, 1)(it) },
                ::loginFailed,
            )
        )
    }

    /**
     * The login form's sign-in, sent only when every field is valid (each shows its own error
     * otherwise); a success signs the customer in on the shared account, the server's refusal or
     * no answer ends in LOGIN_ERROR.
     */
    fun login(user: UserDataModel, fields: ValidableList) {
        if (!fields.validate()) return
        preLoginState.value = PreLoginState(PreLoginStatus.LOADING, null, null)
        disposables.add(
            loginRepository.login(user).subscribe(
                {
                    accountManagerProxy.signIn(user.username)
                    preLoginState.value = PreLoginState(PreLoginStatus.LOGIN_SUCCESS, null, null)
                },
                ::loginFailed,
            )
        )
    }

    /** The server's refusal goes to ResultHandler 0, no answer to ActionHandler 0: each logs it and sets LOGIN_ERROR. */
    private fun loginFailed(e: Throwable) {
        if (e is BvApiException) ResultHandler(this, 0)(e) else ActionHandler(this, 0)(e as? NetworkConnectionException ?: NetworkConnectionException(e))
    }

    /** Asks for the web sign-up's page, then has the sign-up screen load it; a failure ends in SIGN_UP_ERROR. */
    fun preSignUp() {
        disposables.add(
            accountData.preSignUp(newRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        sessionStore.forgeryStateId = it.forgeryStateId
                        SignUpAction(this, 0)(it)
                        registrationState.value = RegistrationState(RegistrationStep.LOAD_WEBSITE_URL, it.launchUrl, it.forgeryStateId)
                    },
                    ::signUpFailed,
                )
        )
    }

    /**
     * A page the sign-up's web view navigates to: the provider's redirect ends the sign-up, any
     * other page is loaded in the web view.
     */
    fun openUrl(uri: Uri, formId: String?) {
        if (!handleRedirect(uri)) {
            registrationState.value = RegistrationState(RegistrationStep.LOAD_WEBSITE_URL, uri.toString(), sessionStore.forgeryStateId)
        }
    }

    /** A link the app was opened with; only the provider's redirect is acted on. */
    fun handleUri(uri: Uri) {
        handleRedirect(uri)
    }

    /** A page loaded in a window the sign-up page opened; only the provider's redirect is acted on. */
    fun analyzeNewUriLoaded(uri: Uri) {
        handleRedirect(uri)
    }

    fun selectTab(tab: AuthenticationTabs.Tab, formId: String? = null) {
        tabSelection.value = tab to formId
    }

    /**
     * True when [uri] is a redirect (it has a code and a state). A state that is neither the
     * sign-up's nor the login's is refused: the flow under way ends in its error.
     */
    private fun handleRedirect(uri: Uri): Boolean {
        val code = uri.getQueryParameter("code")
        val state = uri.getQueryParameter("state")
        if (code == null || state == null) return false
        when (state) {
            sessionStore.forgeryStateId -> completeSignUp(code, state)
            loginRepository.forgeryStateId -> preLoginState.value = PreLoginState(PreLoginStatus.LOGIN_SUCCESS, uri.toString(), state)
            else -> if (sessionStore.forgeryStateId != null) {
                registrationState.value = RegistrationState(RegistrationStep.SIGN_UP_ERROR)
            } else {
                preLoginState.value = PreLoginState(PreLoginStatus.LOGIN_ERROR, "", "")
            }
        }
        return true
    }

    /** The provider's details (a date of birth that can't be read becomes 0) go to the sign-up form through ModelMapper. */
    private fun completeSignUp(code: String, state: String) {
        sessionStore.forgeryStateId = null
        disposables.add(
            accountData.signUpResult(code, state)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ ModelMapper(this, code, state, 0).invoke(it) }, ::signUpFailed)
        )
    }

    /** No answer goes to SwitchEventHandler 0; either way the failure is logged and ends in SIGN_UP_ERROR. */
    private fun signUpFailed(e: Throwable) {
        if (e is NetworkConnectionException) SwitchEventHandler(this, 0)(e) else {
            AppLogger.logger.e(e)
            registrationState.value = RegistrationState(RegistrationStep.SIGN_UP_ERROR)
        }
    }

    /** Each pre-auth call carries a fresh token of its own. */
    private fun newRequest() = PreAuthRequestModel(UUID.randomUUID().toString(), null)

    override fun onCleared() {
        disposables.clear()
    }
}
