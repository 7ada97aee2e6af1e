/*
 * Composes a box whose modifier is built from two animated float values, then runs the given
 * content inside it. When fromState equals toState the values are created from 0.0f and 0.8f and
 * use 150 ms with a 75 ms delay, unless ItemLists.select(items) has exactly one element. Otherwise
 * they are created from 1.0f and use 75 ms with no delay. Each callback and animation block is
 * stored in the composer and rebuilt only when its input checks report true or its slot holds
 * Composer.Companion.Empty.
 */
package app.animation

import androidx.compose.animation.core.D_2
import androidx.compose.animation.core.N0_2
import androidx.compose.animation.core.b_2
import androidx.compose.animation.core.d_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.f_2
import androidx.compose.ui.graphics.l_2
import androidx.compose.ui.node.ComposeUiNode
import box.BoxLayouts
import callbacks.StateCallback
import composition.Effects
import composition.NodeUpdater
import errors.ComposeErrors
import input.PointerModifiers
import keys.KeyHashes
import kotlin.jvm.internal.Lambda
import lists.ItemLists
import nodes.NodeSetup

/**
 * Lambda that shows content in a box whose alpha and scale animate with the state.
 */
class AnimatedStateLambda(
    val fromState: ContentState,
    val toState: ContentState,
    val items: ArrayList<Any>,
    val onStateChange: StateHolder<ContentState>
) : Lambda<Unit>(3), Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(contentLambda: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
        var dirty = changed
        // The content is checked here only when bits 2 and 4 of changed are both clear. A true
        // check adds 4 and a false one adds 2, so the masks below always see a recorded answer.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.x(contentLambda)) 4 else 2
        }
        // Skips when the content is unchanged and the composer allows skipping
        if ((dirty and 0x13) == 18 && composer.h()) {
            composer.D()
        } else {
            // This one flag picks the durations, the delay and the starting values, and it keys
            // both launched effects.
            val isForward = fromState == toState

            val fadeOutDuration = if (isForward) 150 else 75
            // Equal states with three selected items give 150 ms and a 75 ms delay, and with one
            // item the delay is 0. Unequal states always give 75 ms and 0.
            val delayMs = if (isForward && ItemLists.select(items).size != 1) 75 else 0

            // Animate alpha
            val alphaSpec = N0_2<Float>(fadeOutDuration, delayMs, D_2.d)
            val stateChanged = composer.J(fromState) or composer.x(onStateChange)
            val companion = Composer.Companion
            var onFinished = composer.v()
            // The StateCallback is rebuilt only when fromState or onStateChange reports a change
            // or the slot is Empty. So the alpha block below sees a new callback only then.
            if (stateChanged || onFinished === companion.Empty) {
                onFinished = StateCallback(2, fromState, onStateChange)
                composer.n(onFinished)
            }
            val onFinishedCallback = onFinished as Function0<Unit>
            var alphaValue = composer.v()
            // This value is created only while the slot is Empty, so its starting value follows
            // isForward at that first pass. Later flips of isForward do not recreate it.
            if (alphaValue === companion.Empty) {
                alphaValue = d_2.a(if (!isForward) 1.0f else 0.0f)
                composer.n(alphaValue)
            }
            val fadeOutAnimatable = alphaValue as b_2
            val alphaChanged = composer.x(fadeOutAnimatable) or composer.a(isForward) or
                composer.x(alphaSpec) or composer.J(onFinishedCallback)
            var alphaBlock = composer.v()
            if (alphaChanged || alphaBlock === companion.Empty) {
                alphaBlock = AlphaAnimation(fadeOutAnimatable, isForward, alphaSpec, onFinishedCallback, null)
                composer.n(alphaBlock)
            }
            // Keyed on isForward, so the effect restarts with the current alphaBlock whenever the
            // equality of the two states flips.
            Effects.launch(composer, isForward, alphaBlock as Function2<Any?, Any?, Any?>)
            val fadeOutAlpha = fadeOutAnimatable.c

            // Animate scale
            val scaleSpec = N0_2<Float>(fadeOutDuration, delayMs, D_2.a)
            var scaleValue = composer.v()
            if (scaleValue === companion.Empty) {
                // Like the alpha value, this is created once, from 0.8f when the states are equal
                // and 1.0f otherwise.
                scaleValue = d_2.a(if (isForward) 0.8f else 1.0f)
                composer.n(scaleValue)
            }
            val fadeInAnimatable = scaleValue as b_2
            val scaleChanged = composer.x(fadeInAnimatable) or composer.a(isForward) or composer.x(scaleSpec)
            var scaleBlock = composer.v()
            if (scaleChanged || scaleBlock === companion.Empty) {
                scaleBlock = ScaleAnimation(fadeInAnimatable, isForward, scaleSpec, null)
                composer.n(scaleBlock)
            }
            Effects.launch(composer, isForward, scaleBlock as Function2<Any?, Any?, Any?>)
            val fadeInAlpha = fadeInAnimatable.c

            // The first two floats are read from fadeInAlpha and the third from fadeOutAlpha. The
            // other arguments are fixed, with 131064 as the last integer.
            val modifier = l_2.b(
                Modifier,
                (fadeInAlpha.b.value as Number).toFloat(),
                (fadeInAlpha.b.value as Number).toFloat(),
                (fadeOutAlpha.b.value as Number).toFloat(),
                0.0f,
                0.0f,
                0.0f,
                null,
                false,
                131064
            )
            val semanticsChanged = composer.J(fromState)
            var semanticsBlock = composer.v()
            if (semanticsChanged || semanticsBlock === companion.Empty) {
                // Rebuilt only when fromState reports a change, so the same ItemSemantics instance
                // is reused across other recompositions.
                semanticsBlock = ItemSemantics(fromState)
                composer.n(semanticsBlock)
            }
            val boxModifier = PointerModifiers.pointerModifier(modifier, false, semanticsBlock as Function1<Any?, Unit>)

            // Box with top-start alignment holding the content
            val measurePolicy = BoxLayouts.measurePolicy(Alignment.TopStart, false)
            val keyHash = composer.F()
            val localMap = composer.l()
            val materialized = f_2.c(composer, boxModifier)
            val uiNode = ComposeUiNode.Companion
            val constructor = uiNode.Constructor
            if (composer.i() == null) {
                // Reached when composer.i() returns null, before any node is started.
                ComposeErrors.invalidApplier()
            }
            composer.B()
            // The ComposeUiNode constructor is passed only in this branch. The other branch takes
            // no constructor.
            if (composer.e()) {
                composer.C(constructor)
            } else {
                composer.m()
            }
            val setKeyHash = NodeSetup.applyPolicyAndLocals(uiNode, composer, measurePolicy, composer, localMap)
            // The key hash is written when composer.e() is true or when the stored value differs
            // from keyHash.
            if (composer.e() || composer.v() != keyHash) {
                KeyHashes.update(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdater.set(composer, materialized, uiNode.SetModifier)
            // The mask 0xe keeps only the bit values 2, 4 and 8 of dirty, which include the
            // content bits recorded at the start.
            contentLambda(composer, dirty and 0xe)
            composer.o()
        }
    }
}
