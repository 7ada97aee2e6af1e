/*
 * Draws the security settings panel as an outer row with the screen background, holding a
 * scrollable card column clipped to rounded corners. The column lists a first row, a
 * change-password row, a passkeys row, an optional toggle row shown only when state.availability
 * is AVAILABLE, and a last row, with dividers between them. Each row's click handler is stored and
 * reused, and is created anew only when composer.J reports true for its inputs or the slot value
 * read by v() is Composer.Empty. The change-password and passkeys handlers send OpenChangePassword
 * and OpenPasskeys through onAction. When state.triggerOnShow is set, the body also sends
 * SecuritySettingsEvent.Triggered.
 */
package app.composables

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.M_2
import androidx.compose.foundation.layout.N_2
import androidx.compose.foundation.layout.Q_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import applier.ComposeErrors
import availability.FeatureAvailability
import clipping.ClipModifiers
import columnnode.ColumnNodeSetup
import app.compose.state.ModifierUpdater
import divider.Dividers
import keyhash.CompositeKeyHashes
import palette.AppColors
import rownode.RowNodeSetup
import shapes.RoundedShapes
import theme.ThemeLocals

/**
 * state supplies availability, enabled and triggerOnShow; content supplies the row texts; onToggle
 * is passed only to the toggle row.
 */
