package app.data2;

/**
 * The category a {@link ConfigBuilder} and the {@link ImmutableConfig} built from it carry. No
 * file reads anything from it.
 */
public final class ConfigCategory {
}
