/*
 * Routes a view click by kind to one of four actions. It passes an account menu item's value to an
 * option holder's callback, handles a customer inbox message's call to action, sets the search
 * query on a casino binding, or opens a footer link. receiver and argument are untyped and are
 * cast in each branch, so whoever creates the listener must supply the pair that matches kind.
 */
package app.ui.click;

import android.view.View;

import com.evdavio.apiclient.data.models.account.customerinbox.CustomerInboxMessageItemModel;
import com.evdavio.core.cta.CtaModel;
import com.evdavio.feature.footer.ui.views.FooterView;

import pelladex.callbacks.CustomerInboxMessageFragment;

import binding.CasinoBinding;

import app.cta.CtaMapper;

import models.FooterPage;

import inbox.CtaHandler;

import myaccount.AccountMenuItem;

import screens.BindingHost;

public final class MessageClickListener implements View.OnClickListener {
    public final int kind;

    public final Object receiver;

    public final Object argument;

    public MessageClickListener(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((OptionAdapter.OptionViewHolder) this.receiver).onOptionClick.invoke(((AccountMenuItem) this.argument).value);
                return;
            case 1: {
                CustomerInboxMessageItemModel message = (CustomerInboxMessageItemModel) this.receiver;
                // The message, its action response and the fragment's ctaHandler may each be null,
                // and any null ends the click without an error.
                if (message != null) {
                    CtaModel actionResponse = message.getActionResponse();
                    if (actionResponse != null) {
                        CtaHandler ctaHandler = (CtaHandler) ((CustomerInboxMessageFragment) this.argument).ctaHandler;
                        if (ctaHandler != null) {
                            // CtaMapper.map converts the response, with null as its second
                            // argument, before the handler receives it.
                            ctaHandler.handle(CtaMapper.map(actionResponse, null));
                        }
                    }
                }
                return;
            }
            case 2:
                ((CasinoBinding) ((BindingHost) this.receiver).getBinding()).searchView.setQuery((String) this.argument, true);
                return;
            default: {
                // Any kind other than 0 to 2 ends here and expects a FooterView receiver and a
                // FooterPage argument.
                FooterPage link = (FooterPage) this.argument;
                FooterView.onFooterLinkClick((FooterView) this.receiver, link);
                return;
            }
        }
    }
}
