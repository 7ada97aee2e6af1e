/*
 * Slice-level contract on top of IDataSetGeneric: highlight state, slice index, spacing and color,
 * plus an Android Drawable icon.
 */
package app.chart.datasets;

import android.graphics.drawable.Drawable;

import chartdata.ChartEntry;

public interface IPieDataSetBase<T extends ChartEntry> extends IDataSetGeneric<T> {

    boolean isHighlighted();

    int getSliceIndex();

    float getSliceSpace();

    Drawable getIcon();

    int getSliceColor();
}
