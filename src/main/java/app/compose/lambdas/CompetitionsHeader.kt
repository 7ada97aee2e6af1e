/*
 * Draws a header composable that runs with a T.y_2 scope. It is a scrollable column with a fixed
 * background colour. The column holds a white box with the title "Competitions" and an icon button
 * that calls onIconClick, followed by the competitions section, the country list and the link
 * groups. The column node and the box node are each emitted by the same sequence of composer
 * calls. The two composer.o() calls at the end come after the box's children and after the
 * column's children.
 */
package app.compose.lambdas

import C0.r1_2
import androidx.compose.foundation.layout.M_2
import androidx.compose.foundation.layout.Q_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import app.competitions.ui.CompetitionsSection
import app.competitions.ui.CountryListComponents
import app.competitions.ui.LinkGroupComposables
import app.keyhash.CompositeKeyUpdates
import app.nodesupport.ComposeNodeSupport
import app.nodeupdates.ComposeNodeUpdates
import app.animation.A2_2

class CompetitionsHeader(val modifier: Modifier, val onIconClick: () -> Unit) : (T.y_2, Composer, Int) -> Unit {
    override fun invoke(scope: T.y_2, composer: Composer, changed: Int) {
        // The value from g_2.b is used only as the state argument to g_2.c below.
        val state = androidx.compose.foundation.g_2.b(0, composer, 0, 1)
        val arrangement = androidx.compose.foundation.layout.c_2.g(4f)
        val background = W0.A_2.d(4294243829L)
        val shape = androidx.compose.ui.graphics.t_2.a
        // Built from the inside out: the background colour and shape first, then Q_2.d with 1.0f,
        // then g_2.c with the state from above.
        val scrollModifier = androidx.compose.foundation.g_2.c(
            Q_2.d(androidx.compose.foundation.a_2.b(Modifier, background, shape), 1.0f),
            state, false, 14
        )
        // The caller's modifier comes first in the chain, so its elements precede the scroll
        // chain.
        val columnModifier = modifier.then(scrollModifier)

        // Scrollable column node.
        val columnPolicy = androidx.compose.foundation.layout.j_2.a(arrangement, Alignment.Start, composer, 6)
        // Saved before the node is emitted and compared with composer.v() below to decide whether
        // CompositeKeyUpdates.update runs.
        val columnKeyHash = composer.F()
        val columnLocals = composer.l()
        val materializedColumn = androidx.compose.ui.f_2.c(composer, columnModifier)
        val constructor = ComposeUiNode.Constructor
        // If composer.i() returns null, Ay.b_2.f() is called and a NullPointerException is thrown
        // before any node is emitted.
        if (composer.i() == null) {
            Ay.b_2.f()
            throw NullPointerException()
        }
        composer.B()
        // The result of composer.e() picks between composer.C(constructor) and composer.m(). When
        // it is true, the key hash update below also runs whatever composer.v() returns.
        if (composer.e()) {
            composer.C(constructor)
        } else {
            composer.m()
        }
        // The column uses ComposeNodeSupport here while the box uses ComposeNodeUpdates; in both
        // cases the result is handed to CompositeKeyUpdates.update.
        val setColumnKeyHash = ComposeNodeSupport.applyPolicyAndLocals(ComposeUiNode, composer, columnPolicy, composer, columnLocals)
        if (composer.e() || composer.v() != columnKeyHash) {
            CompositeKeyUpdates.update(columnKeyHash, composer, columnKeyHash, setColumnKeyHash)
        }
        // The materialized modifier is applied after the policy and locals have been set.
        r1_2.a(composer, materializedColumn, ComposeUiNode.SetModifier)

        // Header box with the title and the icon button.
        val boxModifier = androidx.compose.foundation.a_2.b(Q_2.e(Modifier, 1.0f), Color.White, shape)
        val boxPolicy = d0.f_2.e(Alignment.TopStart, false)
        val boxKeyHash = composer.F()
        val boxLocals = composer.l()
        val materializedBox = androidx.compose.ui.f_2.c(composer, boxModifier)
        val boxConstructor = ComposeUiNode.Constructor
        if (composer.i() == null) {
            Ay.b_2.f()
            throw NullPointerException()
        }
        composer.B()
        if (composer.e()) {
            composer.C(boxConstructor)
        } else {
            composer.m()
        }
        val setBoxKeyHash = ComposeNodeUpdates.applyPolicyAndLocals(ComposeUiNode, composer, boxPolicy, composer, boxLocals)
        if (composer.e() || composer.v() != boxKeyHash) {
            CompositeKeyUpdates.update(boxKeyHash, composer, boxKeyHash, setBoxKeyHash)
        }
        r1_2.a(composer, materializedBox, ComposeUiNode.SetModifier)
        // Its g call places the title at Center and the button at CenterEnd inside the box.
        val boxScope = androidx.compose.foundation.layout.i_2.a
        // The text is the literal "Competitions", aligned to Center and then passed through M_2.f
        // with 12f.
        d7.b_2.a(
            "Competitions", M_2.f(boxScope.g(Modifier, Alignment.Center), 12f), 0L, 0L, null, null, null, 0L,
            null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131068
        )
        val buttonModifier = boxScope.g(Modifier, Alignment.CenterEnd)
        // onIconClick is passed straight through; the button content is
        // ComposableLambdas.topBarContent.
        A2_2.b(onIconClick, buttonModifier, false, null, null, ComposableLambdas.topBarContent, composer, 196608, 28)
        // This call follows the box's children; the one after LinkGroups follows the column's, so
        // the three sections sit in the column below the box.
        composer.o()

        CompetitionsSection.Content(null, composer, 0, 1)
        CountryListComponents.CountryList(composer, 0)
        LinkGroupComposables.LinkGroups(composer, 0)
        composer.o()
    }
}
