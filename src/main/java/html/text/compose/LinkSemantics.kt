/*
 * Builds accessibility semantics for text that contains links. A single link turns the whole node
 * into a button whose click action follows that link. Any other count exposes one custom action
 * per link instead. Each action is labelled with the linked text and routes through onLinkClick
 * when given, or else uriHandler.
 */
package html.text.compose

import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.semantics.AccessibilityAction as LabeledAction
import androidx.compose.ui.semantics.CustomAccessibilityAction as CustomAction
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions as SemanticsActionKeys
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsScope
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.AnnotatedString

class LinkSemantics(
    private val links: List<AnnotatedString.Range<String>>,
    private val annotatedString: AnnotatedString,
    private val onLinkClick: Function1<String?, Unit?>?,
    private val uriHandler: UriHandler?,
) : Function1<SemanticsScope, Unit> {
    override fun invoke(semanticsScope: SemanticsScope) {
        // Exactly one link takes the button path. Zero links fall into the else branch and set an
        // empty custom-action list.
        when (links.size) {
            1 -> {
                semanticsScope.role = Role.Button
                // The label wraps the linked characters, so a link over "here" reads "Link
                // (here)". start and end must lie within annotatedString.
                val string = StringBuilder("Link (").append(
                    annotatedString.subSequence(
                        links[0].start,
                        links[0].end,
                    ).text,
                ).append(')').toString()
                semanticsScope.set(
                    SemanticsActionKeys.OnClick,
                    LabeledAction(string, FirstLinkClick(links, onLinkClick, uriHandler)),
                )
            }
            else -> {
                val collection = links
                val arrayList = ArrayList<CustomAction>(collection.size)
                // Each link gets its own SingleLinkClick, so the action follows that link's URL
                // rather than the first one.
                for (item in collection) {
                    arrayList.add(
                        CustomAction(
                            StringBuilder("Link (").append(
                                annotatedString.subSequence(
                                    item.start,
                                    item.end,
                                ).text,
                            ).append(')').toString(),
                            SingleLinkClick(item, onLinkClick, uriHandler),
                        ),
                    )
                }
                semanticsScope.set(SemanticsActionKeys.CustomActions, arrayList)
            }
        }
    }
}
