package app.betting

/**
 * A market template as [renderTemplate] draws it: its [markets] (each a line of outcomes), the
 * [title] and [subtitle] shown with it, and how its outcomes are laid out.
 */
data class MarketLayout(
    val markets: List<Market>,
    val title: String,
    val subtitle: String,
    val layout: Layout,
) {
    /** How a market's outcomes run: across (one market a row) or down (one market a column). */
    enum class Layout(val type: TemplateType) {
        Horizontal(TemplateType.COLUMN),
        Vertical(TemplateType.ROW),
    }

    /** The grid the template is drawn as. */
    val type: TemplateType get() = layout.type

    val marketCount: Int get() = markets.size

    /** The longest market's outcomes: every market gets that many cells. */
    val outcomeCount: Int get() = markets.maxOfOrNull { it.outcomes.size } ?: 0
}

/** COLUMN stacks the markets as rows; ROW puts them side by side as columns. */
enum class TemplateType { COLUMN, ROW }
