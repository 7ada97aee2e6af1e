package calrinex.di;

/** The race finder's filters component type, built by CalriNexFiltersComponent. FeatureDefinitions binds it to its module; no caller uses a member of it yet. */
public interface FiltersComponent {
}
