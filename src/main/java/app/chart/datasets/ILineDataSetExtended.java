/*
 * Line styling contract: shader, mode, circle settings, fill and alpha values. Because it extends
 * IPieDataSetBase, implementers must also supply the slice, icon and highlight members, along with
 * everything from IDataSetGeneric.
 */
package app.chart.datasets;

import chartdata.ChartEntry;
import chartdata.LineSeries;
import chartformat.FillFormatter;

public interface ILineDataSetExtended extends IPieDataSetBase<ChartEntry> {
    FillFormatter getShader();

    float getCircleRadius();

    LineSeries.Mode getMode();

    int getCircleColor(int index);

    boolean isDrawCircles();

    float getLineAlpha();

    boolean isDrawFilled();

    int getCircleHoleColor();

    float getFillAlpha();

    int getCircleCount();
}
