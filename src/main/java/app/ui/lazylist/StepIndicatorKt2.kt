/*
 * Draws a step indicator made of a row of numbered steps and a panel that tracks progress. StepRow
 * lays out one StepCircle per title and works out each step's state from its position against the
 * selected index and the error flag. StepIndicatorProgress puts content built by IndicatorLayout
 * in a rounded panel and derives a progress fraction from the current step index. StepCircle maps
 * the step state to theme colours and draws a numbered circle followed by its label, passing taps
 * on as onStepClicked(index). LinearProgress shows a ProgressLine in the theme's indicator and
 * track colours, followed by a spacer. Each function builds a dirty bit mask from changed, skips
 * drawing when that mask matches a fixed pattern, and before returning gives the scope an update
 * object that holds the same arguments and the original changed.
 */
package app.ui.lazylist

import app.adapters.CodecHelper
import app.animation.RippleFactory
import app.colors.AppColors
import app.compose.state.InteractionSourceHelper
import app.compose.state.ModifierUpdater
import app.compose.state.MultiTaskAdapter
import app.dispatch.ComposeHelpers
import app.errors.ComposeErrors
import app.fonts.ComposeUpdater
import app.interaction.InteractionTracker
import app.lambda.ComposableLambdaFactory
import app.layout.AlignBoxHelper
import app.layout.SpacerComposables
import app.material.Panel
import app.material.ProgressLine
import app.node.NodeHelper
import app.recompose.ComposeRecompose
import app.shapes.ShapeFactory
import app.textfield.LabelText
import app.textfield.StyledText
import app.theme.AppTheme
import app.transition.ColorAnimator
import androidx.compose.foundation.layout.M_2
import androidx.compose.foundation.layout.N_2
import androidx.compose.foundation.layout.Q_2
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.m1_2

/**
 * Draws one step. index is zero-based while the circle shows index + 1, label is drawn after the
 * circle, and the click handler calls onStepClicked with index. When called from StepRow, changed
 * carries only that function's onStepClicked bits.
 */
