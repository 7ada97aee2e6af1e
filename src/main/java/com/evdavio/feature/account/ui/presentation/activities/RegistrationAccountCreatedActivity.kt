package com.evdavio.feature.account.ui.presentation.activities

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.di4.ProviderFactory
import app.init.AppContext
import app.navigation2.AccountNavigator
import app.occupation.CheckOccupationSalaryRequiredUseCase
import app.registration2.RegistrationAccountCreatedViewModel
import app.ui.CallbackDispatcher
import com.evdavio.feature.account.domain.data.repository.OccupationSalaryRepository
import com.evdavio.feature.auth.R
import navigation.ActivityHolder

/**
 * Shown once a new account is created: [RegistrationAccountCreatedViewModel] asks whether the
 * occupation-and-salary step is required, and when it is that step opens. A failed check shows
 * the generic error. When the step is not required, the welcome offers open in the screen's
 * container.
 */
class RegistrationAccountCreatedActivity : AppCompatActivity() {

    /** Builds the view model over the app's REST client. */
    var viewModelFactory: ViewModelProvider.Factory = viewModelFactory {
        initializer {
            val api = (application as AppContext).getDeps().appComponent.getAccountApiService()
            RegistrationAccountCreatedViewModel(CheckOccupationSalaryRequiredUseCase(OccupationSalaryRepository(api)))
        }
    }

    /** The spinner shown while the check runs. */
    lateinit var progress: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        progress = ProgressBar(this)
        setContentView(FrameLayout(this).apply { id = R.id.welcome_offers_container; addView(progress) })
        val model = ViewModelProvider(this, viewModelFactory)[RegistrationAccountCreatedViewModel::class.java]
        model.navigateToSalary.observe(this) { (ProviderFactory(ActivityHolder(application as AppContext), 2).get() as AccountNavigator).openKycOccupationSalary() }
        model.isSalaryRequired.observe(this) { if (!it) CallbackDispatcher(this, 1)(it) }
        model.showError.observe(this) { Toast.makeText(this, R.string.tv_generic_error, Toast.LENGTH_SHORT).show() }
    }
}
