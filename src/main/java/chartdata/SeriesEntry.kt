package chartdata

/** A point of a line series (`app.chart.datasets.ILineDataSet`). */
open class SeriesEntry(x: Float, y: Float) : ChartEntry(x, y)