fun StepCircle(
    index: Int,
    label: String,
    state: StepState,
    onStepClicked: (Int) -> Unit,
    composer: Composer?,
    changed: Int
) {
    val composer2 = composer!!.g(-1037990308)
    // Each argument owns a slot of bits in dirty: index takes 2 or 4, label 16 or 32, state 128 or
    // 256, and onStepClicked 1024 or 2048. A slot is filled in only when the caller left its bits
    // at zero in changed. Otherwise the caller's bits are kept unchanged.
    var dirty = changed
    if (changed and 6 == 0) {
        dirty = (if (composer2.c(index)) 4 else 2) or changed
    }
    if (changed and 48 == 0) {
        dirty = dirty or (if (composer2.J(label)) 32 else 16)
    }
    if (changed and 384 == 0) {
        dirty = dirty or (if (composer2.J(state)) 256 else 128)
    }
    if (changed and 3072 == 0) {
        dirty = dirty or (if (composer2.x(onStepClicked)) 2048 else 1024)
    }
    // 1171 masks bit 0 plus the low bit of each slot. Equality with 1170 (2 + 16 + 128 + 1024)
    // holds only when every slot carries its lower value and bit 0 is clear. Only then, and only
    // when composer2.h() also returns true, is composer2.D() called instead of drawing.
    if (dirty and 1171 == 1170 && composer2.h()) {
        composer2.D()
    } else {
        // Colours are picked by the ordinal of the step state.
        val circleOuterColor = when (state.ordinal) {
            // Ordinals 0, 1 and 2 select the primary, secondary and tertiary variants, here for
            // the step colour. Any other ordinal throws whatever CodecHelper.noWhenBranch returns.
            // Each branch is bracketed by composer2.K with its own key and composer2.U(false).
            0 -> {
                composer2.K(1904302281)
                // The colour set is read from AppTheme.LocalAppColors and cast to AppColors, so a
                // value of any other type fails the cast.
                val color = (composer2.p(AppTheme.LocalAppColors) as AppColors).stepPrimary()
                composer2.U(false)
                color
            }

            1 -> {
                composer2.K(1904305127)
                val color = (composer2.p(AppTheme.LocalAppColors) as AppColors).stepSecondary()
                composer2.U(false)
                color
            }

            2 -> {
                composer2.K(1904307814)
                val color = (composer2.p(AppTheme.LocalAppColors) as AppColors).stepTertiary()
                composer2.U(false)
                color
            }

            else -> throw CodecHelper.noWhenBranch(1904300043, composer2, false)
        }
        // The outer step colour goes through ColorAnimator.animateColor under the label "step
        // colour". Its value later colours the digit inside the circle, not the circle fill.
        val animateColor = ColorAnimator.animateColor(
            circleOuterColor,
            null,
            "step colour",
            composer2,
            384,
            10
        )

        // The inner circle colour follows the same ordinal mapping. Once passed through
        // animateColor as animateColor2, it fills the circular Panel.
        val circleInnerColor = when (state.ordinal) {
            0 -> {
                composer2.K(1904314762)
                val color = (composer2.p(AppTheme.LocalAppColors) as AppColors).circlePrimary()
                composer2.U(false)
                color
            }

            1 -> {
                composer2.K(1904317640)
                val color = (composer2.p(AppTheme.LocalAppColors) as AppColors).circleSecondary()
                composer2.U(false)
                color
            }

            2 -> {
                composer2.K(1904320359)
                val color = (composer2.p(AppTheme.LocalAppColors) as AppColors).circleTertiary()
                composer2.U(false)
                color
            }

            else -> throw CodecHelper.noWhenBranch(1904312526, composer2, false)
        }
        val animateColor2 = ColorAnimator.animateColor(
            circleInnerColor,
            null,
            "circle colour",
            composer2,
            384,
            10
        )

        // Unlike the two circle colours, the label colour is used straight from the theme and is
        // never passed through ColorAnimator.animateColor.
        val textColor = when (state.ordinal) {
            0 -> {
                composer2.K(1904325818)
                val color = (composer2.p(AppTheme.LocalAppColors) as AppColors).textPrimary()
                composer2.U(false)
                color
            }

            1 -> {
                composer2.K(1904328058)
                val color = (composer2.p(AppTheme.LocalAppColors) as AppColors).textSecondary()
                composer2.U(false)
                color
            }

            2 -> {
                composer2.K(1904330203)
                val color = (composer2.p(AppTheme.LocalAppColors) as AppColors).textTertiary()
                composer2.U(false)
                color
            }

            else -> throw CodecHelper.noWhenBranch(1904323668, composer2, false)
        }
        // A new InteractionTracker is created with InteractionSourceHelper.create only when
        // composer2.v() yields Composer.Empty. The same instance is shared by the column's click
        // modifier and by the modifier of the box inside the circle.
        val interactionSource = composer2.K(1904331797).let {
            var obj = composer2.v()
            if (obj == Composer.Empty) {
                obj = InteractionSourceHelper.create(composer2)
            }
            val interactionSource = obj as InteractionTracker
            composer2.U(false)
            interactionSource
        }
        val modifier: Modifier = Modifier.Companion
        composer2.K(1904337670)
        // The click lambda is rebuilt when the index slot holds 4, when the onStepClicked slot
        // holds 2048, or when composer2.v() yields Composer.Empty. For example, dirty = 2 | 16 |
        // 128 | 2048 rebuilds it because of the callback slot alone. The new PointerInputBlock
        // captures the current onStepClicked and index and is passed to composer2.n.
        val invalid = (dirty and 14 == 4) or (dirty and 7168 == 2048)
        var onClick = composer2.v()
        if (invalid || onClick == Composer.Empty) {
            onClick = PointerInputBlock(onStepClicked, index)
            composer2.n(onClick)
        }
        val clickHandler = onClick as Function0<*>
        composer2.U(false)
        // b_2.b joins interactionSource and clickHandler into the modifier of the column node, and
        // both the circle and the label are laid out inside that node.
        val modifier2 = androidx.compose.foundation.b_2.b(
            modifier,
            interactionSource,
            null,
            false,
            null,
            clickHandler,
            28
        )
        val alignment = Alignment.Companion.getCenterHorizontally()
        // The column's measure policy uses c_2.c with horizontal centring. composer2.Q then
        // chooses between composer2.C(constructor) and composer2.m(), the node setters receive the
        // policy and locals, and the composed modifier is set last. Every layout node in this file
        // follows this same sequence.
        val columnMeasurePolicy = androidx.compose.foundation.layout.j_2.a(
            androidx.compose.foundation.layout.c_2.c,
            alignment,
            composer2,
            48
        )
        val constraintLayoutBaseScope = composer2.R_3
        val localMap = composer2.Q()
        val modifierComposed = androidx.compose.ui.f_2.c(composer2, modifier2)
        val companion = ComposeUiNode.Companion
        val constructor  = companion.getConstructor()
        composer2.B()
        if (composer2.Q) {
            composer2.C(constructor)
        } else {
            composer2.m()
        }
        val compositionContext = NodeHelper.getNodeSetters(companion, composer2, columnMeasurePolicy, composer2, localMap)
        // updateCompositeKeyHash runs when composer2.Q is true or when composer2.v() differs from
        // the value read earlier from composer2.R_3.
        if (composer2.Q || composer2.v() != constraintLayoutBaseScope) {
            ComposeUpdater.updateCompositeKeyHash(constraintLayoutBaseScope, composer2, constraintLayoutBaseScope, compositionContext)
        }
        ModifierUpdater.setModifier(composer2, modifierComposed, companion.getSetModifier())
        // The circle is a Panel with CircleShape filled by the animated inner colour. Its content
        // lambda calls composer3.D() instead of drawing only when i and 3 equals 2 and
        // composer3.h() returns true, which mirrors the outer check.
        Panel.show(
            null,
            CircleShape,
            (animateColor2.value as Color).value,
            0L,
            null,
            0.0f,
            ComposableLambdaFactory.create(747531957, { composer3: Composer, i: Int ->
                if (i and 3 != 2 || !composer3.h()) {
                    // Inside the circle, a box modifier is built from the shared interactionSource
                    // and a value from RippleFactory.create, and the box is measured with a
                    // top-start policy.
                    val paddingValues = RippleFactory.create(0.0f, 7, false)
                    val lazyListMeasureInfoFunction = androidx.compose.foundation.d_2.a(
                        Modifier.Companion,
                        interactionSource,
                        paddingValues
                    )
                    val measurePolicy = AlignBoxHelper.measurePolicy(
                        Alignment.Companion.getTopStart(),
                        false
                    )
                    val constraintLayoutBaseScope2 = composer3.F()
                    val localMap2 = composer3.l()
                    val modifierComposed2 = androidx.compose.ui.f_2.c(
                        composer3,
                        lazyListMeasureInfoFunction
                    )
                    val companion2 = ComposeUiNode.Companion
                    val constructor2 = companion2.getConstructor()
                    // The box is built only when composer3.i() is non-null. On null,
                    // ComposeErrors.invalidApplier is called and a NullPointerException is thrown,
                    // so nothing inside the circle is drawn.
                    if (composer3.i() == null) {
                        ComposeErrors.invalidApplier()
                        throw NullPointerException()
                    } else {
                        composer3.B()
                        if (composer3.e()) {
                            composer3.C(constructor2)
                        } else {
                            composer3.m()
                        }
                        val compositionContext2 = CodecHelper.initComposeNode(
                            companion2,
                            composer3,
                            measurePolicy,
                            composer3,
                            localMap2
                        )
                        if (composer3.e() || composer3.v() != constraintLayoutBaseScope2) {
                            ComposeRecompose.updateNode(
                                constraintLayoutBaseScope2,
                                composer3,
                                constraintLayoutBaseScope2,
                                compositionContext2
                            )
                        }
                        ModifierUpdater.setModifier(composer3, modifierComposed2, companion2.getSetModifier())
                        // The digit is one-based, so index 0 shows "1" and index 4 shows "5". Its
                        // colour is the animated step colour. Its modifier wraps the base modifier
                        // with SquareLayoutLambda(0) and then applies M_2.f with 8.
                        val text = (index + 1).toString()
                        val textColor2 = (animateColor.value as Color).value
                        StyledText.text(
                            text,
                            M_2.f(
                                androidx.compose.ui.layout.b_2.a(
                                    modifier,
                                    SquareLayoutLambda(0)
                                ),
                                8
                            ),
                            textColor2,
                            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer3,
                            0,
                            0,
                            131064
                        )
                        composer3.o()
                    }
                } else {
                    composer3.D()
                }
            }, composer2), composer2, 1572864, 57
        )
        // The label uses the unanimated text colour. Its changed value moves the label slot from
        // bits 4–6 down to bits 1–3 and adds 48. With the label slot at 32, 32 shr 3 = 4, 4 and 14
        // = 4, and 4 or 48 = 52.
        LabelText.text(
            label,
            Q_2.g(
                modifier,
                20
            ), textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer2, dirty shr 3 and 14 or 48, 0, 131064
        )
        composer2.U(true)
    }
    // Whether drawing ran or was skipped, a non-null scope from composer2.W() receives a
    // StepCircleUpdate built from the arguments and the caller's changed, not from dirty.
    val scope = composer2.W()
    if (scope != null) {
        scope.d =
            StepCircleUpdate(index, label, state, onStepClicked, changed)

    }
}

