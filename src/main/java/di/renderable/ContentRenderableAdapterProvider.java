/*
 * Dagger factory that creates a fresh ContentRenderableAdapter on each get with no caching; the
 * nested holder exposes one shared factory instance, created when the holder class is first used.
 */
package di.renderable;

import com.evdavio.feature.velderio.ui.views.adapters.ContentRenderableAdapter;

public final class ContentRenderableAdapterProvider implements dagger.internal.Factory {
    @Override
    public final Object get() {
        return new ContentRenderableAdapter();
    }

    public static final class InstanceHolder {
        public static final ContentRenderableAdapterProvider INSTANCE = new ContentRenderableAdapterProvider();
    }
}
