package betslipdi

import dagger.Module

/**
 * The betslip's Dagger module. Its bindings are the factories under app.di.factory (the betslip presenters, data
 * provider, calculator and line-change subscriptions), each of which is handed this module.
 */
@Module
class JalvedorModule
