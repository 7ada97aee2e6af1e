/*
 * Creates a LandingPageViewModel for a given open-page model, pulling a LandingPageRepository from
 * the wrapped source each time create is called.
 */
package landingpage;

import com.evdavio.apiclient.data.models.account.customer.OpenLandingPageModel;

import modules.Provider3;

import providers.InstanceProvider;

import repository.LandingPageRepository;

public final class LandingPageFactoryImpl implements LandingPageViewModel.LandingPageFactory {
    public final Provider3 sourceProvider;

    public LandingPageFactoryImpl(Provider3 sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    @Override
    public final LandingPageViewModel create(OpenLandingPageModel openPageModel) {
        // The provider field of Provider3 must hold an InstanceProvider whose value is a
        // LandingPageRepository, or these casts throw ClassCastException.
        LandingPageRepository repository = (LandingPageRepository) ((InstanceProvider) this.sourceProvider.provider).get();
        return new LandingPageViewModel(openPageModel, repository);
    }
}
