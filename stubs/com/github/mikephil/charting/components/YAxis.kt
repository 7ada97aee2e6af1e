// Stand-in for MPAndroidChart's YAxis (see charts/LineChart.kt): the limit lines drawn across the chart.
package com.github.mikephil.charting.components

class YAxis {
    val limitLines = mutableListOf<LimitLine>()

    fun addLimitLine(line: LimitLine) {
        limitLines += line
    }

    fun removeAllLimitLines() = limitLines.clear()
}
