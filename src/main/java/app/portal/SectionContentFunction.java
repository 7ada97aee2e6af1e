/*
 * Holds three untyped values and a kind, and when invoked with a Composer renders either the
 * filter section for a PortalViewModel with two callbacks or an animated award card.
 */
package app.portal;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.providers2.GeneralHelpers;
import com.evdavio.feature.obrevo.ui.viewmodels.PortalViewModel;
import renbelor.award.AnimatedAwardCardKt;
import domain.CtcModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SectionContentFunction implements Function2 {
    // Selects which composable this lambda forwards to.
    public final int kind;
    public final Object viewModel;
    public final Object second;
    public final Object third;
    public final int withIndex;

    /**
     * withIndex precedes kind; kind 0 casts the values to PortalViewModel, Function0 and
     * Function0, and any other kind to Integer, CtcModel.CtcImage and Modifier.
     */
    public SectionContentFunction(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.kind = i2;
        this.viewModel = obj;
        this.second = obj2;
        this.third = obj3;
        this.withIndex = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                num.intValue();
                FilterComposables.FilterSection((PortalViewModel) this.viewModel, (Function0) this.second, (Function0) this.third, composer, GeneralHelpers.spreadBits(this.withIndex | 1));
                return Unit.INSTANCE;
            default:
                num.getClass();
                // Despite its name, viewModel holds an Integer here; a null passes the cast and is
                // handed on as is.
                AnimatedAwardCardKt.AnimatedAwardCard((Integer) this.viewModel, (CtcModel.CtcImage) this.second, (Modifier) this.third, composer, GeneralHelpers.spreadBits(this.withIndex | 1));
                return Unit.INSTANCE;
        }
    }
}
