/*
 * Hosts a page that binds an RdlViewModel to its layout: three summary texts, a how-it-works view
 * and a form card, with shimmer placeholders shown or hidden by two visibility flags. Injection
 * runs first in onViewCreated, then the view model is created and every observer is wired inside
 * the binding scope, with showContent called last. Events emitted by the view model are handed
 * straight back to its own onEvents.
 */
package com.evdavio.rdl

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.evdavio.commons.presentation.views.activities.BindingFragment
import com.evdavio.rdl.ui.databinding.FragmentRdlPageBinding
import extensions.lazyValue
import extensions.observe
import extensions.observeVisibility
import form.composable
import form.showContent
import locator.ServiceLocator
import javax.inject.Inject
import app.ui.messages.CustomNotification
import viewmodel.ViewModelFactory

class RDLPageFragment :
    BindingFragment<FragmentRdlPageBinding>(FragmentRdlPageBinding::inflate) {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var notification: CustomNotification

    /**
     * Built on first read with this fragment as owner, so later reads, including the one in the
     * events observer, get the same instance.
     */
    private val viewModelLazy = lazyValue {
        ViewModelProvider(this, viewModelFactory)[RdlViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets the lateinit viewModelFactory; reading viewModelLazy before this would throw.
        injectDagger()
        val viewModel = viewModelLazy.value

        with(binding) {

            composable(viewModel, rdlCard.rdlForm, notification)


            observeVisibility(viewModel.contentVisible, rdlSummary.root, true)
            observeVisibility(viewModel.shimmerVisible, rdlFooterShimmer.root, true)
            observeVisibility(viewModel.contentVisible, rdlCard.root, true)
            observeVisibility(viewModel.shimmerVisible, rdlShimmer.root, true)

            observe(viewModel.thirdText) {
                rdlSummary.thirdText.text = it
            }

            observe(viewModel.primaryText) {
                rdlSummary.firstText.text = it
            }

            observe(viewModel.notificationText) {
                rdlSummary.secondText.text = it
            }

            observe(viewModel.howItWorksText) {
                howDoesItWorkView.setContent(it)
            }

            observe(viewModel.events) { event ->
                viewModelLazy.value.onEvents(event)
            }
            showContent(viewModel, rdlCard.rdlForm)
        }
    }

    private fun injectDagger() {
        ServiceLocator.get(RememberKeys::class.java).inject(this)
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
