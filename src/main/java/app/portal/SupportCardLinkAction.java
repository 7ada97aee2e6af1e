/*
 * When invoked, reads the stored support card's link and passes it to the onLink callback,
 * returning Unit.
 */
package app.portal;

import com.evdavio.apiclient.data.models.account.sgp.PortalSupportCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SupportCardLinkAction implements Function0 {
    public final Function1 onLink;
    public final PortalSupportCard card;

    public SupportCardLinkAction(PortalSupportCard portalSupportCard, Function1 function1) {
        this.onLink = function1;
        this.card = portalSupportCard;
    }

    @Override
    public final Object invoke() {
        // The link is read at invoke time, not at construction, so each call passes whatever
        // getLink returns then.
        String link = this.card.getLink();
        this.onLink.invoke(link);
        return Unit.INSTANCE;
    }
}
