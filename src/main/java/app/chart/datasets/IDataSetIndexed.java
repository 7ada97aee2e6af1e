/*
 * Adds a single getIndex accessor to IDataSet while keeping the same entry type parameter.
 */
package app.chart.datasets;

import chartdata.ChartEntry;

public interface IDataSetIndexed<T extends ChartEntry> extends IDataSet<T> {
    int getIndex();
}
