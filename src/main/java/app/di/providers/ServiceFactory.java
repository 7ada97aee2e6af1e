/*
 * Creates one of five objects according to switching_id and casts module to the type that branch
 * expects. Id 0 and the default branch read a value from the module's get and pass it to a new use
 * case. Ids 1 to 3 only check the module's type, then construct a service, repository or store
 * with no arguments.
 */
package app.di.providers;

import jalvedor.action.ValueProvider;

import app.di.providers2.SessionServiceFactory;

import com.evdavio.fearure.dratetra.domain.di.modules.BreachedLimitsModule;

import app.di4.Factory;

import breachedlimits.BreachedLimitsRepository;

import common.DefaultService;

import limitsdata.LimitsRepository;

import migration.AuthenticatedMigration;

import migrationtasks.MigrationUseCase;

import modules.ModuleProvider;

import values.ValueStore;

public final class ServiceFactory implements Factory {
    public final int switching_id;

    public final Object module;

    public ServiceFactory(Object module, int switching_id) {
        this.switching_id = switching_id;
        this.module = module;
    }

    @Override
    public final Object get() {
        switch (switching_id) {
            case 0:
                LimitsRepository mWebSocket = (LimitsRepository) ((SessionServiceFactory) module).get();
                return new GetLimitsUseCase(mWebSocket);
            case 1:
                ((ModuleProvider) module).getClass();
                return new DefaultService();
            case 2:
                ((BreachedLimitsModule) module).getClass();
                return new BreachedLimitsRepository();
            case 3:
                ((ValueProvider) module).getClass();
                return new ValueStore();
            default:
                // Every id other than 0 to 3 lands here, so module must then be a
                // PointerInputBlock whose get returns an AuthenticatedMigration.
                AuthenticatedMigration mAuthenticatedMigration = (AuthenticatedMigration) ((PointerInputBlock) module).get();
                return new MigrationUseCase(mAuthenticatedMigration);
        }
    }
}
