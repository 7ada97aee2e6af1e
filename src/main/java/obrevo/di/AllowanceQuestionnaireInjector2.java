/*
 * Fills the dependency fields of the allowance questionnaire fragment and its success dialog from
 * one shared GamblingSupportComponentImpl. The fragment gets a view-model factory that holds two
 * use cases (one to load the questionnaire, one to submit it) plus a notification helper, while
 * the dialog only gets a navigator.
 */
package obrevo.di;

import jalvedor.action.ValueProvider;

import app.ui.messages.CustomNotification;

import obrevo.domain.GetAllowanceQuestionnaireUseCase;
import obrevo.domain.SubmitAllowanceQuestionnaireUseCase;
import obrevo.factories.AllowanceQuestionnaireViewModelFactory;

import com.evdavio.feature.obrevo.ui.views.dialog.AllowanceQuestionnaireSuccessDialogFragment;
import com.evdavio.feature.obrevo.ui.views.fragments.AllowanceQuestionnaireFragment;

public final class AllowanceQuestionnaireInjector2 implements AllowanceQuestionnaireInjector {
    public final GamblingSupportComponentImpl component;

    public AllowanceQuestionnaireInjector2(GamblingSupportComponentImpl component2) {
        this.component = component2;
    }

    @Override
    public final void injectAllowanceQuestionnaire(AllowanceQuestionnaireFragment allowanceQuestionnaireFragment) {
        // The factory is rebuilt on every injection, and each use case gets the result of its own
        // get() call on the questionnaire provider.
        allowanceQuestionnaireFragment.viewModelFactory = new AllowanceQuestionnaireViewModelFactory(new GetAllowanceQuestionnaireUseCase(this.component.allowanceQuestionnaireProvider.get()), new SubmitAllowanceQuestionnaireUseCase(this.component.allowanceQuestionnaireProvider.get()));
        CustomNotification customNotification = this.component.appComponent.customNotification();
        // The notification goes through ValueProvider.checkComponentReturn before it is stored,
        // the same order every notification assignment in this package follows.
        ValueProvider.checkComponentReturn(customNotification);
        allowanceQuestionnaireFragment.customNotification = customNotification;
    }

    @Override
    public final void injectAllowanceSuccessDialog(AllowanceQuestionnaireSuccessDialogFragment allowanceQuestionnaireSuccessDialogFragment) {
        // The dialog needs no view model, so this single navigator lookup is all its injection
        // does.
        allowanceQuestionnaireSuccessDialogFragment.navigator = this.component.appComponent.navigator();
    }
}
