/*
 * Builds the decoration around a text field's inner input as nested layout nodes. An outer row
 * holds an optional leading slot, a weighted column and an optional trailing slot, and the column
 * holds a TopStart box with a row of the optional label and innerTextField, followed by the
 * placeholder text. The class is a Function3 called with innerTextField, the composer and a change
 * mask. focused, text and focusedState set the alpha of that row and of the placeholder.
 */
package app.textfield

import alpha.AlphaModifier
import androidx.compose.runtime.MutableState
import app.compose.state.ModifierUpdater
import applier.ApplierErrors
import boxnode.BoxNodeUpdater
import columnnode.ColumnNodeUpdater
import layout.BoxPolicies
import layout.PaddingSpec
import layout.RowHelper
import nodekey.KeyHashUpdater
import rownode.RowNodeUpdater
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

/**
 * The three nullable slots are left out when null, and text is only tested for emptiness, never
 * drawn here.
 */
internal class TextFieldDecorationBox(
    val leading: Function2<Composer, Int, Unit>?,
    val trailing: Function2<Composer, Int, Unit>?,
    val focused: Boolean,
    val text: String,
    val focusedState: MutableState<Boolean>,
    val contentPadding: PaddingSpec,
    val colors: EvtaVioDataSourceImpl,
    val placeholder: String,
    val label: Function2<Composer, Int, Unit>?
) : Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {
    override fun invoke(
        innerTextField: Function2<Composer, Int, Unit>,
        composer: Composer,
        changed: Int
    ) {
        var changed = changed
        // When both bits of 0x6 are clear, they are filled in from composer.x(innerTextField), 0x4
        // when it returns true and 0x2 when false, before the skip test reads them.
        if (changed and 0x6 == 0) {
            changed = changed or if (composer.x(innerTextField)) 0x4 else 0x2
        }
        // Masking with 0x13 keeps bits 0x1, 0x2 and 0x10, so skipping needs 0x2 and 0x10 set, 0x1
        // clear and composer.h() true. For example, changed 0x12 may skip, while 0x14 masks to
        // 0x10 and always builds the body.
        if (changed and 0x13 == 0x12 && composer.h()) {
            composer.D()
        } else {
            // Outer row: leading, text column, trailing
            val rowModifier = androidx.compose.foundation.layout.Q_2.e(Modifier, 1.0f)
            val rowPolicy = androidx.compose.foundation.layout.N_2.a(
                androidx.compose.foundation.layout.c_2.g,
                Alignment.CenterVertically,
                composer,
                54
            )
            // Each of the four nodes is opened with the same steps in the same order. It reads F()
            // and l(), builds the modifier through f_2.c and fails through
            // ApplierErrors.invalidApplier if i() is null. It then calls B(), and C with the
            // constructor when e() is true or m() otherwise, before updating policy and locals,
            // refreshing the key hash and setting the modifier last.
            val rowKeyHash = composer.F()
            val rowLocals = composer.l()
            val rowMaterialized = androidx.compose.ui.f_2.c(composer, rowModifier)
            val rowConstructor = ComposeUiNode.Constructor
            if (composer.i() == null) {
                ApplierErrors.invalidApplier()
            }
            composer.B()
            if (composer.e()) {
                composer.C(rowConstructor)
            } else {
                composer.m()
            }
            val rowKeyHashSetter = RowNodeUpdater.update(ComposeUiNode, composer, rowPolicy, composer, rowLocals)
            // The key hash setter runs when e() is true or when v() no longer equals the hash read
            // at the start, so an unchanged hash skips the write.
            if (composer.e() || composer.v() != rowKeyHash) {
                KeyHashUpdater.update(rowKeyHash, composer, rowKeyHash, rowKeyHashSetter)
            }
            ModifierUpdater.set(composer, rowMaterialized, ComposeUiNode.SetModifier)
            // The leading slot sits between K, with its own integer key, and E, and both run even
            // when leading is null. The slot receives a change mask of 0, as do label and
            // trailing.
            composer.K(1794246214)
            val leading_fn = leading
            if (leading_fn != null) {
                leading_fn.invoke(composer, 0)
            }
            composer.E()

            // Column taking the remaining width
            val modifier = RowHelper.weight(Modifier, 1.0f, true)
            val columnPolicy = androidx.compose.foundation.layout.j_2.a(
                androidx.compose.foundation.layout.c_2.c,
                Alignment.Start,
                composer,
                0
            )
            val columnKeyHash = composer.F()
            val columnLocals = composer.l()
            val columnMaterialized = androidx.compose.ui.f_2.c(composer, modifier)
            val columnConstructor = ComposeUiNode.Constructor
            if (composer.i() == null) {
                ApplierErrors.invalidApplier()
            }
            composer.B()
            if (composer.e()) {
                composer.C(columnConstructor)
            } else {
                composer.m()
            }
            val columnKeyHashSetter =
                ColumnNodeUpdater.update(ComposeUiNode, composer, columnPolicy, composer, columnLocals)
            if (composer.e() || composer.v() != columnKeyHash) {
                KeyHashUpdater.update(columnKeyHash, composer, columnKeyHash, columnKeyHashSetter)
            }
            ModifierUpdater.set(composer, columnMaterialized, ComposeUiNode.SetModifier)
            // Pairs are (labelAlpha, placeholderAlpha). Focused gives (1, 1) when text is empty
            // and (1, 0) otherwise. When not focused, any text or a true focusedState gives (1, 0).
            // Otherwise (an empty string and false) it gives (0, 1).
            val alphas: Pair<Float, Float> =
                if (focused) Pair(1.0f, if (text.length > 0) 0.0f else 1.0f) else if (text.length > 0 || focusedState.value) Pair(
                    1.0f,
                    0.0f
                ) else Pair(0.0f, 1.0f)
            // labelAlpha goes through AlphaModifier.alpha onto the whole inner row, so the same
            // value covers innerTextField as well as the label.
            val labelAlpha = alphas.first
            val placeholderAlpha = alphas.second

            // Box stacking the input row and the placeholder
            val boxPolicy = BoxPolicies.measurePolicy(Alignment.TopStart, false)
            val boxKeyHash = composer.F()
            val boxLocals = composer.l()
            val boxMaterialized = androidx.compose.ui.f_2.c(composer, Modifier)
            val boxConstructor = ComposeUiNode.Constructor
            if (composer.i() == null) {
                ApplierErrors.invalidApplier()
            }
            composer.B()
            if (composer.e()) {
                composer.C(boxConstructor)
            } else {
                composer.m()
            }
            val boxKeyHashSetter = BoxNodeUpdater.update(ComposeUiNode, composer, boxPolicy, composer, boxLocals)
            if (composer.e() || composer.v() != boxKeyHash) {
                KeyHashUpdater.update(boxKeyHash, composer, boxKeyHash, boxKeyHashSetter)
            }
            ModifierUpdater.set(composer, boxMaterialized, ComposeUiNode.SetModifier)

            // Inner row: label and the text field itself
            val innerRowModifier = AlphaModifier.alpha(Modifier, labelAlpha)
            val innerRowPolicy = androidx.compose.foundation.layout.N_2.a(
                androidx.compose.foundation.layout.c_2.a,
                Alignment.CenterVertically,
                composer,
                48
            )
            val innerRowKeyHash = composer.F()
            val innerRowLocals = composer.l()
            val innerRowMaterialized = androidx.compose.ui.f_2.c(composer, innerRowModifier)
            val innerRowConstructor = ComposeUiNode.Constructor
            if (composer.i() == null) {
                ApplierErrors.invalidApplier()
            }
            composer.B()
            if (composer.e()) {
                composer.C(innerRowConstructor)
            } else {
                composer.m()
            }
            val innerRowKeyHashSetter =
                RowNodeUpdater.update(ComposeUiNode, composer, innerRowPolicy, composer, innerRowLocals)
            if (composer.e() || composer.v() != innerRowKeyHash) {
                KeyHashUpdater.update(innerRowKeyHash, composer, innerRowKeyHash, innerRowKeyHashSetter)
            }
            ModifierUpdater.set(composer, innerRowMaterialized, ComposeUiNode.SetModifier)
            composer.K(2130096195)
            val label_fn = label
            if (label_fn != null) {
                label_fn.invoke(composer, 0)
            }
            composer.E()
            // Masking with 0xe passes on bits 0x2, 0x4 and 0x8, including the ones filled in
            // above, and drops 0x1 and 0x10.
            innerTextField.invoke(composer, changed and 0xe)
            composer.o()

            // placeholderAlpha is applied first and contentPadding after it through M_2.e, and no
            // other node here receives contentPadding. The color is read from
            // colors.placeholderColor each time the body runs.
            TextComposables.text(
                placeholder,
                androidx.compose.foundation.layout.M_2.e(
                    AlphaModifier.alpha(Modifier, placeholderAlpha),
                    contentPadding
                ),
                colors.placeholderColor(composer),
                0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null,
                composer, 0, 3072, 122872
            )
            composer.o()
            composer.o()
            composer.K(1794284774)
            val trailing_fn = trailing
            if (trailing_fn != null) {
                trailing_fn.invoke(composer, 0)
            }
            composer.E()
            composer.o()
        }
    }
}
