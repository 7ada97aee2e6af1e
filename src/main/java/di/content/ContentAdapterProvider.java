/*
 * Dagger factory returning a new ContentAdapter on every get; the holder offers one shared factory
 * instance.
 */
package di.content;

public final class ContentAdapterProvider implements dagger.internal.Factory {
    @Override
    public final Object get() {
        return new ContentAdapter();
    }

    public static final class InstanceHolder {
        public static final ContentAdapterProvider INSTANCE = new ContentAdapterProvider();
    }
}
