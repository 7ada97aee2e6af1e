package app.data2;

/**
 * Empty message class; CacheDeleteKeyEncoder casts its encode argument to this type.
 */
public final class CacheDeleteKey {
}
