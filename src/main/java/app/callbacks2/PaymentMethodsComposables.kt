/*
 * Builds the payment-methods screen in Compose. paymentMethodsScreen collects the view model's UI
 * state and shows a loading indicator, an error with retry, or the content. Content goes through
 * paymentMethodsOrEmpty, which picks either an empty-state card or a card holding a lazy column of
 * payment rows, each drawn by paymentMethodCard with update and delete buttons. Each function
 * opens a restart group and packs per-parameter change bits into a dirty mask to decide whether it
 * can skip. On exit it registers a restart object holding its arguments. Callbacks are remembered,
 * so new ones are built only when their inputs change.
 */
package app.callbacks2

import androidx.compose.foundation.a_2
import androidx.compose.foundation.b_2
import androidx.compose.foundation.layout.M_2
import androidx.compose.foundation.layout.N_2
import androidx.compose.foundation.layout.Q_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.f_2
import androidx.compose.ui.graphics.t_2
import androidx.compose.ui.node.ComposeUiNode
import app.codec.AppTheme
import app.compose.state.ModifierUpdater
import app.compose.state.NodeUpdaters
import app.compose.state.StateHelpers
import app.howitworks.ErrorCloudKt
import app.howitworks.HowItWorksCard
import app.howitworks.ImagesKt
import app.palette.AppColors
import app.resources.ColorResources
import app.resources.IconKt
import app.resources.StringResources
import app.textfield.StyledTextKt
import app.theme.ThemeLocals
import boxlayout.BoxNodeUpdaters
import com.evdavio.feature.cashier.ui.viewmodel.CashierViewModel3
import common.ComposableRestart
import common.LazyItemsContent
import keyhash.CompositeKeyHash
import lambdas.ComposableLambdas
import layoutscope.BoxPolicies
import layoutscope.RowScopeImpl
import lazylist.LazyListComposables
import payments.PaymentModel
import paymentstate.PaymentMethodsUiState
import progress.LoadingIndicators

/**
 * Has no parameters of its own, so it skips only when the caller passes changedFlags 0 and the
 * composer is skipping. Otherwise it draws a card whose body is the shared emptyContent.
 */
fun emptyState(
    composer: Composer,
    changedFlags: Int
) {
    val group = composer.startRestartGroup(96814595)
    if (changedFlags == 0 && group.skipping) {
        group.skipToGroupEnd()
    } else {
        val modifier = Q_2.d(M_2.f(Modifier, 8f), 1.0f)
        HowItWorksCard.Card(
            modifier, null, null, null, PaymentMethodsSingletons.emptyContent, group, 24582, 14
        )
    }
    // endRestartGroup returns null when nothing in this group read state. Otherwise the scope gets
    // a restart object that re-enters with the same flags.
    group.endRestartGroup()?.updateScope(EmptyStateRestart(changedFlags))
}

fun methodList(
    list: List<PaymentModel>,
    onAction: (PaymentModel, PaymentAction) -> Unit,
    composer: Composer,
    changedFlags: Int
) {
    val group = composer.startRestartGroup(30655166)
    // Bits 1-3 of the mask describe list and bits 4-6 describe onAction. When the caller left a
    // slot at 0, it is filled with 4 (changed) or 2 (same) for list, and 32 or 16 for onAction.
    val dirty = if ((changedFlags and 6) == 0) {
        (if (group.changedInstance(list)) 4 else 2) or changedFlags
    } else {
        changedFlags
    }
    val checked = if ((changedFlags and 0x30) == 0) dirty or (if (group.changedInstance(onAction)) 32 else 16) else dirty
    // Mask 0x13 keeps bit 0 and the low bit of each slot. Both parameters unchanged gives 2 or 16
    // = 18, which matches and allows a skip. A changed list gives 20, masked to 16, which forces
    // recomposition.
    if ((checked and 0x13) == 18 && group.skipping) {
        group.skipToGroupEnd()
    } else {
        val modifier = M_2.f(Modifier, 8f)
        val bodyContent = ComposableLambdas.create(-1096741597, { _: Any?, composer1: Composer, flags: Int ->
            if ((flags and 0x11) == 16 && composer1.skipping) {
                composer1.skipToGroupEnd()
            } else {
                composer1.startReplaceGroup(1759203657)
                // list is compared by identity and onAction by equality. A change in either, or an
                // empty slot on first composition, rebuilds the LazyItemsContent so the column
                // gets the current list and handler.
                val changed = composer1.changedInstance(list) or composer1.changed(onAction)
                var items = composer1.rememberedValue()
                if (changed || items == Composer.Empty) {
                    items = LazyItemsContent(1, list, onAction)
                    composer1.updateRememberedValue(items)
                }
                val itemsContent = items as Function1<*, *>
                composer1.endReplaceGroup()
                LazyListComposables.lazyColumn(
                    null, null, null, false, null, null, null, false, itemsContent, composer1, 0, 255
                )
            }
            Unit
        }, group)
        HowItWorksCard.Card(
            modifier, null, null, null, bodyContent, group, 24582, 14
        )
    }
    // The restart object keeps list and onAction so a recomposition of this scope alone can call
    // methodList again.
    group.endRestartGroup()?.updateScope(ComposableRestart(list, changedFlags, 2, onAction))
}

