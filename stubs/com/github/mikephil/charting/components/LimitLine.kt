// Stand-in for MPAndroidChart's LimitLine (see charts/LineChart.kt): a labelled line at a y value.
package com.github.mikephil.charting.components

class LimitLine(val limit: Float, val label: String)
