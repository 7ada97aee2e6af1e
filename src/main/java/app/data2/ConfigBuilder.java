package app.data2;

/**
 * Mutable holder of the values copied into an {@link ImmutableConfig}.
 */
public final class ConfigBuilder {
    /**
     * Every field starts as null; ImmutableConfig copies each one, nulls included.
     */
    public String name;
    public String title;
    public String summary;
    public String url;
    public ConfigCategory category;
    public String description;
    public Boolean enabledValue;
    public Boolean visibleValue;
    public Boolean optionalValue;
    public Integer rank;
    public Integer priority;
}
