package com.evdavio.feature.cashier.ui.activities

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.callbacks2.ActionDispatcher
import app.di.factories2.ServiceFactory
import app.di.providers3.ServiceProvider
import app.di4.InstanceFactory
import app.ui.callbacks2.ActionHandler2
import cashiermenu.CashierEvents
import com.evdavio.core.api.API
import com.evdavio.feature.cashier.R
import com.evdavio.feature.cashier.domain.data.api.CashierApiService
import com.evdavio.feature.cashier.domain.interactors.GetConfigurationWebView
import com.evdavio.feature.cashier.ui.viewmodel.CashierViewModel
import com.evdavio.feature.cashier.ui.views.fragments.DepositBaseFragment
import com.evdavio.feature.cashier.ui.views.fragments.WebViewFragment
import javax.inject.Provider
import providers.SwitchingProvider

/**
 * The cashier's host. Started with a cashier page ([EXTRA_URL]) it shows the web cashier as its root
 * screen; started by a payment provider's deep link ([EXTRA_DEEP_LINK]) it shows the status of the
 * transaction that the link names.
 */
class CashierActivity : AppCompatActivity() {

    /** Makes the cashier's view model over the app's server. */
    var vmFactory: ViewModelProvider.Factory = viewModelFactory {
        initializer {
            val service = ServiceFactory(Unit, InstanceFactory(API.retrofit), 3).get() as CashierApiService
            SwitchingProvider(ServiceProvider(Unit, Provider { service }, 4), dagger.internal.Provider { GetConfigurationWebView(service) }, 4).get() as CashierViewModel
        }
    }

    val viewModel by viewModels<CashierViewModel> { vmFactory }

    /** The cashier's screens; set once the activity is created. */
    var router: CashierRouter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cashier)
        val router = CashierRouter(supportFragmentManager, R.id.cashier_container).also { router = it }
        // Back pops the cashier's screens down to its root, and leaves the cashier from there.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                ActionDispatcher(this@CashierActivity, 11)(this)
            }
        })
        val loading = requireViewById<ProgressBar>(R.id.cashier_status_loading)
        val status = requireViewById<TextView>(R.id.cashier_status)
        viewModel.events.observe(this) { event ->
            loading.visibility = if (event is CashierEvents.Loading) View.VISIBLE else View.GONE
            status.text = when (event) {
                is CashierEvents.Loading -> ""
                is CashierEvents.TransactionStatus -> getString(R.string.cashier_transaction_status, event.transactionId, event.status)
                is CashierEvents.Error -> event.message ?: getString(R.string.error_generic)
            }
        }
        if (savedInstanceState == null) {
            intent.getStringExtra(EXTRA_URL)?.let { url ->
                router.open(DepositBaseFragment().apply { arguments = bundleOf(WebViewFragment.ARG_URL to url) }, ROOT)
            }
            ActionHandler2(this, 9)(intent)
        }
    }

    companion object {
        /** The cashier page to open. */
        const val EXTRA_URL = "url"

        /** A payment provider's link back into the cashier. */
        const val EXTRA_DEEP_LINK = "deepLinkUrl"

        private const val ROOT = "cashier"
    }
}
