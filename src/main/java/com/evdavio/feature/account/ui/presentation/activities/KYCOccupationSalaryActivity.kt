package com.evdavio.feature.account.ui.presentation.activities

import androidx.appcompat.app.AppCompatActivity

/** The identity check's occupation and salary step. Thin for now: the step has no screen in the build yet. */
class KYCOccupationSalaryActivity : AppCompatActivity()
