/*
 * A constraint block that stretches a composable to the parent's width and links its top to the
 * parent's top.
 */
package app.ui.cards

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object ParentConstraints: (ConstrainScope) -> Unit {
    override operator fun invoke(constraint: ConstrainScope) {
        constraint.width = Dimension.matchParent
        constraint.top.linkTo(constraint.parent.top)
    }
}
