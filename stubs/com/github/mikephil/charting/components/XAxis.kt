// Stand-in for MPAndroidChart's XAxis (see charts/LineChart.kt): where the x labels go.
package com.github.mikephil.charting.components

class XAxis {
    enum class XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    var position = XAxisPosition.TOP
}
