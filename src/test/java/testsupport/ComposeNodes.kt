package testsupport

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** The Compose root under [view], found depth-first through its view groups. */
fun root(view: View): RootForTest? = view as? RootForTest
    ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }

/** [node] and every semantics node under it. */
fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

/** The clickable Compose node under [view] that shows [text] (its merged texts), or null while none does. */
fun clickable(view: View, text: String): (() -> Unit)? = root(view)?.let { nodes(it.semanticsOwner.rootSemanticsNode) }
    ?.firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } && SemanticsActions.OnClick in node.config }
    ?.let { node -> { node.config[SemanticsActions.OnClick].action!!.invoke(); Unit } }
