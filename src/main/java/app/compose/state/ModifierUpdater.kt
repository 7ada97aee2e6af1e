package app.compose.state

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode

/**
 * Writes a layout node's modifier, measure policy or locals through Compose's [Updater], in a
 * form that Java and the compiled-form Kotlin here can call with the composer in hand.
 */
@Suppress("EXPOSED_PARAMETER_TYPE")
object ModifierUpdater {
    /** Applies [block] when the node is new or [value] changed. */
    @JvmStatic
    fun <T> set(composer: Composer, value: T, block: ComposeUiNode.(T) -> Unit) =
        Updater<ComposeUiNode>(composer).set(value, block)

    @JvmStatic
    fun <T> setModifier(composer: Composer, value: T, block: ComposeUiNode.(T) -> Unit) = set(composer, value, block)

    /** Applies [block] when [value] changed, without marking the node as new. */
    @JvmStatic
    fun <T> update(composer: Composer, value: T, block: ComposeUiNode.(T) -> Unit) =
        Updater<ComposeUiNode>(composer).update(value, block)
}
