package com.evdavio.feature.auth.ui.views.fragments.twofa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.authbinding.FragmentLoginFactorOneBinding
import app.pelladex.ui.MixedActionClickListener
import app.ui.callbacks2.EventDispatcher
import app.ui.callbacks2.ViewActionHandler
import app.init.AppContext
import authstate.PreLoginStatus
import com.evdavio.bettingapp.R
import com.evdavio.feature.auth.ui.viewmodels.AuthenticationViewModel
import com.google.android.material.textfield.TextInputLayout
import validation.Validable

/**
 * The login tab's first factor: the username and password form. The login button signs in through
 * the activity's [AuthenticationViewModel]; a refusal shows the login error and lets the customer try
 * again, and a sign-in closes the screen.
 */
class LoginFactorOneFragment : Fragment() {

    /** Builds the authentication view model; by default the app component does. */
    var viewModelFactory: ViewModelProvider.Factory = viewModelFactory {
        initializer { (requireActivity().application as AppContext).getDeps().appComponent.authenticationViewModel() }
    }

    /** The activity's authentication view model, which the sign-up tab shares. */
    val authenticationViewModel: AuthenticationViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(AuthenticationViewModel::class.java)
    }

    private var binding: FragmentLoginFactorOneBinding? = null

    private fun requireBinding() = checkNotNull(binding) { "No binding outside the view's lifetime" }

    /** Each field refuses a blank input. */
    val usernameValidable = Validable { requireBinding().usernameLayout.notBlank(getUsernameInput()) }
    val passwordValidable = Validable { requireBinding().passwordLayout.notBlank(getPasswordInput()) }

    private fun TextInputLayout.notBlank(input: EditText): Boolean {
        val valid = input.text.isNotBlank()
        error = if (valid) null else getString(R.string.login_field_required)
        return valid
    }

    fun getUsernameInput(): EditText = requireBinding().usernameInput

    fun getPasswordInput(): EditText = requireBinding().passwordInput

    /** The form's sign-in is the authentication view model's. */
    fun requirePresenter(): AuthenticationViewModel = authenticationViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentLoginFactorOneBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireBinding().loginButton.setOnClickListener(MixedActionClickListener(this, 1))
        requireBinding().passwordInput.setOnEditorActionListener { input, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_DONE).also { if (it) EventDispatcher(this, 2)(input.text) }
        }
        // A change of either input clears the errors and re-checks the login button.
        listOf(getUsernameInput(), getPasswordInput()).forEach { it.doAfterTextChanged { text -> ViewActionHandler(this, 2)(text) } }
        authenticationViewModel.preLoginState.observe(viewLifecycleOwner) { state ->
            when (state.status) {
                PreLoginStatus.LOGIN_ERROR -> {
                    requireBinding().loginError.visibility = View.VISIBLE
                    requireBinding().loginButton.isEnabled = true
                }
                PreLoginStatus.LOGIN_SUCCESS -> activity?.finish()
                else -> Unit
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** A change of input clears the login error and the fields' errors. */
    fun resetError() {
        requireBinding().loginError.visibility = View.GONE
        requireBinding().usernameLayout.error = null
        requireBinding().passwordLayout.error = null
    }

    /** The login button is enabled while both fields hold text. */
    fun validateInput() {
        requireBinding().loginButton.isEnabled = getUsernameInput().text.isNotBlank() && getPasswordInput().text.isNotBlank()
    }

    /** The keyboard's action submits the form as the login button does, while it is enabled. */
    fun submitFactor() {
        requireBinding().loginButton.takeIf { it.isEnabled }?.performClick()
    }
}
