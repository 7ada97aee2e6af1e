// Stand-in for MPAndroidChart's LineData (see charts/LineChart.kt): the data sets a line chart shows.
package com.github.mikephil.charting.data

class LineData(val dataSets: List<LineDataSet>) {
    constructor(vararg dataSets: LineDataSet) : this(dataSets.toList())
}
