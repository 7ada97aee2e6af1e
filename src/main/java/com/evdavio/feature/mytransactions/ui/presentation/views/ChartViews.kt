package com.evdavio.feature.mytransactions.ui.presentation.views

import androidx.core.content.ContextCompat
import app.profitandloss.ChartData
import com.evdavio.feature.mytransactions.ui.R
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

/** Shows the running profit: one line through the chart's data points, in their order. */
fun LineChart.setData(chartData: ChartData) {
    val entries = chartData.dataPoints.mapIndexed { index, point -> Entry(index.toFloat(), point.y) }
    data = LineData(LineDataSet(entries, chartData.zeroLineLabel))
    applyStyle()
}

/** The profit and loss chart's look: its lines in the chart colour. */
fun LineChart.applyStyle() {
    val color = ContextCompat.getColor(context, R.color.transactions_chart_line)
    data?.dataSets?.forEach { it.color = color }
}
