package app.data2;

/**
 * Empty message class; FavoriteBetsResultEncoder casts its encode argument to this type.
 */
public final class FavoriteBetsResult {
}
