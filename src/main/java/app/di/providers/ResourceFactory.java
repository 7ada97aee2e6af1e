/*
 * Builds one of five objects, chosen by switching_id, and casts module to the type that branch
 * expects. Ids 0, 2 and 3 take a value from the module's get and wrap it in a new use case, QR
 * code holder or migration checker. Id 1 reads Resources from a Context. Any other id only checks
 * the module and returns a fresh SearchSettings.
 */
package app.di.providers;

import jalvedor.action.ValueProvider;

import providers.SwitchingProvider;

import upload.SearchDependencies;

import app.di.providers2.SessionServiceFactory;

import app.di4.Factory;
import app.di4.Provider2;
import app.di4.ProviderFactory;

import app.sharing.QrCodeHolder;

import android.content.Context;
import android.content.res.Resources;

import limitsdata.LimitsRepository;

import migration.AuthenticatedMigration;

import migrationtasks.MigrationChecker;

import sharingdata.QrCodeRepository;

import searchconfig.SearchSettings;

public final class ResourceFactory implements Factory {
    /**
     * Picks the branch in get. Any value other than 0 to 3 goes to the default branch, so a wrong
     * id only shows up when that branch's cast fails.
     */
    public final int switching_id;

    /**
     * It is untyped so that one class can serve every branch. A module whose type does not match
     * switching_id makes get throw ClassCastException.
     */
    public final Object module;

    public ResourceFactory(Object module, int switching_id) {
        this.switching_id = switching_id;
        this.module = module;
    }

    @Override
    public final Object get() {
        switch (switching_id) {
            case 0:
                LimitsRepository mWebSocket = (LimitsRepository) ((SessionServiceFactory) module).get();
                return new TimeOutHistoryUseCase(mWebSocket);
            case 1:
                // Here module must be a ProviderFactory whose delegate field holds a Context. The
                // Resources come from that context and pass through
                // ValueProvider.checkProvidesReturn.
                Resources res = ((Context) ((ProviderFactory) module).delegate).getResources();
                ValueProvider.checkProvidesReturn(res);
                return res;
            case 2:
                QrCodeRepository mQrCodeRepository = (QrCodeRepository) ((SwitchingProvider) module).get();
                return new QrCodeHolder(mQrCodeRepository);
            case 3:
                AuthenticatedMigration mAuthenticatedMigration = (AuthenticatedMigration) ((Provider2) module).get();
                return new MigrationChecker(mAuthenticatedMigration);
            default:
                ((SearchDependencies) module).getClass();
                return new SearchSettings();
        }
    }
}