/**
 * Lays out one payment method as a horizontal row: an image button for the title, weighted
 * subtitle text taking the remaining width, an update button only when cardInfo is non-null, and a
 * delete button in every case.
 */
fun paymentMethodCard(
    paymentModel: PaymentModel,
    onAction: (PaymentModel, PaymentAction) -> Unit,
    composer: Composer,
    changedFlags: Int
) {
    val group = composer.startRestartGroup(-1665740942)
    val dirty0 = if ((changedFlags and 6) == 0) {
        (if (group.changedInstance(paymentModel)) 4 else 2) or changedFlags
    } else {
        changedFlags
    }
    val dirty = if ((changedFlags and 0x30) == 0) dirty0 or (if (group.changedInstance(onAction)) 32 else 16) else dirty0
    if ((dirty and 0x13) == 18 && group.skipping) {
        group.skipToGroupEnd()
    } else {
        val modifier = M_2.f(Q_2.e(Modifier, 1.0f), 16f)
        val measurePolicy = N_2.a(c_2.a, Alignment.CenterVertically, group, 48)
        val keyHash = group.compoundKeyHash
        val localMap = group.currentCompositionLocalMap
        val rowModifier = f_2.c(group, modifier)
        val constructor = ComposeUiNode.Constructor
        // startReusableNode pairs with endNode at the end of this branch. A new layout node is
        // created only on insertion; otherwise the existing node is reused and its properties are
        // updated below.
        group.startReusableNode()
        if (group.inserting) {
            group.createNode(constructor)
        } else {
            group.useNode()
        }
        val setKeyHash = NodeUpdaters.applyMeasurePolicy(ComposeUiNode.Companion, group, measurePolicy, group, localMap)
        // The compound key hash is written only on insertion or when the remembered value differs,
        // which avoids a redundant update on each recomposition.
        if (group.inserting || group.rememberedValue() != keyHash) {
            CompositeKeyHash.update(keyHash, group, keyHash, setKeyHash)
        }
        ModifierUpdater.set(group, rowModifier, ComposeUiNode.SetModifier)

        // Title
        val titleText = paymentModel.title ?: ""
        val titleModifier = Q_2.t(Q_2.g(Modifier, 35f), 60f)
        val spacing = 8f
        ImagesKt.PainterButton(titleText, M_2.f(titleModifier, spacing), null, null, null, null, 0.0f, group, 48, 124)

        // Subtitle
        val subtitleText = paymentModel.subtitle ?: ""
        StyledTextKt.StyledText(
            subtitleText, M_2.f(RowScopeImpl.weight(Modifier, 1.0f, true), spacing), 0L, 0L, null, null, null,
            0L, null, null, 0L, 0, false, 0, 0, null, null, group, 0, 0, 131068
        )

        // Update button (only when card info is present)
        group.startReplaceGroup(-601439206)
        val cardInfo = paymentModel.cardInfo
        if (cardInfo != null) {
            val updateIconPainter = IconKt.painter(2131232079, group, 0)
            val updateLabel = StringResources.string(group, 2132083375)
            val updateBtnModifier = M_2.f(Q_2.p(Modifier, 44f), spacing)
            group.startReplaceGroup(-601427977)
            // Bits 4-6 of dirty equal 32 only when onAction was reported changed. That, or a new
            // paymentModel instance, forces a new callback; otherwise the remembered one is
            // reused.
            val changed = ((dirty and 0x70) == 32) or group.changedInstance(paymentModel)
            var onUpdateClick = group.rememberedValue()
            if (changed || onUpdateClick == Composer.Empty) {
                // Kind 0 makes the callback call onAction with this model and PaymentAction.MODIFY
                // when clicked.
                onUpdateClick = PaymentMethodCallback(0, onAction, paymentModel)
                group.updateRememberedValue(onUpdateClick)
            }
            val updateClick = onUpdateClick as Function0<*>
            group.endReplaceGroup()
            AppTheme.Button(
                updateIconPainter, updateLabel, b_2.c(7, updateBtnModifier, null, updateClick, false), null, null,
                0.0f, null, group, 0, 120
            )
        }
        // This group is opened and closed whether or not cardInfo exists, so the slot structure
        // stays the same for rows with and without the update button.
        group.endReplaceGroup()

        // Delete button (always shown)
        val deleteIconPainter = IconKt.painter(2131232545, group, 0)
        val deleteLabel = StringResources.string(group, 2132083360)
        val deleteBtnModifier = M_2.f(Q_2.p(Modifier, 44f), spacing)
        group.startReplaceGroup(-601416905)
        val changed = ((dirty and 0x70) == 32) or group.changedInstance(paymentModel)
        var onDeleteClick = group.rememberedValue()
        if (changed || onDeleteClick == Composer.Empty) {
            // Built from the same handler and model as the update callback. It is remembered in
            // its own replace group so the two cached callbacks do not share a slot.
            onDeleteClick = PaymentMethodDeleteCallback(0, onAction, paymentModel)
            group.updateRememberedValue(onDeleteClick)
        }
        val deleteClick = onDeleteClick as Function0<*>
        group.endReplaceGroup()
        AppTheme.Button(
            deleteIconPainter, deleteLabel, b_2.c(7, deleteBtnModifier, null, deleteClick, false), null, null, 0.0f,
            null, group, 0, 120
        )
        group.endNode()
    }
    group.endRestartGroup()?.updateScope(PaymentMethodCardRestart(paymentModel, changedFlags, 0, onAction))
}

