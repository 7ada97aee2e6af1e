/*
 * Lays out a text field's decoration as nested nodes: an outer row, a weighted column with the
 * label, and a box holding the inner text field's row plus the placeholder. Optional content
 * follows the column. invoke builds each node with the same sequence of composer calls and passes
 * innerTextField into the inner row. colors.contentColors supplies the label and placeholder
 * colors. focusState and value decide whether the inner row or the placeholder gets the 1.0f
 * modifier value.
 */
package app.textfield

import C0.q0_2
import C0.r1_2
import androidx.compose.foundation.layout.M_2
import androidx.compose.foundation.layout.N_2
import androidx.compose.foundation.layout.Q_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.j_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import d0.f0_2
import d0.f_2
import d0.h0_2
import layoutbox.BoxNodeSetup
import layoutcolumn.ColumnNodeSetup
import layoutnode.CompositeKeySetup
import layoutrow.RowNodeSetup

/**
 * Decoration of a text field: a padded row with a column holding the label and the
 * inner text field overlaid by its placeholder, followed by optional trailing content.
 */
class TextFieldLayout(
    val topContent: Function2<Composer, Int, Unit>?,
    val label: String,
    val colors: TextFieldColors,
    val value: String,
    val focusState: q0_2<Boolean>,
    val placeholder: String,
    val bottomContent: Function2<Composer, Int, Unit>?,
) : Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {
    /**
     * First folds a bit for innerTextField into changed, then may return early. Otherwise it
     * builds the four nodes top-down and ends with four composer.o() calls in reverse order of
     * nesting.
     */
    override operator fun invoke(
        innerTextField: Function2<Composer, Int, Unit>,
        composer: Composer,
        changed: Int,
    ) {
        var changed = changed
        if ((changed and 6) == 0) {
            // Runs only when bits 2 and 4 of the incoming value are both clear. For example,
            // changed 0 becomes 4 when composer.x(innerTextField) is true, else 2.
            changed = changed or (if (composer.x(innerTextField)) 4 else 2)
        }

        // 19 masks bits 1, 2 and 16, and 18 means bits 2 and 16 set with bit 1 clear. An incoming
        // 16 plus the 2 added above gives 18, and with composer.h() true nothing is emitted.
        if ((changed and 19) == 18 && composer.h()) {
            composer.D()
            return
        }

        // Outer row
        val modifierRow = Q_2.e(M_2.g(Modifier.Companion, 8, 4), 1.0f)
        val rowMeasurePolicy = N_2.a(c_2.g, Alignment.CenterVertically, composer, 54)
        // This hash is compared with composer.v() below to decide whether applyCompositeKey runs
        // for this node.
        val rowKeyHash = composer.F()
        val compositionLocal = composer.l()
        val modifierRowNode = androidx.compose.ui.f_2.c(composer, modifierRow)
        val uiNode = ComposeUiNode.Companion
        val rowConstructor = uiNode.Constructor
        if (composer.i() == null) {
            Ay.b_2.f()
        }

        // Here e() picks C with ComposeUiNode's node factory over m(); the same choice repeats for
        // the column, box and inner row.
        composer.B()
        if (composer.e()) {
            composer.C(rowConstructor)
        } else {
            composer.m()
        }

        val setRowKeyHash = RowNodeSetup.applyRowPolicy(uiNode, composer, rowMeasurePolicy, composer, compositionLocal)
        // applyCompositeKey runs when e() is true or when v() no longer equals the hash captured
        // at the start of this node.
        if (composer.e() || composer.v() != rowKeyHash) {
            CompositeKeySetup.applyCompositeKey(rowKeyHash, composer, rowKeyHash, setRowKeyHash)
        }
        r1_2.a(composer, modifierRowNode, uiNode.SetModifier)

        // Column with the label and the text area
        val modifierWeightFill = f0_2.a.a(Modifier.Companion, 1.0f, true)
        // The column aligns its children at Alignment.Start and holds the label text, then the
        // overlay box.
        val alignment = j_2.a(c_2.c, Alignment.Start, composer, 0)
        val currentCompositeKeyHash = composer.F()
        val localMap = composer.l()
        val modifierBox = androidx.compose.ui.f_2.c(composer, modifierWeightFill)
        val columnConstructor = uiNode.Constructor
        if (composer.i() == null) {
            Ay.b_2.f()
        }

        composer.B()
        if (composer.e()) {
            composer.C(columnConstructor)
        } else {
            composer.m()
        }

        val setColumnKeyHash = ColumnNodeSetup.applyColumnPolicy(uiNode, composer, alignment, composer, localMap)
        if (composer.e() || composer.v() != currentCompositeKeyHash) {
            CompositeKeySetup.applyCompositeKey(currentCompositeKeyHash, composer, currentCompositeKeyHash, setColumnKeyHash)
        }
        r1_2.a(composer, modifierBox, uiNode.SetModifier)

        // For DisabledContentColors the label stays textSecondary, because labelColor is not
        // overridden there, while the placeholder below turns textDisabled.
        val contentColors = colors.contentColors
        val color = contentColors.labelColor(composer)

        TextFieldText.render(
            label,
            null,
            color,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            1,
            0,
            null,
            null,
            composer,
            0,
            3072,
            122874,
        )

        // The inner text field is shown once focused or filled; the placeholder otherwise
        val hasValue = value.length > 0
        // The non-short-circuit or reads both values. If the field is unfocused and value is "",
        // the result is 0.0f to 1.0f. The first component goes to the inner row's modifier and the
        // second to the placeholder's.
        val minimizedValue = if (focusState.value or hasValue) 1.0f to 0.0f else 0.0f to 1.0f

        // Box overlaying the text area and the placeholder
        val alignmentBox2 = f_2.e(Alignment.TopStart, false)
        val keyHash2 = composer.F()
        val localMap2 = composer.l()
        val modifierBox2 = androidx.compose.ui.f_2.c(composer, Modifier.Companion)
        val boxConstructor = uiNode.Constructor
        if (composer.i() == null) {
            Ay.b_2.f()
        }

        composer.B()
        if (composer.e()) {
            composer.C(boxConstructor)
        } else {
            composer.m()
        }

        val setBoxKeyHash = BoxNodeSetup.applyBoxPolicy(uiNode, composer, alignmentBox2, composer, localMap2)
        if (composer.e() || composer.v() != keyHash2) {
            CompositeKeySetup.applyCompositeKey(keyHash2, composer, keyHash2, setBoxKeyHash)
        }
        r1_2.a(composer, modifierBox2, uiNode.SetModifier)

        // Row with the optional leading content and the inner text field
        val modifierAlpha = T0.a_2.a(Modifier.Companion, minimizedValue.first)
        // The inner row uses c_2.a where the outer row used c_2.g. Both center vertically, and
        // this one carries minimizedValue.first.
        val rowMeasurePolicy2 = N_2.a(c_2.a, Alignment.CenterVertically, composer, 48)
        val currentCompositeKeyHash2 = composer.F()
        val localMap3 = composer.l()
        val modifierRow2 = androidx.compose.ui.f_2.c(composer, modifierAlpha)
        val rowConstructor2 = uiNode.Constructor
        if (composer.i() == null) {
            Ay.b_2.f()
        }

        composer.B()
        if (composer.e()) {
            composer.C(rowConstructor2)
        } else {
            composer.m()
        }

        val setRowKeyHash2 = RowNodeSetup.applyRowPolicy(uiNode, composer, rowMeasurePolicy2, composer, localMap3)
        if (composer.e() || composer.v() != currentCompositeKeyHash2) {
            CompositeKeySetup.applyCompositeKey(currentCompositeKeyHash2, composer, currentCompositeKeyHash2, setRowKeyHash2)
        }
        r1_2.a(composer, modifierRow2, uiNode.SetModifier)

        // bottomContent, when non-null, sits in the inner row ahead of innerTextField. When it is
        // null, only the empty K/E pair remains.
        composer.K(1015791895)
        bottomContent?.invoke(composer, 0)
        composer.E()

        // Mask 14 passes only bits 2, 4 and 8 of changed; for example, 18 becomes 2.
        innerTextField(composer, changed and 14)

        // First of the four o() calls. The placeholder rendered after it lands in the box beside
        // the inner row, not inside it.
        composer.o()

        val placeholderAlpha = T0.a_2.a(Modifier.Companion, minimizedValue.second)
        // labelColor holds the placeholder color: textDisabled for DisabledContentColors and
        // textSecondary for the other variants.
        val labelColor = contentColors.placeholderColor(composer)

        TextComposable.render(
            placeholder,
            placeholderAlpha,
            labelColor,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            1,
            0,
            null,
            null,
            composer,
            0,
            3072,
            122872,
        )

        composer.o()
        // Emitted between the box's and the column's o() calls, so it follows the text area inside
        // the column; Q_2.g receives 14.
        h0_2.a(composer, Q_2.g(Modifier.Companion, 14))
        composer.o()
        composer.K(1654393434)
        // topContent, when non-null, comes after the column's o(), so it follows the weighted
        // column in the outer row; the last o() then ends that row.
        topContent?.invoke(composer, 0)
        composer.E()
        composer.o()
    }
}
