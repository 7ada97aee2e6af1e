/*
 * Packs many unrelated one-argument callbacks into one Function1 class: caseIndex picks the
 * branch, target is the object the branch acts on, and p1 is the callback argument. Each branch
 * casts target and p1 to the types it needs, so a mismatched pairing throws ClassCastException
 * when invoked. Most branches return Unit; cases 6 and 7 and the fallback return a computed value.
 */
package app.ui.callbacks2

import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.braratro.ui.BetLegBoxStyle
import app.velderio.di.DiDefinitions
import pelladex.PellaDexSelection
import com.evdavio.apiclient.data.models.account.sgp.TimeoutContentResponse
import com.evdavio.feature.account.ui.presentation.views.fragments.address.KYCUpdateAddressFragment
import com.evdavio.feature.jalvedor.ui.fragments.mini.MiniJalvedorFragment
import com.evdavio.feature.casino.ui.helpers.CasinoUrlHelper
import com.evdavio.feature.obbevik.ui.databinding.FragmentObbeVikBinding
import com.evdavio.feature.obrevo.domain.data.converter.convertTimeout
import com.evdavio.feature.obrevo.ui.viewmodels.StakeAndObbeVikViewModel
import com.evdavio.feature.velderio.domain.models.pelladex.PellaDexDomainModel
import update.ComponentUpdate
import components.ContentTypeFunction
import components.DefaultContentType
import components.ItemContentFunction
import components.KeyFunction
import events.OpenBetslipEvent
import registration.form.ButtonHolder
import interactors.PortalInteractor
import logging.AppLogger
import providers.TextProvider
import redirect.RedirectCheck

class DispatchFunction(
val target: Any?,
val caseIndex: Int,
) : Function1<Any?, Any?> {
override operator fun invoke(p1: Any?): Any? {
when (caseIndex){
    0 -> {
        // Case 0 copies the string into the llAmount field of the bound layout.
        val it = p1 as String
        (target as FragmentObbeVikBinding).llAmount.setText(it)
        return  Unit
    }
    1 -> {
        val it = p1 as LazyListScope
        val items = target as ComponentUpdate
        // Case 1 emits one lazy list item per component, with key, content type and content all
        // built over the same components list so their indices line up.
        it.items(
        count = items.components.size,
        key = KeyFunction(DiDefinitions(1), items.components),
        contentType = ContentTypeFunction(DefaultContentType.nullContentType, items.components, 0),
        itemContent = { index -> ItemContentFunction(items.components).invoke(this, index, currentComposer, 0) }
        )
        return  Unit
    }
    2 -> {
        val drawScope = p1 as DrawScope
        val drawLineColor = Color(4291678676L)
        with(drawScope) {
            // Case 2 draws a 5dp ring with a 1dp stroke, shifted right by half the stroke so the
            // stroke, which is centered on the outline, is not cut off at x = 0, and then a
            // vertical connector below it.
            val offsetY = 4.5.dp.toPx()
            val strokeWidth = 1.dp.toPx()
            val halfStroke = strokeWidth / 2
            val itemSize = Size(5.dp.toPx(), 5.dp.toPx())
            // 2.5dp plus half the stroke is the ring's horizontal center (0.5dp + 2.5dp = 3dp), so
            // the connector runs through the middle of the dot.
            val startOffsetForRightDot = 2.5.dp.toPx() + halfStroke
            // The connector spans the item's height left below the ring plus the spacing to the
            // next item; for a 40dp item with 8dp spacing that is 35dp + 8dp = 43dp, from y =
            // 9.5dp (the ring's bottom) to 52.5dp.
            val gapBetweenItems = (target as BetLegBoxStyle).spacing.toPx() + (size.height - itemSize.height)
            drawOval(
            color = drawLineColor,
            topLeft = Offset(x = halfStroke, y = offsetY),
            size = itemSize,
            style = Stroke(
            width = strokeWidth
            )
            )
            // The last item gets only the ring, as there is no following item to connect to.
            when (target) {
                is BetLegBoxStyle.LastItem -> {}
                else -> {
                    drawLine(
                    color = drawLineColor,
                    start = Offset(x = startOffsetForRightDot, y = itemSize.height + offsetY),
                    end = Offset(x = startOffsetForRightDot, y = itemSize.height + offsetY + gapBetweenItems),
                    strokeWidth = strokeWidth
                    )
                    Unit
                }
            }
        }
        return  Unit
    }
    3 -> {
        // Case 3 handles a permission result: true runs the target action, false only logs the
        // denial.
        val it = p1 as Boolean
        if (it){
            (target as Function0<*>).invoke()
        } else{
            AppLogger.warn("WRITE_EXTERNAL_STORAGE permission denied by user")
        }
        return  Unit
    }
    4 -> {
        val it = p1 as View
        val jalvedorFragment = target as MiniJalvedorFragment
        // Case 4 runs the fragment's own click handling first, then emits OpenBetslipEvent to
        // clickEvents subscribers.
        jalvedorFragment.onViewClicked()
        jalvedorFragment.clickEvents.onNext(OpenBetslipEvent)
        return  Unit
    }
    5 -> {
        val events = p1 as List<*>
        (target as ButtonHolder).button.isEnabled = true
        return  Unit
    }
    6 -> {
        val url = p1 as String
        // Case 6 returns a RedirectCheck built from the helper's view and the URL's last path
        // segment.
        return RedirectCheck(
        (target as CasinoUrlHelper).view,
        CasinoUrlHelper.lastPathSegment(url)
        )
    }
    7 -> {
        val url = p1 as String
        val fragment = target as KYCUpdateAddressFragment
        // Case 7 returns what the fragment's setupWebViewClient yields for this URL.
        return KYCUpdateAddressFragment.setupWebViewClient(fragment, url)
    }
    8 -> {
        val isExcluded = p1 as Boolean
        val viewModel = target as StakeAndObbeVikViewModel
        // Case 8: when the portal interactor reports it is unavailable, the toggle is unchecked
        // and hidden and the saving flag is set; otherwise nothing changes.
        if (!(viewModel.interactor as PortalInteractor).isAvailable()) {
            viewModel.isChecked.value = false
            viewModel.isVisible.value = false
            viewModel.isSaving.value = true
        }
        return  Unit
    }
    9 -> {
        // Case 9 forwards the chosen model to the selection callback.
        val pellaDexDomainModel = p1 as PellaDexDomainModel
        (target as PellaDexSelection.Callback).onPellaDexChanged(pellaDexDomainModel)
        return  Unit
    }
    else /* default */ -> {
    // Every other caseIndex, negatives included, converts the timeout response to display content
    // using target as the TextProvider.
    return convertTimeout(target as TextProvider, p1 as TimeoutContentResponse)
    }
}
}

}
