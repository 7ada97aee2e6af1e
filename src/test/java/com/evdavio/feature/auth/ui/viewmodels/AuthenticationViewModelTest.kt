/*
 * Tests AuthenticationViewModel inside RegistrationFragment over a Retrofit service pointed at a
 * local AppServer. signUpScreen builds the view model with the web registration flag on, await
 * polls its LiveData while running the main looper, and navigate passes a URL through
 * SignupWebViewClient the way a web page would. The tests cover a web sign-up that ends with the
 * identity provider's details, the rule that a redirect is accepted only with the state value
 * handed out earlier, and a sign-up with no answer from the server.
 */
package com.evdavio.feature.auth.ui.viewmodels

import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.registration.SignupWebViewClient
import app.registration3.AccountData
import app.registration3.CredentialsSource
import app.registration3.SessionStore
import appserver.AppServer
import authstate.PreLoginStatus
import authstate.RegistrationStep
import com.evdavio.apiclient.data.services.account.AuthenticationOauthApiService
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.api.retrofit.buildRetrofit
import com.evdavio.core.api.retrofit.defaultBuilder
import com.evdavio.feature.auth.domain.data.repository.AuthenticationOauthRepository
import com.evdavio.feature.auth.ui.views.fragments.RegistrationFragment
import com.evdavio.feature.flags.FeatureFlag
import login.LoginRepository
import login.LoginStateHolder
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import request.RequestHelper
import session.SessionSource
import storage.LocalStorage

@RunWith(RobolectricTestRunner::class)
class AuthenticationViewModelTest {

    private val server = AppServer.start()
    /**
     * Every call the view model makes goes through this service to the server's base URL.
     */
    private val service = buildRetrofit(OkHttpClient(), server.baseUrl, defaultBuilder).create(AuthenticationOauthApiService::class.java)

    @After
    fun stop() = server.stop()

    /** The sign-up screen as the app shows it, its view model built as the app component builds it, over the stand-in server. */
    private fun signUpScreen(): RegistrationFragment {
        val context = RuntimeEnvironment.getApplication()
        // With WEB_REGISTRATION_FLAG on, sign-up is expected to go through the web page.
        val flag = FeatureFlag(mapOf(RegistrationFragment.WEB_REGISTRATION_FLAG to true))
        val fragment = RegistrationFragment().apply {
            featureFlag = flag
            // The factory is set on the fragment before it is added, so the fragment's
            // authViewModel comes from this initializer.
            viewModelFactory = viewModelFactory {
                initializer {
                    AuthenticationViewModel(
                        CredentialsSource(), LoginRepository(AuthenticationOauthRepository(service), LoginStateHolder(), flag, RequestHelper()),
                        SessionStore(), AccountData(service), AccountManagerProxy(), flag, LocalStorage(context), SessionSource(context),
                    )
                }
            }
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the fragment at once, so its view model is available when
        // signUpScreen returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /**
     * Polls for up to 5000 ms. Each round idles the main looper, so posted updates reach the
     * LiveData, and then sleeps 10 ms. On timeout the assertion fails with the last value in its
     * message. The returned value is asserted non-null, so done must not accept a null value.
     */
    private fun <T> await(data: LiveData<T>, done: (T?) -> Boolean): T {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done(data.value) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("still ${data.value}", done(data.value))
        return data.value!!
    }

    /**
     * Returns the web client's answer for a main-frame GET with a user gesture and no redirect.
     * true means the client took over the load.
     */
    private fun navigate(fragment: RegistrationFragment, url: String) =
        SignupWebViewClient(fragment).shouldOverrideUrlLoading(WebView(fragment.requireContext()), object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })

    @Test
    fun theWebSignUpLoadsItsPagesAndEndsWithTheProvidersDetails() {
        // The identity is registered under the code "c1", which the redirect below hands back.
        server.oauthIdentities["c1"] = mapOf("email" to "ann@example.org", "firstName" to "Ann", "lastName" to "Lee",
            "dateOfBirth" to "1990-02-03", "sex" to "F", "countryIsoCode" to "GB")
        val fragment = signUpScreen()
        val model = fragment.authViewModel
        model.preSignUp()
        val page = await(model.registrationState) { it?.step == RegistrationStep.LOAD_WEBSITE_URL }
        // forgeryStateId is the state value that a later redirect must carry.
        val state = page.forgeryStateId!!
        // The page URL is the server's base URL plus the sign-up path, with the state as its
        // query.
        assertEquals("${server.baseUrl}authentication/oauth/signup?state=$state", page.url)

        // An outside page is taken over by the client (true) and becomes the state's URL, which is
        // checked next.
        assertTrue(navigate(fragment, "https://id.example.org/terms"))
        assertEquals("https://id.example.org/terms", model.registrationState.value!!.url)

        // The redirect carries the registered code and the issued state, which leads to the
        // callback success step.
        navigate(fragment, "https://app.example.org/back?code=c1&state=$state")
        val details = await(model.registrationState) { it?.step == RegistrationStep.SIGN_UP_OAUTH_CALLBACK_SUCCESS }.accountDetails!!
        // The details hold the provider's data, with the code as authenticationId and the issued
        // state as forgeryStateId.
        assertEquals(listOf("ann@example.org", "Ann", "GB", "c1", state),
            listOf(details.email, details.firstName, details.countryIso, details.authenticationId, details.forgeryStateId))
        // The date of birth "1990-02-03" must have been converted into a positive number.
        assertTrue(details.birthDate > 0)
    }

    @Test
    fun aRedirectIsTakenOnlyWithTheStateThatWasHandedOut() {
        val model = signUpScreen().authViewModel
        model.preLogin()
        val login = await(model.preLoginState) { it?.status == PreLoginStatus.PRE_LOGIN_SUCCESS }
        // A state that was never handed out is refused with LOGIN_ERROR.
        model.handleUri(Uri.parse("https://app.example.org/back?code=x&state=forged"))
        assertEquals(PreLoginStatus.LOGIN_ERROR, model.preLoginState.value!!.status)
        // The same URI carrying the issued forgeryStateId is accepted.
        model.handleUri(Uri.parse("https://app.example.org/back?code=x&state=${login.forgeryStateId}"))
        assertEquals(PreLoginStatus.LOGIN_SUCCESS, model.preLoginState.value!!.status)

        model.preSignUp()
        await(model.registrationState) { it?.step == RegistrationStep.LOAD_WEBSITE_URL }
        // On the sign-up side, a forged state likewise ends in SIGN_UP_ERROR.
        model.analyzeNewUriLoaded(Uri.parse("https://app.example.org/back?code=c1&state=forged"))
        assertEquals(RegistrationStep.SIGN_UP_ERROR, model.registrationState.value!!.step)
    }

    @Test
    fun aSignUpThatGetsNoAnswerEndsInTheSignUpError() {
        val model = signUpScreen().authViewModel
        // Stopping the server before preSignUp leaves the request with no answer.
        server.stop()
        model.preSignUp()
        await(model.registrationState) { it?.step == RegistrationStep.SIGN_UP_ERROR }
    }
}
