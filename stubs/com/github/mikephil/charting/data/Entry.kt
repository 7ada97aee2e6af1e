// Stand-in for MPAndroidChart's Entry (see charts/LineChart.kt): one point of a data set.
package com.github.mikephil.charting.data

open class Entry(val x: Float, val y: Float)