/**
 * Shows a ProgressLine for progress inside a column aligned to the start, followed by a spacer
 * built with Q_2.g and 20. progress reaches ProgressLine exactly as passed in.
 */
fun LinearProgress(progress: Float, composer: Composer?, changed: Int) {
    val composer2 = composer!!.g(378688681)
    // Only progress has a slot. When the caller left bits 1–2 at zero, they become 4 or 2
    // depending on composer2.b(progress). The check below skips drawing only when dirty and 3
    // equals 2 and composer2.h() returns true.
    val dirty = if (changed and 6 == 0) (if (composer2.b(progress)) 4 else 2) or changed else changed
    if (dirty and 3 != 2 || !composer2.h()) {
        val modifier = Modifier.Companion
        // The column is built from a start-aligned measure policy and then goes through the same
        // node sequence as in StepCircle.
        val measurePolicy = androidx.compose.foundation.layout.j_2.a(
            androidx.compose.foundation.layout.c_2.c,
            Alignment.Companion.getStart(),
            composer2,
            0
        )
        val constraintLayoutBaseScope = composer2.R_3
        val compositionContext = composer2.Q()
        val modifierComposed = androidx.compose.ui.f_2.c(composer2, modifier)
        val companion = ComposeUiNode.Companion
        val constructor = companion.getConstructor()
        composer2.B()
        if (composer2.Q) {
            composer2.C(constructor)
        } else {
            composer2.m()
        }
        val compositionContext2 = NodeHelper.getNodeSetters(
            companion,
            composer2,
            measurePolicy,
            composer2,
            compositionContext
        )
        if (composer2.Q || composer2.v() != constraintLayoutBaseScope) {
            ComposeUpdater.updateCompositeKeyHash(
                constraintLayoutBaseScope,
                composer2,
                constraintLayoutBaseScope,
                compositionContext2
            )
        }
        ModifierUpdater.setModifier(composer2, modifierComposed, companion.getSetModifier())
        val fillWidth = Q_2.e(modifier, 1.0f)
        val padded = M_2.h(fillWidth, 24, 0.0f, 2)
        val colorsKey = AppTheme.LocalAppColors
        // ProgressLine receives the progress slot bits (dirty and 14) combined with 48. Its
        // indicator and track colours are each read separately from the theme.
        ProgressLine.show(
            progress,
            0,
            dirty and 14 or 48,
            16,
            (composer2.p(colorsKey) as AppColors).progressIndicator(),
            (composer2.p(colorsKey) as AppColors).progressTrack(),
            composer2,
            padded
        )
        SpacerComposables.spacer(
            composer2,
            Q_2.g(
                modifier,
                20
            )
        )
        composer2.U(true)
    } else {
        composer2.D()
    }
    // The scope receives a LinearProgressUpdate holding the original progress and changed.
    val scope = composer2.W()
        if (scope != null) {
            scope.d =
                LinearProgressUpdate(progress, changed)

    }
}

