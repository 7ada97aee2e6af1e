/*
 * Dagger factory whose id decides what get builds: id 0 gives a new StandaloneService with no
 * inputs, and any other id gives a DependentService built from the dependency field of the held
 * module.
 */
package app.di.providers3;

import app.dependent.DependentService;
import app.modules.DependencyModule;
import app.standalone.StandaloneService;

// Creates the instance selected by id from the held dependency
public final class FactoryProvider implements dagger.internal.Factory {

    public final int id;

    public final Object instance;

    public FactoryProvider(Object instance, int id) {
        this.id = id;
        this.instance = instance;
    }

    @Override
    public final Object get() {
        switch (id) {
            case 0:
                {
                    // instance is not read on this path, so it may be null when id is 0.
                    return new StandaloneService();
                }
            default:
                // instance must be a DependencyModule or the cast throws ClassCastException; each
                // get call creates a new DependentService.
                return new DependentService(((DependencyModule) instance).dependency);
        }
    }
}
