package calrinex.di;

/** The race finder's select-race component type, built by CalriNexSelectRaceComponent. FeatureDefinitions binds it to its module; no caller uses a member of it yet. */
public interface SelectRaceComponent {
}
