package com.evdavio.feature.sow.ui

import forms.FormField

/** The source-of-wealth form as [SowStateReducer] keeps it. */
sealed class SowState {

    data class Form(val items: List<FormField>)

    /** The form's items, and whether every one of them holds. */
    data class Content(val form: Form, val valid: Boolean = false) : SowState()
}

/** The items after a pick, and whether all of them hold. */
data class SelectionResult(val allValid: Boolean, val items: List<FormField>)
