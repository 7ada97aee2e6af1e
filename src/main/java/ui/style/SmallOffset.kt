/*
 * Supplies a fixed offset of -14f, smaller in magnitude than LargeOffset's -26f.
 */
package ui.style

internal object SmallOffset : CtcCompetitionOffset {
    override val offset = -14f
}
