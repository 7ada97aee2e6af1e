/*
 * Adapts a ContextDependencies object into two Provider2 implementations. One returns its Context
 * after passing it through ValueProvider.checkComponentReturn, and the other returns its
 * dependency unchanged. The outer class keeps a ContextProvider in a public field.
 */
package app.context.di;

import jalvedor.action.ValueProvider;

import android.content.Context;

import app.di4.Provider2;

public final class ContextModule implements ContextComponent {

    /**
     * Nothing in this class assigns the field, so it stays null until something else sets it.
     */
    public ContextProvider contextProvider;

    public static final class ContextProvider implements Provider2 {
        public final ContextDependencies module;

        public ContextProvider(ContextDependencies module) {
            this.module = module;
        }

        @Override
        public final Object get() {
            Context context = module.getContext();
            // Each get call asks the module again after this check, so no Context is cached
            // between calls.
            ValueProvider.checkComponentReturn(context);
            return context;
        }
    }

    public static final class DependencyProvider implements Provider2 {
        public final ContextDependencies module;

        public DependencyProvider(ContextDependencies module) {
            this.module = module;
        }

        @Override
        public final Object get() {
            return module.getDependency();
        }
    }
}