/**
 * Shows a rounded panel for a list of step names. The caller's modifier is not applied to the
 * panel. It is handed to IndicatorLayout together with the names, current index, error flag,
 * callback and progress state.
 */
fun StepIndicatorProgress(
    names: List<String>,
    currentStepIndex: Int,
    modifier: Modifier?,
    isErrorState: Boolean,
    onStepClicked: (Int) -> Unit,
    composer: Composer?,
    changed: Int
) {
    val composer2 = composer!!.g(-610751462)
    // There are five slots: names 2 or 4, currentStepIndex 16 or 32, modifier 128 or 256,
    // isErrorState 1024 or 2048, and onStepClicked 8192 or 16384. 9363 masks bit 0 and each slot's
    // low bit, so equality with 9362 (2 + 16 + 128 + 1024 + 8192) selects the shortcut only when
    // every slot holds its lower value.
    var dirty = changed
    if (changed and 6 == 0) {
        dirty = (if (composer2.x(names)) 4 else 2) or changed
    }
    if (changed and 48 == 0) {
        dirty = dirty or (if (composer2.c(currentStepIndex)) 32 else 16)
    }
    if (changed and 384 == 0) {
        dirty = dirty or (if (composer2.J(modifier)) 256 else 128)
    }
    if (changed and 3072 == 0) {
        dirty = dirty or (if (composer2.a(isErrorState)) 2048 else 1024)
    }
    if (changed and 24576 == 0) {
        dirty = dirty or (if (composer2.x(onStepClicked)) 16384 else 8192)
    }
    if ((dirty and 9363 == 9362 && composer2.h())) {
        composer2.D()
    } else if (names.size < 2) {
        // Fewer than two steps: nothing is drawn.
        val scope = composer2.W()
        // This branch returns before the final scope assignment, so it registers its own
        // StepIndicatorProgressEarlyUpdate with the same arguments and changed.
        if (scope != null) {
            scope.d = StepIndicatorProgressEarlyUpdate(
                names,
                currentStepIndex,
                modifier,
                isErrorState,
                onStepClicked,
                changed
            )
        }
        return
    } else {
        val targetValue = if (names.isEmpty()) {
            1.0f
        } else {
            // The fraction is currentStepIndex divided by the last index. With 4 names and
            // currentStepIndex 2 it is 2 / 3 ≈ 0.667, and index 3 gives 1.0. The index is not
            // clamped here, so an index past the end gives a value above 1.
            currentStepIndex.toFloat() / (names.size - 1)
        }
        // The fraction goes to g_2.b under the label "Progress". IndicatorLayout receives the
        // resulting state object, not the raw fraction.
        val progressState = androidx.compose.animation.core.g_2.b(
            targetValue,
            null,
            "Progress",
            composer2,
            3072,
            22
        )

        val colorsKey = AppTheme.LocalAppColors
        // The panel's modifier is built by m1_2.a from Modifier.Companion and the string
        // "StepIndicatorTestTags CONTENT_ROOT". Its shape is ShapeFactory.rounded(15), and its two
        // colours are surfaceBackground and textSecondary from the theme.
        Panel.show(
            m1_2.a(
                Modifier.Companion,
                "StepIndicatorTestTags CONTENT_ROOT"
            ),
            ShapeFactory.rounded(15),
            (composer2.p(colorsKey) as AppColors).surfaceBackground(),
            (composer2.p(colorsKey) as AppColors).textSecondary(),
            null,
            0.0f,
            ComposableLambdaFactory.create(
                1731973143,
                IndicatorLayout(modifier, names, currentStepIndex, isErrorState, onStepClicked, progressState),
                composer2
            ),
            composer2,
            1572870,
            48
        )



    }

    // This is reached after either the full branch or the shortcut. The scope then gets a
    // StepIndicatorProgressUpdate with the original arguments and changed.
    val scope = composer2.W()
    if (scope != null) {
        scope.d =
            StepIndicatorProgressUpdate(
                names,
                currentStepIndex,
                modifier,
                isErrorState,
                onStepClicked,
                changed
            )

    }

}