class PanelComposable(
    val state: SecuritySettingsTranslations,
    val onAction: (SecuritySettingsEvent) -> Unit,
    val content: SecuritySettingsContent,
    val onToggle: (Boolean) -> Unit
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Example: changed = 6 gives 6 and 3 = 2, so if h() also returns true, only D() runs and
        // nothing is drawn. Any other value in the low two bits always takes the drawing branch.
        if ((changed and 3) == 2 && composer.h()) {
            composer.D()
        } else {
            // This scroll state is used only by the card column's modifier, not by the outer row.
            val scrollState: ScrollState = androidx.compose.foundation.g_2.b(0, composer, 0, 1)
            val colorsKey = ThemeLocals.colors
            val screenBackground = (composer.p(colorsKey) as AppColors).screenBackground()
            val shape = androidx.compose.ui.graphics.t_2.a
            val modifier = androidx.compose.foundation.a_2.b(Modifier, screenBackground, shape)
            // The same 8f goes to M_2.f for the outer row and to RoundedShapes.rounded for the
            // card clip, so changing it affects both.
            val padding = 8f
            val paddedModifier = M_2.f(modifier, padding)
            val rowPolicy = N_2.a(androidx.compose.foundation.layout.c_2.a, Alignment.Top, composer, 0)

            // Outer row node.
            val rowKeyHash = composer.F()
            val rowLocals = composer.l()
            val rowModifierMaterialized = androidx.compose.ui.f_2.c(composer, paddedModifier)
            val rowConstructor = ComposeUiNode.Constructor
            // If i() returns null, the problem is reported through ComposeErrors and a
            // NullPointerException is thrown before any node setup runs.
            if (composer.i() == null) {
                ComposeErrors.reportInvalidApplier()
                throw NullPointerException()
            }
            composer.B()
            // The e() result chooses between C(rowConstructor) and m(), and e() also forces the
            // key-hash step below.
            if (composer.e()) {
                composer.C(rowConstructor)
            } else {
                composer.m()
            }
            val rowKeyHashSetter = RowNodeSetup.applyPolicyAndLocals(ComposeUiNode, composer, rowPolicy, composer, rowLocals)
            // CompositeKeyHashes.apply runs when e() is true or when the value read by v() differs
            // from rowKeyHash, which was captured at the start of this node.
            if (composer.e() || composer.v() != rowKeyHash) {
                CompositeKeyHashes.apply(rowKeyHash, composer, rowKeyHash, rowKeyHashSetter)
            }
            ModifierUpdater.set(composer, rowModifierMaterialized, ComposeUiNode.SetModifier)

            // Scrollable, clipped card column inside the row.
            val cardModifier = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.g_2.c(
                    ClipModifiers.clip(Modifier, RoundedShapes.rounded(padding)),
                    scrollState,
                    false,
                    14
                ),
                (composer.p(colorsKey) as AppColors).cardBackground(),
                shape
            )
            val columnPolicy = androidx.compose.foundation.layout.j_2.a(
                androidx.compose.foundation.layout.c_2.c,
                Alignment.Start,
                composer,
                0
            )
            val columnKeyHash = composer.F()
            val columnLocals = composer.l()
            val columnModifierMaterialized = androidx.compose.ui.f_2.c(composer, cardModifier)
            val columnConstructor = ComposeUiNode.Constructor
            if (composer.i() == null) {
                ComposeErrors.reportInvalidApplier()
                throw NullPointerException()
            }
            composer.B()
            if (composer.e()) {
                composer.C(columnConstructor)
            } else {
                composer.m()
            }
            val columnKeyHashSetter =
                ColumnNodeSetup.applyPolicyAndLocals(ComposeUiNode, composer, columnPolicy, composer, columnLocals)
            if (composer.e() || composer.v() != columnKeyHash) {
                CompositeKeyHashes.apply(columnKeyHash, composer, columnKeyHash, columnKeyHashSetter)
            }
            ModifierUpdater.set(composer, columnModifierMaterialized, ComposeUiNode.SetModifier)

            // One rowModifier instance is shared by all five rows.
            val rowModifier = Q_2.e(Modifier, 1.0f)
            val content = this.content
            // Each K here is matched by an E once the handler is settled, and every block uses its
            // own numeric key.
            composer.K(951821570)
            val onAction = this.onAction
            val actionChanged = composer.J(onAction)
            val state = this.state
            // The first handler depends on both onAction and state, so a new state also recreates
            // it; the other handlers depend on onAction alone.
            val firstChanged = actionChanged or composer.J(state)
            var firstRemembered = composer.v()
            if (firstChanged || firstRemembered == Composer.Empty) {
                firstRemembered = ActionFunction0WithState(0, onAction, state)
                composer.n(firstRemembered)
            }
            val onFirstRowClick = firstRemembered as () -> Unit
            composer.E()
            SecuritySettingsRow.render(
                content.firstRowTitle, content.firstRowSubtitle, onFirstRowClick,
                false, false, null, rowModifier, composer, 1572864, 56
            )
            // The divider colour is read from the theme colours again at each divider.
            Dividers.draw(null, 0.0f, (composer.p(colorsKey) as AppColors).divider(), composer, 0, 3)

            composer.K(951840111)
            val passwordChanged = composer.J(onAction)
            var passwordRemembered = composer.v()
            if (passwordChanged || passwordRemembered == Composer.Empty) {
                passwordRemembered = ActionFunction0(onAction, 0)
                composer.n(passwordRemembered)
            }
            val onChangePasswordClick = passwordRemembered as () -> Unit
            composer.E()
            SecuritySettingsRow.render(
                content.changePasswordTitle, null, onChangePasswordClick,
                false, false, null, rowModifier, composer, 1572864, 58
            )
            Dividers.draw(null, 0.0f, (composer.p(colorsKey) as AppColors).divider(), composer, 0, 3)

            composer.K(951854025)
            val passkeysChanged = composer.J(onAction)
            var passkeysRemembered = composer.v()
            if (passkeysChanged || passkeysRemembered == Composer.Empty) {
                passkeysRemembered = ActionFunction0Dispatch(onAction, 0)
                composer.n(passkeysRemembered)
            }
            val onPasskeysClick = passkeysRemembered as () -> Unit
            composer.E()
            SecuritySettingsRow.render(
                content.passkeysTitle, content.passkeysSubtitle, onPasskeysClick,
                false, false, null, rowModifier, composer, 1572864, 56
            )

            // Toggle row only shown when the feature is available.
            composer.K(951859689)
            // The K before this if and the E after it pair up on both paths, so the toggle's inner
            // K/E pair sits inside them only when the row is drawn.
            if (state.availability == FeatureAvailability.AVAILABLE) {
                Dividers.draw(null, 0.0f, (composer.p(colorsKey) as AppColors).divider(), composer, 0, 3)
                composer.K(951871084)
                val toggleChanged = composer.J(onAction)
                var toggleRemembered = composer.v()
                if (toggleChanged || toggleRemembered == Composer.Empty) {
                    toggleRemembered = ActionFunction0Relay(onAction, 0)
                    composer.n(toggleRemembered)
                }
                val onToggleRowClick = toggleRemembered as () -> Unit
                composer.E()
                // Only this row passes true, state.enabled and onToggle; the others pass false,
                // false and null in those positions.
                val enabled = state.enabled
                val onToggle = this.onToggle
                SecuritySettingsRow.render(
                    content.toggleRowTitle, content.toggleRowSubtitle, onToggleRowClick,
                    true, enabled, onToggle, rowModifier, composer, 1575936, 0
                )
            }
            composer.E()
            // This divider is drawn either way: with the toggle hidden, the passkeys and last rows
            // are separated by this single divider; with it shown, dividers appear on both sides
            // of the toggle.
            Dividers.draw(null, 0.0f, (composer.p(colorsKey) as AppColors).divider(), composer, 0, 3)

            composer.K(951889455)
            val lastChanged = composer.J(onAction)
            var lastRemembered = composer.v()
            if (lastChanged || lastRemembered == Composer.Empty) {
                lastRemembered = ActionFunction0Forward(onAction, 0)
                composer.n(lastRemembered)
            }
            val onLastRowClick = lastRemembered as () -> Unit
            composer.E()
            SecuritySettingsRow.render(
                content.lastRowTitle, null, onLastRowClick,
                false, false, null, rowModifier, composer, 1572864, 58
            )
            // The two o() calls come after all rows, the first following the column block and the
            // second the row block opened above.
            composer.o()
            // Sent from within this body each time it runs with triggerOnShow true.
            if (state.triggerOnShow) {
                onAction(SecuritySettingsEvent.Triggered)
            }
            composer.o()
        }
    }
}
