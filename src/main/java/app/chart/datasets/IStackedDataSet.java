/*
 * Generic ChartEntry data set that also reports a stack index and a stack count.
 */
package app.chart.datasets;

import chartdata.ChartEntry;

public interface IStackedDataSet extends IDataSetGeneric<ChartEntry> {
    int getStackIndex();

    int getStackCount();
}
