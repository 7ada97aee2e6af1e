/*
 * Captures the full argument set of CasinoDataSource.CasinoLayout so the call can be replayed with
 * a new Composer. It holds a theme, three colours packed as longs, shape and typography specs,
 * three float sizes, an item style and a composable colours block. invoke copies each field to a
 * local and passes them in the same order, together with two mapped flag values.
 */
package app.callbacks2;

import androidx.compose.runtime.Composer;

import app.di.providers2.GeneralHelpers;

import theme.AppTheme;

import shapes.ItemShape;

import styles.ShapeSpec;

import styles.TypographySpec;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LayoutComposeLambda implements Function2 {
    public final AppTheme theme;
    public final long background;
    public final long foreground;
    public final long border;
    public final ShapeSpec shape;
    public final TypographySpec typography;
    public final float elevation;
    public final float padding;
    public final float spacing;
    public final ItemShape style;
    public final ComposableLambda colors;
    /**
     * Changed value for the call; it gets its lowest bit set before mapping.
     */
    public final int changed;
    /**
     * Second flag word, passed through spreadBits without any bit added.
     */
    public final int changedMask;

    public LayoutComposeLambda(AppTheme appTheme, long j, long j2, long j3, ShapeSpec shapeSpec, TypographySpec typographySpec, float f, float f2, float f3, ItemShape itemShape, ComposableLambda composableLambda, int i, int i2) {
        this.theme = appTheme;
        this.background = j;
        this.foreground = j2;
        this.border = j3;
        this.shape = shapeSpec;
        this.typography = typographySpec;
        this.elevation = f;
        this.padding = f2;
        this.spacing = f3;
        this.style = itemShape;
        this.colors = composableLambda;
        this.changed = i;
        this.changedMask = i2;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the first flag word gets | 1, so changed 6 becomes 7 before mapping, while a
        // changedMask of 6 is mapped as 6.
        int spreadBits = GeneralHelpers.spreadBits(this.changed | 1);
        int spreadBits2 = GeneralHelpers.spreadBits(this.changedMask);
        AppTheme appTheme = this.theme;
        long j = this.background;
        long j2 = this.foreground;
        long j3 = this.border;
        ShapeSpec shapeSpec = this.shape;
        TypographySpec typographySpec = this.typography;
        float f = this.elevation;
        float f2 = this.padding;
        float f3 = this.spacing;
        ItemShape itemShape = this.style;
        ComposableLambda composableLambda = this.colors;
        // Argument order must match the constructor order exactly, since three longs and three
        // floats of the same type would swap silently if reordered.
        CasinoDataSource.CasinoLayout(appTheme, j, j2, j3, shapeSpec, typographySpec, f, f2, f3, itemShape, composableLambda, composer, spreadBits, spreadBits2);
        return Unit.INSTANCE;
    }
}
