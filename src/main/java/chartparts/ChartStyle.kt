package chartparts

/** The chart's styling; the data-set interfaces name only its [HighlightStyle]. */
abstract class ChartStyle {

    /** How a data set's highlighted entry is drawn (`IDataSet.getHighlightStyle`); no file names a value. */
    enum class HighlightStyle
}
