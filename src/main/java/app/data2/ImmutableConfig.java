/*
 * Holds a read-only snapshot of the eleven values in a ConfigBuilder, all taken once in the
 * constructor.
 */
package app.data2;

/**
 * Immutable copy of the values held by a {@link ConfigBuilder}.
 */
public final class ImmutableConfig {
    public final String name;
    public final String title;
    public final String summary;
    public final String url;
    public final ConfigCategory category;
    public final String description;
    public final Boolean enabledValue;
    public final Boolean visibleValue;
    public final Boolean optionalValue;
    public final Integer rank;
    public final Integer priority;

    /**
     * Copies references field by field, so later reassignments on the builder do not affect this
     * object, while the ConfigCategory object itself stays shared. A null builder throws
     * NullPointerException.
     */
    public ImmutableConfig(ConfigBuilder builder) {
        name = builder.name;
        title = builder.title;
        summary = builder.summary;
        url = builder.url;
        category = builder.category;
        description = builder.description;
        enabledValue = builder.enabledValue;
        visibleValue = builder.visibleValue;
        optionalValue = builder.optionalValue;
        rank = builder.rank;
        priority = builder.priority;
    }
}