/**
 * Chooses between the empty-state card and the list by whether list is empty. Each branch uses its
 * own replace group key, so switching between them discards the other branch's slots.
 */
fun paymentMethodsOrEmpty(
    list: List<PaymentModel>,
    onAction: (PaymentModel, PaymentAction) -> Unit,
    composer: Composer,
    changedFlags: Int
) {
    val group = composer.startRestartGroup(-253026228)
    var dirty = if ((changedFlags and 6) == 0) {
        (if (group.changedInstance(list)) 4 else 2) or changedFlags
    } else {
        changedFlags
    }
    if ((changedFlags and 0x30) == 0) {
        dirty = dirty or (if (group.changedInstance(onAction)) 32 else 16)
    }
    if ((dirty and 0x13) == 18 && group.skipping) {
        group.skipToGroupEnd()
    } else if (list.isEmpty()) {
        group.startReplaceGroup(1787391757)
        emptyState(group, 0)
        group.endReplaceGroup()
    } else {
        group.startReplaceGroup(1787427996)
        // Masking with 0x7e keeps the two parameter slots (bits 1-6) and drops bit 0. For example,
        // dirty 18 passes through as 18, so methodList uses these bits instead of checking its
        // parameters again.
        methodList(list, onAction, group, dirty and 0x7e)
        group.endReplaceGroup()
    }
    group.endRestartGroup()?.updateScope(PaymentMethodsOrEmptyRestart(list, changedFlags, 0, onAction))
}

