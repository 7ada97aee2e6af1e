/*
 * Fixes IDataSet's entry type to SeriesEntry without adding any members of its own.
 */
package app.chart.datasets;

import chartdata.SeriesEntry;

public interface ILineDataSet extends IDataSet<SeriesEntry> {
}
