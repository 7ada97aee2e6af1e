/*
 * Declares what chart code reads from and writes to a data set: entries by index or x value, x and
 * y extents, colors, highlight and line styling, formatter and visibility. IDataSetIndexed and
 * ILineDataSet build on it, and the other data set interfaces extend it through IDataSetIndexed.
 */
package app.chart.datasets;

import java.util.ArrayList;
import java.util.List;

import chartdata.BaseDataSet;
import chartdata.ChartEntry;
import chartformat.ValueFormatter;
import chartmath.ChartPoint;
import chartparts.ChartStyle;
import chartparts.FormComposable;

/**
 * Data set of chart entries.
 */
public interface IDataSet<T extends ChartEntry> {

    int getEntryCount();

    T getEntryForIndex(int index);

    T addEntry(float xValue, float yValue);

    /**
     * Differs from addEntry only by the extra BaseDataSet.Rounding argument, which implementations
     * receive along with both coordinates.
     */
    T addEntryOrdered(float xValue, float yValue, BaseDataSet.Rounding rounding);

    float getYRange();

    float getYMax();

    float getYMin();

    float getXMax();

    float getXMin();

    float getAxisMinimum();

    /**
     * Returns a raw ArrayList, so callers must cast its elements themselves.
     */
    ArrayList getEntriesForXValue(float xValue);

    List<Integer> getColors();

    int getColor(int index);

    int getEntryIndex(int i);

    ChartStyle.HighlightStyle getHighlightStyle();

    boolean isHighlightEnabledFlag();

    String getLabel();

    ValueFormatter getValueFormatter();

    ChartPoint getDataFormat();

    boolean isDashedLine();

    float getLineWidth();

    int getValueCount();

    boolean isDrawValuesEnabled();

    FormComposable.Transform getTransform();

    boolean isVisible();

    boolean isVisibleInLegend();

    void calcMinMax(float minValue, float maxValue);

    int indexOfEntry(T entry);

    void setFormatter(ValueFormatter formatter);

}
