package chartmath

/** A point in chart space (`IDataSet.getDataFormat`); no file reads a member. */
class ChartPoint
