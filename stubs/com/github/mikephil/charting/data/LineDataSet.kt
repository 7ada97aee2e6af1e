// Stand-in for MPAndroidChart's LineDataSet (see charts/LineChart.kt): a labelled line of entries in one colour.
package com.github.mikephil.charting.data

import android.graphics.Color

class LineDataSet(val entries: List<Entry>, val label: String) {
    var color: Int = Color.BLACK
}
