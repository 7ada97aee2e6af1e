/*
 * Serves as one View.OnClickListener for nine click actions, picked by kind and applied to target,
 * which each branch casts to the type it needs. The actions range from saving a selected limit in
 * a view-model coroutine to showing an opt-out dialog, dispatching price-change events, flipping a
 * toggle, forwarding to static handlers and deactivating a presenter. The caller must pair target
 * with kind.
 */
package app.ui.callbacks2;

import com.evdavio.bettingapp.R;
import jalvedor.action.CloseAction;
import app.jalvedor.JalvedorActionEvent;
import jalvedor.PriceChangeAdapter;
import obbevik.SaveObbeVikLambda;
import limitsdata.ObbeVikScreenState;
import login.ui.NotificationFragment;
import notifications.OptOutDialogListener;
import sportslimits.SportsLimitsPresenter;
import app.pricechange.PriceChangeConstants;
import bindings.ToggleRowBinding;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.evdavio.commons.presentation.views.custom.HowDoesItWorkView;
import com.evdavio.commons.presentation.views.dialogs.DefaultNotificationDialog;
import com.evdavio.feature.account.ui.presentation.views.custom.KYCCardLayout;
import com.evdavio.feature.account.ui.presentation.views.fragments.EvtaVioSportsPlaceholderFragment;
import com.evdavio.feature.obbevik.ui.viewmodel.ObbeVikViewModel;
import com.ixrerex.defaultui.view.RejectFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ActionClickListener implements View.OnClickListener {

    // Selects which click action this listener performs.
    public final int kind;
    /**
     * The object the chosen branch acts on; its required type depends on kind, and nothing checks
     * it until a click, when a mismatch throws ClassCastException.
     */
    public final Object target;


    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ObbeVikViewModel viewModel = ((ObbeVikDialogFragment) target).getViewModel();

                List<ObbeVikScreenState.LimitType> availableLimits = viewModel.limitTypes;
                // getOrNull returns null for an index outside the list, so a missing or
                // out-of-range selection skips the save instead of throwing.
                ObbeVikScreenState.LimitType selectedLimit = (ObbeVikScreenState.LimitType) CollectionsKt.getOrNull(availableLimits, viewModel.selectedLimitIndex);

                ObbeVikScreenState.LimitPeriodItem selectedPeriod = null;
                if (selectedLimit != null) {
                    List periods = selectedLimit.periods;

                    selectedPeriod = (ObbeVikScreenState.LimitPeriodItem) CollectionsKt.getOrNull(periods, viewModel.selectedPeriodIndex);
                }

                // Only a complete selection, with both the limit and the period found, starts
                // loading and the save; for example, selectedLimitIndex 2 with one limit type
                // leaves selectedPeriod null, and nothing happens.
                if (selectedPeriod != null) {
                    // Set before the launch, so the loading flag is already true when the
                    // coroutine starts; this class never sets it back.
                    viewModel.loading.setValue(Boolean.TRUE);

                    // Copied into a local that is never reassigned, because the lambda cannot
                    // capture selectedPeriod, which is assigned twice.
                    ObbeVikScreenState.LimitPeriodItem period = selectedPeriod;
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SaveObbeVikLambda(period, viewModel).invoke(continuation));
                }
                return;
            }
            case 1: {
                NotificationFragment fragment = (NotificationFragment) target;
                String title = fragment.getString(2132082935);
                String message = fragment.getString(R.string.confirmation_message);
                String okLabel = fragment.getString(R.string.confirmation_yes);
                String cancelLabel = "";

                DefaultNotificationDialog dialog =
                        DefaultNotificationDialog.Companion.newInstance(
                                title, message, okLabel, cancelLabel, DefaultNotificationDialog.DialogType.WARNING, true, false
                        );

                dialog.setListener(new OptOutDialogListener(fragment));
                // The listener is set before show, so the dialog's outcome goes to an
                // OptOutDialogListener built for this fragment.
                dialog.show(fragment.getFragmentManager(), "optoutConfirmationDialog");
                return;
            }
            case 2: {
                PriceChangeAdapter adapter = (PriceChangeAdapter) target;
                // The click event is dispatched first and CloseAction second, on the same
                // dispatcher, so receivers see the click before the close.
                adapter.dispatcher.dispatch(new JalvedorActionEvent(PriceChangeConstants.PriceChangeEvents.CLICK));

                CloseAction closeEvent = CloseAction.INSTANCE;
                adapter.dispatcher.dispatch(closeEvent);
                return;
            }
            case 3: {
                ToggleRowBinding binding = (ToggleRowBinding) target;
                // Inverts the switch's checked state directly, as if the switch itself had been
                // tapped.
                binding.toggle.setChecked(!binding.toggle.isChecked());
                return;
            }
            case 4: {
                HowItWorksAction action = (HowItWorksAction) target;
                // Cases 4 to 7 only forward the target and the clicked view to a static handler on
                // the target's class.
                HowDoesItWorkView.onHowItWorksClick(action, view);
                return;
            }
            case 5: {
                KYCCardLayout card = (KYCCardLayout) target;
                KYCCardLayout.onCardClick(card, view);
                return;
            }
            case 6: {
                EvtaVioSportsPlaceholderFragment fragment = (EvtaVioSportsPlaceholderFragment) target;
                EvtaVioSportsPlaceholderFragment.onPlaceholderClick(fragment, view);
                return;
            }
            case 7: {
                RejectFragment fragment = (RejectFragment) target;
                RejectFragment.N4(fragment, view);
                return;
            }
            default: {
                SportsLimitsPresenter presenter = (SportsLimitsPresenter) target;
                // Every kind not matched above lands here, so any other value is treated as a
                // SportsLimitsPresenter.
                presenter.setActive(false);
                return;
            }
        }
    }
}
