/*
 * Groups a casino repository factory with two providers, named for state and event flows, into one
 * object whose fields the constructor sets once.
 */
package app.data.holder;

import app.casino.di.CasinoRepositoryFactory;
import app.di4.Provider2;

public final class ConfigHolder {
    public final CasinoRepositoryFactory config;
    public final Provider2 stateFlow;
    public final Provider2 eventFlow;

    public ConfigHolder(CasinoRepositoryFactory config, Provider2 stateFlow, Provider2 eventFlow) {
        this.config = config;
        this.stateFlow = stateFlow;
        this.eventFlow = eventFlow;
    }
}
