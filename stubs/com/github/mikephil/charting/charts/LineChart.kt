// Stand-in for MPAndroidChart's LineChart (the chart library is not served by a registry): a plain
// view that draws each data set as a line through its entries, scaled to the view, and the left
// axis' limit lines. Only the members the app calls.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData

class LineChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var data: LineData? = null
        set(value) {
            field = value
            invalidate()
        }

    val xAxis = XAxis()
    val axisLeft = YAxis()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 4f; style = Paint.Style.STROKE }

    /** The stand-in does not animate: the data shows at once. */
    fun animateY(durationMillis: Int) = invalidate()

    override fun onDraw(canvas: Canvas) {
        val sets = data?.dataSets.orEmpty()
        val entries = sets.flatMap { it.entries }
        if (entries.isEmpty()) return
        val ys = entries.map { it.y } + axisLeft.limitLines.map { it.limit }
        val (minX, maxX) = entries.minOf { it.x } to entries.maxOf { it.x }
        val (minY, maxY) = ys.min() to ys.max()
        fun x(v: Float) = if (maxX == minX) width / 2f else (v - minX) / (maxX - minX) * width
        fun y(v: Float) = if (maxY == minY) height / 2f else height - (v - minY) / (maxY - minY) * height
        paint.color = Color.GRAY
        axisLeft.limitLines.forEach { canvas.drawLine(0f, y(it.limit), width.toFloat(), y(it.limit), paint) }
        sets.forEach { set ->
            paint.color = set.color
            set.entries.zipWithNext { a, b -> canvas.drawLine(x(a.x), y(a.y), x(b.x), y(b.y), paint) }
        }
    }
}
