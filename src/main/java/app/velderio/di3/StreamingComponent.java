package app.velderio.di3;

/** The streaming feature's component type, built by StreamingComponentImpl. FeatureDefinitions binds it to its module; no caller uses a member of it yet. */
public interface StreamingComponent {
}
