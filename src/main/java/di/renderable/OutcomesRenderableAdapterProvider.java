/*
 * Dagger factory that creates a fresh OutcomesRenderableAdapter on each get with no caching; the
 * nested holder exposes one shared factory instance, created when the holder class is first used.
 */
package di.renderable;

import com.evdavio.feature.velderio.ui.views.adapters.OutcomesRenderableAdapter;

public final class OutcomesRenderableAdapterProvider implements dagger.internal.Factory {
    @Override
    public final Object get() {
        return new OutcomesRenderableAdapter();
    }

    public static final class InstanceHolder {
        public static final OutcomesRenderableAdapterProvider INSTANCE = new OutcomesRenderableAdapterProvider();
    }
}
