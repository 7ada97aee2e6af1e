package calrinex.di;

import finder.BetfinderInfoPresenter;

/** The race finder's info presenter component type, built by CalriNexPresenterComponent. FeatureDefinitions binds it to its module. */
public interface PresenterProvider {
    BetfinderInfoPresenter getPresenter();
}
