/*
 * Declares a component contract that, beyond BaseComponent, also hands out a
 * RequestCallbackViewModel.
 */
package app.contactus.di

import com.evdavio.feature.contactus.ui.presentation.views.requestCallbackScreen.RequestCallbackViewModel

import component.BaseComponent

interface RequestCallbackViewModelProvider : BaseComponent {
    fun getViewModel(): RequestCallbackViewModel
}
