/*
 * Copies the spinner position the user picks into the settings activity's selectedPosition field,
 * ignoring the row view and id.
 */
package app.ui.listeners3;

import android.view.View;
import android.widget.AdapterView;

import com.evdavio.feature.account.ui.presentation.activities.SettingsActivity;

public final class SettingsSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final SettingsActivity activity;

    public SettingsSpinnerListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        // The position is stored as AdapterView reports it, counting from zero, with no range
        // check.
        this.activity.selectedPosition = i;
    }

    /**
     * When nothing is selected, selectedPosition keeps its last value.
     */
    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
