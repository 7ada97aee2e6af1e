/*
 * Fetches the authenticator set-up once the view exists, and only then wires the step's two
 * buttons, so both stay inert until the server answers. A failed fetch shows the error view
 * instead. Continue swaps this step for the key-copying screen on the back stack.
 */
package com.evdavio.feature.auth.ui.views.fragments.twofa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ui.adapters.MultiClickListener
import com.evdavio.apiclient.data.services.account.AccountSecurityApiService
import com.evdavio.bettingapp.R
import com.evdavio.core.api.API
import kotlinx.coroutines.launch
import login.ui.ClipboardFragment
import viewutils.ViewVisibility

/**
 * The two-factor opt-in step, on the server's authenticator set-up: its link opens the authenticator's page in the
 * browser (MultiClickListener kind 1) and its continue button shows the key to copy ([ClipboardFragment]).
 */
class TotpOptinFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_totp_optin, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val api = API.retrofit.create(AccountSecurityApiService::class.java)
        // Tied to the view's lifecycle, so the fetch is cancelled when the view is destroyed and
        // never touches a dead view.
        viewLifecycleOwner.lifecycleScope.launch {
            // A thrown call, a non-success status, and a missing body or payload all end here
            // alike, leaving the buttons without listeners.
            val setup = runCatching { api.getTotpSetup() }.getOrNull()?.takeIf { it.isSuccessful }?.body()?.payload
                ?: return@launch ViewVisibility.show(view.requireViewById(R.id.totp_error))
            view.requireViewById<View>(R.id.totp_get_app).setOnClickListener(MultiClickListener(1, this@TotpOptinFragment, setup.authenticatorUrl))
            view.requireViewById<View>(R.id.totp_continue).setOnClickListener {
                // Replaces this fragment inside the container it sits in (its id), so back returns
                // to the opt-in step.
                parentFragmentManager.beginTransaction()
                    .replace(id, ClipboardFragment().apply { arguments = bundleOf(ClipboardFragment.ARG_KEY to setup.key) })
                    .addToBackStack(null).commit()
            }
        }
    }

    companion object
}
