package app.velderio.di3;

/** The bet builder's component type, built by PellaDexComponentImpl. FeatureDefinitions binds it to its module; no caller uses a member of it yet. */
public interface PellaDexComponent {
}