/**
 * Lays out one column per title in a node with vertical centring, and each column holds a
 * StepCircle. Every step shares the same onStepClicked, and each one passes its own zero-based
 * index to it.
 */
fun StepRow(stepTitles: List<String>, selectedIndex: Int, isErrorState: Boolean, onStepClicked: (Int) -> Unit, composer: Composer?, changed: Int) {
    val composer2 = composer!!.g(784721633)
    // The slots are stepTitles 2 or 4, selectedIndex 16 or 32, isErrorState 128 or 256, and
    // onStepClicked 1024 or 2048. The 1171 / 1170 test works the same way as in StepCircle.
    var dirty = changed
    if (changed and 6 == 0) {
        dirty = (if (composer2.x(stepTitles)) 4 else 2) or changed
    }
    if (changed and 48 == 0) {
        dirty = dirty or (if (composer2.c(selectedIndex)) 32 else 16)
    }
    if (changed and 384 == 0) {
        dirty = dirty or (if (composer2.a(isErrorState)) 256 else 128)
    }
    if (changed and 3072 == 0) {
        dirty = dirty or (if (composer2.x(onStepClicked)) 2048 else 1024)
    }
    if (dirty and 1171 == 1170 && composer2.h()) {
        composer2.D()
    } else {
        val modifier = Q_2.e(Modifier.Companion, 1.0f)
        val vertical = Alignment.Companion.getCenterVertically()
        val rowMeasurePolicy = N_2.a(
            androidx.compose.foundation.layout.c_2.g,
            vertical,
            composer2,
            54
        )
        val constraintLayoutBaseScope = composer2.R_3
        val compositionContext = composer2.Q()
        val modifierComposed = androidx.compose.ui.f_2.c(composer2, modifier)
        val companion = ComposeUiNode.Companion
        val constructor  = companion.getConstructor()
        composer2.B()
        if (composer2.Q) {
            composer2.C(constructor)
        } else {
            composer2.m()
        }
        val compositionContext2 = MultiTaskAdapter.applyNodeSetters(
            companion,
            composer2,
            rowMeasurePolicy,
            composer2,
            compositionContext
        )
        if (composer2.Q || composer2.v() != constraintLayoutBaseScope) {
            ComposeUpdater.updateCompositeKeyHash(
                constraintLayoutBaseScope,
                composer2,
                constraintLayoutBaseScope,
                compositionContext2
            )
        }
        ComposeHelpers.setModifierAndStartGroup(
            companion,
            composer2,
            modifierComposed,
            1776080760
        )
        // index counts titles from 0 and advances through nextIndex at the end of each pass. A
        // selectedIndex below 0 leaves every step UNSELECTED, and one at or past the end makes
        // every step SELECTED.
        var index = 0
        for (stepTitle in stepTitles) {
            val nextIndex = index + 1
            // Earlier steps are SELECTED. The selected one is ERROR when isErrorState is set and
            // SELECTED otherwise, and later ones are UNSELECTED. With three titles, selectedIndex
            // 1 and isErrorState true, the states are SELECTED, ERROR, UNSELECTED.
            val state = when {
                index < selectedIndex -> StepState.SELECTED
                index == selectedIndex -> if (isErrorState) StepState.ERROR else StepState.SELECTED
                else -> StepState.UNSELECTED
            }
            // Each step gets its own column node with horizontal centring and a plain
            // Modifier.Companion, set up through the same node sequence as the outer row.
            val columnMeasurePolicy = androidx.compose.foundation.layout.j_2.a(
                androidx.compose.foundation.layout.c_2.c,
                Alignment.Companion.getCenterHorizontally(),
                composer2,
                48
            )

            val constraintLayoutBaseScope2 = composer2.R_3
            val composer3 = composer2
            val localMap = composer3.Q()
            val modifierComposed2 = androidx.compose.ui.f_2.c(
                composer3,
                Modifier.Companion
            )
            val companion2 = ComposeUiNode.Companion
            val constrainedTextWidth = companion2.getConstructor()
            composer3.B()
            if (composer3.Q) {
                composer3.C(constrainedTextWidth)
            } else {
                composer3.m()
            }
            val compositionContext3 = NodeHelper.getNodeSetters(
                companion2,
                composer3,
                columnMeasurePolicy,
                composer3,
                localMap
            )
            if (composer3.Q || composer3.v() != constraintLayoutBaseScope2) {
                ComposeUpdater.updateCompositeKeyHash(
                    constraintLayoutBaseScope2,
                    composer3,
                    constraintLayoutBaseScope2,
                    compositionContext3
                )
            }
            ModifierUpdater.setModifier(composer3, modifierComposed2, companion2.getSetModifier())
            // StepCircle gets dirty and 7168, which keeps only bits 10–12. These hold this
            // function's onStepClicked slot and line up with StepCircle's own onStepClicked slot.
            // Its other slots arrive as zero, so StepCircle fills them in itself. For example, a
            // dirty with 2048 set passes 2048.
            StepCircle(
                index,
                stepTitle,
                state,
                onStepClicked,
                composer2,
                dirty and 7168
            )
            composer2.U(true)
            index = nextIndex
        }
        composer2.U(false)
        composer2.U(true)
    }
    // The scope receives a StepRowUpdate holding the original arguments and changed.
    val scope = composer2.W()
    if (scope != null) {
        scope.d =
            StepRowUpdate(stepTitles, selectedIndex, isErrorState, onStepClicked, changed)
    }
}