/**
 * Shows the message in a centred, full-size box through SadCloudError and passes onRetry through.
 * message is compared by equality, onRetry by identity.
 */
fun errorMessage(
    message: String,
    onRetry: () -> Unit,
    composer: Composer,
    changedFlags: Int
) {
    val group = composer.startRestartGroup(251071626)
    var dirty = if ((changedFlags and 6) == 0) {
        (if (group.changed(message)) 4 else 2) or changedFlags
    } else {
        changedFlags
    }
    if ((changedFlags and 0x30) == 0) {
        dirty = dirty or (if (group.changedInstance(onRetry)) 32 else 16)
    }
    if ((dirty and 0x13) == 18 && group.skipping) {
        group.skipToGroupEnd()
    } else {
        val modifier = Q_2.d(Modifier, 1.0f)
        val measurePolicy = BoxPolicies.measurePolicy(Alignment.Center, false)
        val keyHash = group.compoundKeyHash
        val localMap = group.currentCompositionLocalMap
        val boxModifier = f_2.c(group, modifier)
        val constructor = ComposeUiNode.Constructor
        group.startReusableNode()
        if (group.inserting) {
            group.createNode(constructor)
        } else {
            group.useNode()
        }
        val setKeyHash = BoxNodeUpdaters.applyMeasurePolicy(ComposeUiNode.Companion, group, measurePolicy, group, localMap)
        if (group.inserting || group.rememberedValue() != keyHash) {
            CompositeKeyHash.update(keyHash, group, keyHash, setKeyHash)
        }
        ModifierUpdater.set(group, boxModifier, ComposeUiNode.SetModifier)
        // The caller's change bits are moved into SadCloudError's slots. Message bits 1-3 shift by
        // 3 into bits 4-6, its second parameter; onRetry bits 4-6 shift by 18 into bits 22-24, its
        // eighth. For example, an unchanged message, 2, becomes 16.
        ErrorCloudKt.SadCloudError(
            null, message, null, 0L, 0L, null, null, onRetry, group,
            ((dirty shl 3) and 0x70) or ((dirty shl 18) and 0x1c00000), 125
        )
        group.endNode()
    }
    group.endRestartGroup()?.updateScope(ErrorMessageRestart(message, changedFlags, 0, onRetry))
}

/**
 * Centres the RetryIcon from LoadingIndicators, tinted by a colour resource, in a full-size box.
 * Like emptyState, it can skip only when changedFlags is 0.
 */
fun loadingIndicator(
    composer: Composer,
    changedFlags: Int
) {
    val group = composer.startRestartGroup(-358733605)
    if (changedFlags == 0 && group.skipping) {
        group.skipToGroupEnd()
    } else {
        val modifier = Q_2.d(Modifier, 1.0f)
        val measurePolicy = BoxPolicies.measurePolicy(Alignment.Center, false)
        val keyHash = group.compoundKeyHash
        val localMap = group.currentCompositionLocalMap
        val boxModifier = f_2.c(group, modifier)
        val constructor = ComposeUiNode.Constructor
        group.startReusableNode()
        if (group.inserting) {
            group.createNode(constructor)
        } else {
            group.useNode()
        }
        val setKeyHash = BoxNodeUpdaters.applyMeasurePolicy(ComposeUiNode.Companion, group, measurePolicy, group, localMap)
        if (group.inserting || group.rememberedValue() != keyHash) {
            CompositeKeyHash.update(keyHash, group, keyHash, setKeyHash)
        }
        ModifierUpdater.set(group, boxModifier, ComposeUiNode.SetModifier)
        val color = ColorResources.color(group, 2131107015)
        LoadingIndicators.RetryIcon(0.0f, 0, 0, 29, color, 0L, group, null)
        group.endNode()
    }
    group.endRestartGroup()?.updateScope(LoadingIndicatorRestart(changedFlags))
}

