package chartdata

/** The chart data sets' base; the data-set interfaces name only its [Rounding]. */
abstract class BaseDataSet {

    /** Which entry `IDataSet.addEntryOrdered` settles on for an x value; no file names a value. */
    enum class Rounding
}
