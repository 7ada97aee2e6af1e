/*
 * Routes a view click to one of five handlers chosen by actionId, casting the stored target to the
 * type that handler needs. In the settings branch, a checked price-changes switch opens a
 * confirmation dialog, while an unchecked one resets the presenter's mode and unchecks the switch.
 * The other branches pass the click to a presenter, a dialog fragment, an address fragment, or the
 * profit-and-loss fragment.
 */
package app.ui.listeners3;

import android.view.View;

import app.parcel.TextResolver;
import app.settings.dialogs.ApcDialogFactory;
import app.transactions.filter.ProfitLossFilterDialog;

import com.evdavio.apiclient.data.models.jalvedor.JalvedorAcceptPriceChangesTranslationData;
import com.evdavio.commons.presentation.views.dialogs.BVDialogFragment;
import com.evdavio.feature.account.ui.presentation.activities.SettingsActivity;
import com.evdavio.feature.account.ui.presentation.presenters.SettingsPresenter;
import com.evdavio.feature.account.ui.presentation.views.fragments.address.KYCCurrentAddressFragment;
import com.evdavio.feature.mytransactions.ui.presentation.fragments.ProfitAndLossFragment;

import registration.form.ScreenPresenter;

public final class ActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    public ActionClickListener(Object obj, int i) {
        this.actionId = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.actionId) {
            case 0:
                SettingsActivity settingsActivity = (SettingsActivity) obj;
                SettingsPresenter settingsPresenter = settingsActivity.presenter;
                boolean isChecked = settingsActivity.priceChangesSwitch.isChecked();
                // Nothing happens unless the presenter reports that it is available; a target that
                // is not a SettingsActivity throws ClassCastException at the cast above.
                if (settingsPresenter.isAvailable()) {
                    if (isChecked) {
                        SettingsActivity settingsView = settingsPresenter.view;
                        if (settingsView != null) {
                            JalvedorAcceptPriceChangesTranslationData translations = settingsPresenter.apcTranslations;
                            // The switch is left unchanged on this path. Each dialog text pairs a
                            // value from apcTranslations with a local string resource through
                            // TextResolver.resolve, and the dialog is tied to the
                            // REQUEST_KEY_APC_DIALOG request key and shown with no tag.
                            ApcDialogFactory.create(TextResolver.resolve(translations.getTitle(), settingsView.getString(R.string.apc_accept_settings_dialog_title)), TextResolver.resolve(translations.getConfirmBody(), settingsView.getString(R.string.apc_accept_setting_dialog_message)), TextResolver.resolve(translations.getConfirmButton(), settingsView.getString(R.string.apc_accept_setting_dialog_accept)), TextResolver.resolve(translations.getCancelButton(), settingsView.getString(R.string.CANCEL_BUTTON_LABEL)), "REQUEST_KEY_APC_DIALOG").show(settingsView.getSupportFragmentManager(), (String) null);
                            break;
                        }
                    } else {
                        // The mode is reset to 0 before the view check, so it changes even when
                        // the presenter has no view.
                        settingsPresenter.priceChangeMode = 0;
                        SettingsActivity settingsView = settingsPresenter.view;
                        if (settingsView != null) {
                            settingsView.priceChangesSwitch.setChecked(false);
                            break;
                        }
                    }
                }
                break;
            case 1:
                ((ScreenPresenter) obj).select("F");
                return;
            case 2:
                BVDialogFragment.handlePrimaryClick((BVDialogFragment) obj, view);
                return;
            case 3:
                KYCCurrentAddressFragment.handlePrimaryClick((KYCCurrentAddressFragment) obj, view);
                return;
            // Every actionId other than 0 to 3 ends up here and opens the profit-and-loss filter
            // dialog in the fragment's child fragment manager.
            default:
                int i = ProfitAndLossFragment.DEFAULT_INDEX;
                new ProfitLossFilterDialog().show(((ProfitAndLossFragment) obj).getChildFragmentManager(), "TAG_PROFIT_AND_LOSS_FILTER_DIALOG");
                return;
        }
    }
}