fun paymentMethodsScreen(
    viewModel: CashierViewModel3,
    composer: Composer,
    changedFlags: Int
) {
    val group = composer.startRestartGroup(-484436259)
    val dirty = if ((changedFlags and 6) == 0) {
        (if (group.changedInstance(viewModel)) 4 else 2) or changedFlags
    } else {
        changedFlags
    }
    // Only viewModel is tracked, so (dirty and 3) == 2 means it was reported unchanged with bit 0
    // clear, which allows a skip.
    if ((dirty and 3) == 2 && group.skipping) {
        group.skipToGroupEnd()
    } else {
        group.startDefaults()
        if ((changedFlags and 1) != 0 && !group.defaultsInvalid) {
            group.skipToGroupEnd()
        }
        group.endDefaults()
        // The background colour is read from the theme's composition local, so a change of theme
        // colours recomposes this scope.
        val backgroundColor = (group.consume(ThemeLocals.colors) as AppColors).background()
        val outerModifier = M_2.f(a_2.b(Modifier, backgroundColor, t_2.a), 8f)
        val measurePolicy = BoxPolicies.measurePolicy(Alignment.TopCenter, false)
        val keyHash = group.compoundKeyHash
        val localMap = group.currentCompositionLocalMap
        val boxModifier = f_2.c(group, outerModifier)
        val constructor = ComposeUiNode.Constructor
        group.startReusableNode()
        if (group.inserting) {
            group.createNode(constructor)
        } else {
            group.useNode()
        }
        val setKeyHash = BoxNodeUpdaters.applyMeasurePolicy(ComposeUiNode.Companion, group, measurePolicy, group, localMap)
        if (group.inserting || group.rememberedValue() != keyHash) {
            CompositeKeyHash.update(keyHash, group, keyHash, setKeyHash)
        }
        ModifierUpdater.set(group, boxModifier, ComposeUiNode.SetModifier)

        // The current state is read through StateHelpers.collect and cast to
        // PaymentMethodsUiState, so any other value type throws.
        val uiState = StateHelpers.collect(viewModel.uiState, group, 0).value as PaymentMethodsUiState
        // Each state gets its own replace group key, so switching from loading to content, for
        // example, removes the previous branch's slots instead of reusing them.
        when (uiState) {
            is PaymentMethodsUiState.LoadingState -> {
                group.startReplaceGroup(1875823245)
                loadingIndicator(group, 0)
                group.endReplaceGroup()
            }
            is PaymentMethodsUiState.ErrorState -> {
                group.startReplaceGroup(1875825266)
                val message = uiState.message
                group.startReplaceGroup(1875826103)
                // The retry callback is rebuilt only when a different view model instance arrives.
                // Otherwise the remembered RetryCallback is reused, which keeps errorMessage's
                // onRetry stable so it can skip.
                val changed = group.changedInstance(viewModel)
                var retry = group.rememberedValue()
                if (changed || retry == Composer.Empty) {
                    retry = RetryCallback(viewModel, 0)
                    group.updateRememberedValue(retry)
                }
                @Suppress("UNCHECKED_CAST")
                val onRetry = retry as () -> Unit
                group.endReplaceGroup()
                errorMessage(message, onRetry, group, 0)
                group.endReplaceGroup()
            }
            is PaymentMethodsUiState.ContentState -> {
                group.startReplaceGroup(1875829694)
                val items = uiState.items
                group.startReplaceGroup(1875830500)
                val changed = group.changedInstance(viewModel)
                var handler = group.rememberedValue()
                // The action handler is cached the same way, so delete and modify requests reach
                // the view model currently passed in.
                if (changed || handler == Composer.Empty) {
                    handler = PaymentMethodActionHandler(viewModel)
                    group.updateRememberedValue(handler)
                }
                @Suppress("UNCHECKED_CAST")
                val onAction = handler as (PaymentModel, PaymentAction) -> Unit
                group.endReplaceGroup()
                paymentMethodsOrEmpty(items, onAction, group, 0)
                group.endReplaceGroup()
            }
            else -> {
                // Any other state renders nothing but still opens an empty group.
                group.startReplaceGroup(-1978534940)
                group.endReplaceGroup()
            }
        }
        group.endNode()
    }
    // The restart object holds changedFlags and viewModel so this screen can be recomposed on its
    // own.
    group.endRestartGroup()?.updateScope(PaymentMethodsScreenRestart(changedFlags, 0, viewModel))
}
