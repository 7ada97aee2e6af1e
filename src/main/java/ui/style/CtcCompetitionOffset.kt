package ui.style

/**
 * How far a crack-the-code competition's content is shifted, in pixels.
 */
interface CtcCompetitionOffset {
    val offset: Float
}
