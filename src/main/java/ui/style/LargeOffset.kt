/*
 * Supplies a fixed offset of -26f, larger in magnitude than SmallOffset's -14f.
 */
package ui.style

internal object LargeOffset : CtcCompetitionOffset {
    override val offset = -26f
}
