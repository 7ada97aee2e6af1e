package com.evdavio.feature.account.ui.presentation.activities

import android.widget.ArrayAdapter
import android.widget.Spinner
import app.ui.listeners3.SettingsSpinnerListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    @Test
    fun theOddsFormatPickedOnTheSpinnerIsKeptWhenTheSelectionIsCleared() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val spinner = Spinner(activity)
        spinner.adapter = ArrayAdapter(activity, android.R.layout.simple_spinner_item, listOf("Fractional", "Decimal", "American"))
        val listener = SettingsSpinnerListener(activity)
        spinner.onItemSelectedListener = listener

        spinner.setSelection(2)
        ShadowLooper.idleMainLooper()
        assertEquals(2, activity.selectedPosition)

        listener.onNothingSelected(spinner)
        assertEquals(2, activity.selectedPosition)
    }
}
