package calrinex.di;

/** The race finder's info presenter component type, built by CalriNexPresenterComponent. FeatureDefinitions binds it to its module; no caller uses a member of it yet. */
public interface PresenterProvider {
}
