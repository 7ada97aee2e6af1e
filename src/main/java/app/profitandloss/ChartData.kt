/*
 * Chart contents: axis end labels, y range, points, and zero-line and no-data labels; it is empty
 * when it has no points.
 */
package app.profitandloss

import java.util.ArrayList

data class ChartData(
    val xAxisStartLabel: String,
    val xAxisEndLabel: String,
    val min: Float,
    val max: Float,
    val dataPoints: ArrayList<DataPoint>,
    val zeroLineLabel: String,
    val noDataLabel: String
) {
    fun isEmpty() = dataPoints.isEmpty()
}
