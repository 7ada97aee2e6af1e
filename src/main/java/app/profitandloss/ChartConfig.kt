package app.profitandloss

import com.github.mikephil.charting.components.LimitLine

/** How the chart shows a period: labels on both sides for a single day, and the zero line. */
data class ChartConfig(val isSingleDayDate: Boolean, val limitLine: LimitLine?)
