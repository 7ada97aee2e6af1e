/*
 * Registers twelve bindings, each pairing a component or injector class with a factory built from
 * this registry. Each factory can then read the registry's app component when it builds its
 * object. Every call to bindings creates a new list with new factory objects. For the three
 * lambdas in this package, the number passed is the kind, and kind 0 is the branch that reads the
 * registry.
 */
package app.providers2

import app.pelladex.ui.PellaDexDependencyProvider
import app.callbacks2.ProviderFunction
import app.checklist.ChecklistFactory
import appcomponent.AppComponent
import app.core.Binding
import app.core.ComponentInjector
import app.di.factories.LazyFactory
import app.di2.DependencyFactory
import app.history.LimitHistoryFactory
import app.portal.fragments.PortalFragmentFactory
import app.questionnaire.QuestionnaireFactory
import di.providers.GamblingSupportFactory
import obrevo.di.AllowanceQuestionnaireInjector
import obrevo.di.CancelWithdrawalFragmentInjectorMarker
import obrevo.di.GamblingSupportComponent
import obrevo.di.LimitHistoryComponent
import obrevo.di.ProblemCheckListComponent
import app.competitions.ui.ProviderThunk
import obrevo.di.SelfExclusionComponent
import obrevo.di.ObreVoFragmentInjector
import obrevo.di.StakeLimitsInjector
import obrevo.di.TimeOutBannerComponent
import obrevo.di.TimeOutComponent
import app.ui.callbacks.WithdrawalProviderSupplier

class ProviderRegistry(component: Any) : ComponentInjector<AppComponent>(component) {
    public override fun bindings(): List<Binding<*>> {
        // MiscLambda, ProviderLambda and ActionLambda must keep kind 0 here, since only that
        // branch of each expects a ProviderRegistry target; any other kind would cast this
        // registry to another type and fail.
        return listOf(
            Binding<AllowanceQuestionnaireInjector>(AllowanceQuestionnaireInjector::class.java, QuestionnaireFactory(this, 1)), 
            Binding<ObreVoFragmentInjector>(ObreVoFragmentInjector::class.java, PortalFragmentFactory(this, 1)), 
            Binding<WithdrawalProviderSupplier>(WithdrawalProviderSupplier::class.java, PellaDexDependencyProvider(this, 1)), 
            Binding<ProviderThunk>(ProviderThunk::class.java, ProviderFunction(this, 1)), 
            Binding<ProblemCheckListComponent>(ProblemCheckListComponent::class.java, ChecklistFactory(this, 1)), 
            Binding<CancelWithdrawalFragmentInjectorMarker>(CancelWithdrawalFragmentInjectorMarker::class.java, MiscLambda(this, 0)), 
            Binding<GamblingSupportComponent>(GamblingSupportComponent::class.java, GamblingSupportFactory(this, 1)), 
            Binding<SelfExclusionComponent>(SelfExclusionComponent::class.java, LazyFactory(this, 1)), 
            Binding<StakeLimitsInjector>(StakeLimitsInjector::class.java, DependencyFactory(this, 2)), 
            Binding<TimeOutBannerComponent>(TimeOutBannerComponent::class.java, ProviderLambda(this, 0)), 
            Binding<TimeOutComponent>(TimeOutComponent::class.java, ActionLambda(this, 0)), 
            Binding<LimitHistoryComponent>(LimitHistoryComponent::class.java, LimitHistoryFactory(this, 2)))
    }
}
