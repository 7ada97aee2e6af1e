/*
 * A single Function1 whose kind, fixed at construction, picks one conversion: 0 casts the argument
 * to String and returns Unit, 1 maps a contact-us fetch model through
 * ContactUsRepositoryImpl.mapContactUs, 2 returns the TranslationsModel unchanged, and any other
 * kind applies semantics to a SemanticsPropertyReceiver. An argument of the wrong type throws
 * ClassCastException.
 */
package app.competitions.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.evdavio.apiclient.data.models.contactus.FetchContactUsModel
import com.evdavio.apiclient.data.models.account.TranslationsModel
import com.evdavio.feature.contactus.domain.data.repository.ContactUsRepositoryImpl
import semantics.applySemantics

class MappingFunction1(
    @JvmField val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? = when (kind) {
        0 -> {
            obj as String
            Unit
        }
        1 -> {
            val fetchContactUsResponse = obj as FetchContactUsModel
            ContactUsRepositoryImpl.mapContactUs(fetchContactUsResponse)
        }
        2 -> {
            val data = obj as TranslationsModel
            data
        }

        else -> {
            applySemantics(obj as SemanticsPropertyReceiver)
            Unit
        }
    }
}
