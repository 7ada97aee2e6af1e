/*
 * Captures the arguments for one of two composable calls and replays it on invoke: the first
 * constructor sets mode 0 and stores an ImagesKt.RemoteBitmapImage call, while the second sets
 * mode 1 and stores an ActionButton.LabeledActionButton call. Both modes share the same
 * Object-typed fields, so each field's real type depends on switchingField, and invoke casts the
 * fields back to match. The two constructors take their arguments in different orders, with the
 * mask values first in mode 1.
 */
package app.howitworks;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.text.TextStyle;

import app.di.providers2.GeneralHelpers;
import buttons.ActionButton;
import androidx.compose.foundation.interaction.MutableInteractionSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextContentLambda implements Function2 {
    /**
     * A ContentScale in mode 0 and a TextStyle in mode 1.
     */
    public final Object $contentScale;
    public final boolean $enabled;
    public final Modifier $modifier;
    /**
     * Alignment in mode 0, MutableInteractionSource in mode 1; a field holding the other mode's type
     * makes its cast throw ClassCastException.
     */
    public final Object $state;
    public final String $this_with;
    /**
     * A String URL in mode 0 and the Function0 click callback in mode 1.
     */
    public final Object $url;
    public final int $$changed;
    public final int $$default;
    /**
     * Set only by the constructors, to 0 or 1; invoke treats any value other than 0 as the button
     * mode.
     */
    public final int switchingField;

    public TextContentLambda(String text, Modifier modifier, String url, Alignment alignment, ContentScale contentScale, boolean enabled, int changed, int defaults) {
        this.switchingField = 0;
        this.$this_with = text;
        this.$modifier = modifier;
        this.$url = url;
        this.$state = alignment;
        this.$contentScale = contentScale;
        this.$enabled = enabled;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // 0: remote image, otherwise: action button
        switch (this.switchingField) {
            case 0:
                Composer composer = (Composer) obj;
                int spreadBits = GeneralHelpers.spreadBits(this.$$changed | 1);
                // Casts the shared fields to the image call's types; the text in $this_with goes
                // first and the URL third.
                ImagesKt.RemoteBitmapImage(this.$this_with, this.$modifier, (String) this.$url, (Alignment) this.$state, (ContentScale) this.$contentScale, this.$enabled, composer, spreadBits, this.$$default);
                return Unit.INSTANCE;
            default:
                int buttonSpreadBits = GeneralHelpers.spreadBits(this.$$changed | 1);
                Modifier modifier = this.$modifier;
                boolean enabled = this.$enabled;
                // Casts the same fields to the button's types, putting the TextStyle second, the
                // interaction source third, and the click callback fifth, after the text.
                ActionButton.LabeledActionButton(modifier, (TextStyle) this.$contentScale, (MutableInteractionSource) this.$state, this.$this_with, (Function0) this.$url, enabled, (Composer) obj, buttonSpreadBits, this.$$default);
                return Unit.INSTANCE;
        }
    }

    public TextContentLambda(int changed, int defaults, Modifier modifier, TextStyle textStyle, MutableInteractionSource interactionSource, String text, Function0 onClick, boolean enabled) {
        this.switchingField = 1;
        this.$enabled = enabled;
        this.$this_with = text;
        this.$modifier = modifier;
        this.$url = onClick;
        this.$state = interactionSource;
        this.$contentScale = textStyle;
        this.$$changed = changed;
        this.$$default = defaults;
    }
}
