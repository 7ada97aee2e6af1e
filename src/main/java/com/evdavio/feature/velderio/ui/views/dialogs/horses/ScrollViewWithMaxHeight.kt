/*
 * A ScrollView that limits its own measured height to a pixel cap, read from the
 * ScrollViewWithMaxHeight_maxHeight attribute at construction or set later through setMaxHeight.
 * onMeasure rewrites the incoming height spec before handing it to ScrollView, so taller content
 * scrolls inside the cap. A cap of zero or less leaves measurement untouched.
 */
package com.evdavio.feature.velderio.ui.views.dialogs.horses

import android.content.Context
import android.util.AttributeSet
import android.view.View.MeasureSpec.AT_MOST
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.UNSPECIFIED
import android.view.View.MeasureSpec.getMode
import android.view.View.MeasureSpec.getSize
import android.view.View.MeasureSpec.makeMeasureSpec
import android.widget.ScrollView
import com.evdavio.feature.velderio.R
import kotlin.math.min

class ScrollViewWithMaxHeight
@JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : ScrollView(context, attrs) {

    // Pixel cap; zero (the attribute default) disables capping.
    private var maxHeight = 0

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ScrollViewWithMaxHeight,
            0, 0
        ).apply {
            try {
                maxHeight = getDimensionPixelSize(R.styleable.ScrollViewWithMaxHeight_maxHeight, 0)
            } finally {
                recycle()
            }
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var measureSpec: Int = heightMeasureSpec

        if (maxHeight > 0) {

            val size = getSize(heightMeasureSpec)
            when (getMode(heightMeasureSpec)) {
                AT_MOST -> measureSpec = makeMeasureSpec(min(size, maxHeight), AT_MOST)
                // An unbounded parent becomes a bound at the cap, so content grows up to maxHeight
                // and then scrolls; AT_MOST 800 with a cap of 500 likewise becomes AT_MOST 500.
                UNSPECIFIED -> measureSpec = makeMeasureSpec(maxHeight, AT_MOST)
                EXACTLY -> measureSpec =
                    makeMeasureSpec(min(size, maxHeight), EXACTLY)
            }
        }

        super.onMeasure(widthMeasureSpec, measureSpec)
    }

    // Only stores the value, so the new cap applies at the next measure pass.
    fun setMaxHeight(maxHeightInPixel: Int) {
        maxHeight = maxHeightInPixel
    }
}
