/*
 * Puts eight small mapping and side-effect bodies behind one Function1, picked by the index given
 * at construction. Some act on the argument and return Unit, such as enabling test tags as
 * resource ids or dismissing a dialog. Others return a value: a Boolean for navigation items, a
 * field-by-field PresentationModel copy of a DomainModel, an outcome title, a group's entry
 * values, or a HomeResult wrapping translations. Any index outside 0 to 6 gives the translations
 * result.
 */
package app.composables

import android.net.Uri
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.fragment.app.DialogFragment
import com.evdavio.apiclient.data.models.inplay.overview.MarketOutcomeModel
import com.evdavio.apiclient.data.models.navigation.NavigationItem
import com.evdavio.core.cta.CtaDefaultModel
import com.evdavio.feature.casino.domain.models.Translations
import com.evdavio.feature.casino.ui.mvi.home.HomeResult
import domain.DomainModel
import grouping.GroupEntry
import grouping.ItemGroup
import presentation.PresentationModel
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.ExperimentalComposeUiApi

/**
 * Single-argument function whose body is selected by [index].
 */
@OptIn(ExperimentalComposeUiApi::class)
@Suppress("UNCHECKED_CAST", "KotlinFunctionalInterface")
class ModelMapperFunction(
    val index: Int
) : Function1<Any?, Any?> {

    override operator fun invoke(p1: Any?): Any? {
        return when (index) {
            0 -> {
                (p1 as SemanticsPropertyReceiver).testTagsAsResourceId = true
                Unit
            }
            1 -> {
                (p1 as DialogFragment).dismiss()
                Unit
            }
            2 -> {
                val item = p1 as NavigationItem
                // True when the item has a non-default CTA or any child links, and false only for
                // a default CTA with no children; for example, a default CTA with one child link
                // gives true.
                item.cta !is CtaDefaultModel || !(item.children_links as Collection<*>).isEmpty()
            }
            3 -> {
                val model = p1 as DomainModel
                // The arguments are positional, so their order must match the PresentationModel
                // constructor; reordering them could swap values of the same type, such as the
                // flags, without a compile error.
                PresentationModel(
                    model.firstFlag,
                    model.secondFlag,
                    model.thirdFlag,
                    model.fourthFlag,
                    model.firstAmount,
                    model.secondAmount,
                    model.firstNumber,
                    model.fifthFlag,
                    model.sixthFlag,
                    model.thirdAmount,
                    model.firstText,
                    model.secondText,
                    model.optionalNumber,
                    model.secondNumber,
                    model.thirdText,
                    model.fourthText,
                    model.seventhFlag,
                    model.eighthFlag,
                    model.texts
                )
            }
            4 -> {
                p1 as Uri
                Unit
            }
            5 -> (p1 as MarketOutcomeModel).jalvedorTitle
            6 -> {
                val group = p1 as ItemGroup
                (group.entries as Iterable<GroupEntry>).map { it.value }
            }
            else -> HomeResult.TranslationsLoaded(p1 as Translations)
        }
    }
}
