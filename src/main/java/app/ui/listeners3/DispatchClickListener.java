/*
 * Maps a click to one of thirteen actions picked by actionId; each action casts the stored target
 * to the type it needs and acts on it. Most branches post an event on a bus the target holds, call
 * one of the target's click handlers, or open a dialog. One branch launches a presenter coroutine,
 * and the last either moves the authentication screen back or switches it to its login tab.
 */
package app.ui.listeners3;

import app.auth.PresenterCoroutine;
import app.jalvedor.events.JalvedorAction;
import app.jalvedor.events.JalvedorActionEvent;
import app.jalvedor.model.JalvedorActionResults;
import app.jalvedor.model.PriceChangeConstants;
import app.jalvedor.model.PriceChangeState;
import app.consent.ConsentType;
import filters.ConstantsThree;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.registration.ChangePasswordFragment;
import app.ui.adapters.EventBusHolder;
import app.ui.cards.CardRow;
import app.ui.items.ListItemHolder;
import app.ui.items.ListItemState;
import app.updates.UpdateEvent;

import login.ui.DialogResultListener;
import login.ui.NotificationFragment;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.evdavio.commons.presentation.views.dialogs.BVDialogFragment;
import com.evdavio.commons.presentation.views.dialogs.DefaultNotificationDialog;
import com.evdavio.feature.account.ui.presentation.activities.SettingsActivity;
import com.evdavio.feature.account.ui.presentation.presenters.SettingsPresenter;
import com.evdavio.feature.account.ui.presentation.views.dialogs.CustomerConsentDialogFragment;
import com.evdavio.feature.account.ui.presentation.views.fragments.address.KYCCurrentAddressFragment;
import com.evdavio.feature.auth.ui.activities.AuthenticationActivity;
import com.evdavio.feature.auth.ui.presenters.ChangePasswordPresenter;
import com.evdavio.feature.auth.ui.views.authentication.AuthenticationTabs;
import com.evdavio.feature.jalvedor.ui.view.NumericKeyboardView;

import coroutine.ScopeProvider;

import registration.form.CurrencySettingsFragment;

// actionId selects which handler of the target runs on click.
public final class DispatchClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    public DispatchClickListener(Object obj, int i) {
        this.actionId = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.actionId) {
            case 0:
                // A target that is not a SettingsActivity throws ClassCastException, as does a
                // wrong type in any other branch's cast.
                SettingsPresenter settingsPresenter = ((SettingsActivity) obj).presenter;
                settingsPresenter.getClass();
                // The opt-in consent action is only posted on the presenter's event bus, and
                // nothing else changes here.
                settingsPresenter.eventBus.post(new JalvedorActionResults.ConsentAction(ConsentType.OPTIN, false, null, null, 14));
                return;
            // The card row's stored onClick callback runs directly, with no arguments.
            case 1:
                ((CardRow) obj).onClick.invoke();
                return;
            case 2:
                ChangePasswordPresenter presenter = ((ChangePasswordFragment) obj).getPresenter();
                // launch returns at once, so the click handler does not wait for
                // PresenterCoroutine, which runs in the presenter's scope with an empty context
                // and the default start.
                BuildersKt.launch(ScopeProvider.scopeOf(presenter), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PresenterCoroutine(presenter, null));
                return;
            case 3:
                ((EventBusHolder) obj).eventBus.post(new ConstantsThree());
                return;
            case 4:
                NotificationFragment notificationFragment = (NotificationFragment) obj;
                notificationFragment.getClass();
                // The warning dialog is built from four string resources, and its result listener,
                // bound to the notification fragment, is attached before show.
                DefaultNotificationDialog dialog = DefaultNotificationDialog.Companion.newInstance(notificationFragment.getString(R.string.remove_all_bets_prompt), notificationFragment.getString(R.string.notifications_on_prompt_message_login_required), notificationFragment.getString(R.string.login), notificationFragment.getString(R.string.SUIAlertActionRemove), DefaultNotificationDialog.DialogType.WARNING, true, false);
                dialog.setListener(new DialogResultListener(notificationFragment));
                dialog.show(notificationFragment.getFragmentManager(), "removeAllConfirmationDialog");
                return;
            case 5:
                ListItemHolder listItemHolder = (ListItemHolder) obj;
                // The price-change event is always posted first. A PriceChangeState action then
                // goes to handlePriceChange, any other non-null action is posted as a second
                // event, and a null action posts nothing more.
                listItemHolder.eventBus.post(new JalvedorActionEvent(PriceChangeConstants.PriceChangeEvents.INSTANCE));
                if (((ListItemState) listItemHolder.getItem()).action instanceof PriceChangeState) {
                    listItemHolder.handlePriceChange();
                    return;
                }
                JalvedorAction jalvedorAction = ((ListItemState) listItemHolder.getItem()).action;
                if (jalvedorAction != null) {
                    listItemHolder.eventBus.post(new JalvedorActionEvent(jalvedorAction));
                    return;
                }
                return;
            // Posts a new UpdateEvent on the currency settings fragment's bus.
            case 6:
                ((CurrencySettingsFragment) obj).eventBus.post(new UpdateEvent());
                return;
            // Cases 7 to 9 pass both the target and the clicked view to static click handlers on
            // the target's class.
            case 7:
                BVDialogFragment.handleSecondaryClick((BVDialogFragment) obj, view);
                return;
            case 8:
                CustomerConsentDialogFragment.handleClick((CustomerConsentDialogFragment) obj, view);
                return;
            case 9:
                KYCCurrentAddressFragment.handleSecondaryClick((KYCCurrentAddressFragment) obj, view);
                return;
            // The text is cleared only when both the edit text and its text are present, and q is
            // called only when the edit text exists.
            case 10:
                com.google.android.material.textfield.f_2 delegate = (com.google.android.material.textfield.f_2) obj;
                EditText editText = delegate.i;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    delegate.q();
                    return;
                }
                return;
            case 11:
                int defaultIndex = NumericKeyboardView.DEFAULT_INDEX;
                NumericKeyboardView numericKeyboardView = (NumericKeyboardView) obj;
                // active is cleared before refresh, so the refresh runs with the keyboard already
                // marked inactive.
                numericKeyboardView.active = false;
                numericKeyboardView.refresh();
                return;
            default:
                // Every actionId of 12 or more, or below 0, ends up here. If the login tab is
                // selected the click acts as back; otherwise it selects the login tab.
                AuthenticationActivity authenticationActivity = (AuthenticationActivity) obj;
                int i = AuthenticationActivity.DEFAULT_INDEX;
                if (authenticationActivity.getTabs().getSelectedType() == AuthenticationTabs.Tab.LOGIN) {
                    authenticationActivity.onBackPressed();
                    return;
                } else {
                    authenticationActivity.selectLoginTab();
                    return;
                }
        }
    }
}
