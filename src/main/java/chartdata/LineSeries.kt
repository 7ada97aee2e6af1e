package chartdata

/** A line data set; the data-set interfaces name only its drawing [Mode]. */
abstract class LineSeries {

    /** How a line is drawn between its entries (`ILineDataSetExtended.getMode`); no file names a value. */
    enum class Mode
}
