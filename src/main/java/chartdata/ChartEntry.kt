package chartdata

import com.github.mikephil.charting.data.Entry

/** One point of a chart data set (`app.chart.datasets.IDataSet`): its x and y values, drawn by the line chart. */
open class ChartEntry(x: Float, y: Float) : Entry(x, y)
