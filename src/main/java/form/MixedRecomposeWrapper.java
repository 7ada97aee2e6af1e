/*
 * Replays one of three composables with a single stored content value: kind 0 casts it to
 * HeaderData for Header, 1 to GamblingSection for ShimmerSkeleton, and any other value to
 * PreviewAppThemeBundle for ContactUsElementContent.
 */
package form;

import androidx.compose.runtime.Composer;

import gambling.GamblingSection;
import app.di.providers2.GeneralHelpers;
import app.portal.SafeGamblingComposablesKt;
import sections.HeaderData;
import app.howitworks.PreviewAppThemeBundle;

import com.evdavio.feature.contactus.ui.presentation.views.contactUsScreen.components.ContactUsElementKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MixedRecomposeWrapper implements Function2 {
    public final int kind;
    /**
     * Its type depends on kind; a mismatch fails with ClassCastException only when invoke runs.
     */
    public final Object content;
    public final int changed;


    public MixedRecomposeWrapper(int changed, int kind, Object content) {
        this.kind = kind;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        int selector = kind;
        Composer composerInstance = (Composer) composer;
        Integer intValue = (Integer) unused;

        switch (selector) {
            case 0: {
                intValue.intValue();
                int bits = GeneralHelpers.spreadBits(changed | 1);
                SectionComposables.Header((HeaderData) content, composerInstance, bits);
                return Unit.INSTANCE;
            }
            case 1: {
                intValue.intValue();
                int bits = GeneralHelpers.spreadBits(changed | 1);
                SafeGamblingComposablesKt.ShimmerSkeleton((GamblingSection) content, composerInstance, bits);
                return Unit.INSTANCE;
            }
            default: {
                // Unlike the other branches, this one passes changed and the received Integer
                // unmodified, with no spreadBits call, and returns whatever
                // ContactUsElementContent returns instead of Unit.
                int value = intValue;
                return ContactUsElementKt.ContactUsElementContent((PreviewAppThemeBundle) content, changed, composerInstance, value);
            }
        }
    }
}
