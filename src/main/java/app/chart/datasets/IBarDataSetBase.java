/*
 * Bar data set contract over IDataSetIndexed of ChartEntry, adding a highlight flag, legend labels
 * and stack size.
 */
package app.chart.datasets;

import chartdata.ChartEntry;

public interface IBarDataSetBase extends IDataSetIndexed<ChartEntry> {
    boolean isHighlightEnabled();

    String[] getLegendLabels();

    int getStackSize();
}
