/*
 * Implements the ContactUsPresenter factory interface: each create call pulls a
 * PortalCardInteractor out of the held SupertypeMapper and builds a new ContactUsPresenterHolder
 * for the given card.
 */
package app.account.presenters;

import app.data2.SupertypeMapper;
import app.portal.PortalCardInteractor;

import com.evdavio.core.navigation.model.enums.SaferGamblingCard;

public final class SaferGamblingFactory implements ContactUsPresenterHolder.ContactUsPresenter {

    public final SupertypeMapper dependencies;

    public SaferGamblingFactory(SupertypeMapper dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public final ContactUsPresenterHolder create(SaferGamblingCard card) {
        // The mapper is cast to Xc.a_2 and its get() result to PortalCardInteractor, and either
        // cast throws ClassCastException on a mismatch; get() is called on every create.
        PortalCardInteractor useCase = (PortalCardInteractor) ((Xc.a_2) this.dependencies.mapper).get();
        return new ContactUsPresenterHolder(useCase, card);
    }

}
