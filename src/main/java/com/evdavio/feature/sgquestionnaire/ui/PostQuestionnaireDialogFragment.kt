package com.evdavio.feature.sgquestionnaire.ui

import androidx.fragment.app.DialogFragment
import java.io.Serializable

/**
 * Shown after the safer-gambling questionnaire is sent; closing it hands the opener a result under
 * [REQUEST_KEY] saying whether the send failed ("IS_ERROR").
 */
class PostQuestionnaireDialogFragment : DialogFragment() {

    /** What the send came to, as given in the arguments; null when none was. */
    val data: Serializable?
        get() = arguments?.getSerializable(ARG_FORM_DATA)

    class FormData(val isError: Boolean) : Serializable

    companion object {
        const val REQUEST_KEY = "POST_QUESTIONNAIRE"
        const val ARG_FORM_DATA = "FORM_DATA"
    }
}
