/*
 * Extends the indexed data set with a fill line width and flags for drawing values and icons.
 */
package app.chart.datasets;

import chartdata.ChartEntry;

public interface IDataSetGeneric<T extends ChartEntry> extends IDataSetIndexed<T> {

    float getFillLineWidth();

    boolean isDrawValues();

    boolean isDrawIcons();
}
