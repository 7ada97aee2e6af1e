/*
 * Dispatches a view click to one of three actions chosen by kind, with receiver and argument cast
 * to whatever that action needs. Kind 0 forwards a MyAccountSelection to an item view holder's
 * onItemClick. Kind 1 opens the support chat or posts a contact-support event, depending on a
 * feature flag. Any other kind calls CountrySelectionAdapter.CountryViewHolder.b with the
 * callback, the holder and the clicked view.
 */
package app.ui.click;

import android.view.View;

import com.evdavio.core.bus.Bus;
import com.evdavio.feature.flags.FeatureFlag;
import com.ixrerex.defaultui.view.CountrySelectionAdapter;

import events.ContactSupportEvent;

import kotlin.jvm.functions.Function1;

import accountmenu.MyAccountSelection;

import support.SupportChat;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;

    public final Object receiver;

    public final Object argument;

    public ClickHandler(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((SelectionAdapter.ItemViewHolder) this.receiver).onItemClick.invoke((MyAccountSelection) this.argument);
                return;
            case 1:
                // When the flag is off, argument must be a Bus; when it is on, argument is not
                // used.
                if (((FeatureFlag) this.receiver).isEnabled("AD_10062_REPLACE_ZENDESK_WITH_INTERCOM")) {
                    SupportChat.show();
                } else {
                    ContactSupportEvent event = ContactSupportEvent.INSTANCE;
                    ((Bus) this.argument).post(event);
                }
                return;
            default:
                CountrySelectionAdapter.CountryViewHolder.b((Function1) this.receiver, (CountrySelectionAdapter.CountryViewHolder) this.argument, view);
                return;
        }
    }
}
