package calrinex.di;

/** The race finder's result component type, built by CalrinexResultComponent. FeatureDefinitions binds it to its module; no caller uses a member of it yet. */
public interface ResultComponent {
}
