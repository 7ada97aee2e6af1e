/*
 * Gives any ListComposable a RequestCallbackSuccess property that returns this tags object.
 */
package com.evdavio.feature.contactus.ui.presentation.views.requestCallbackScreen.components

import designsystem.ListComposable

object RequestCallbackSuccessTags {
    val ListComposable.RequestCallbackSuccess get() = this@RequestCallbackSuccessTags
}
