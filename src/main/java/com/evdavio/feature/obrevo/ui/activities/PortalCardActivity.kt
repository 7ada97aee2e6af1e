package com.evdavio.feature.obrevo.ui.activities

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.compose.BackHandler
import androidx.activity.viewModels
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.init.AppContext
import app.portal.SafeGamblingScreen
import app.portal.SectionContentFunction
import com.evdavio.bettingapp.R
import com.evdavio.core.navigation.model.SaferGamblingCta
import com.evdavio.core.navigation.model.enums.SaferGamblingCard
import com.evdavio.feature.flags.FeatureFlag
import com.evdavio.feature.obbevik.ui.fragment.ObbeVikFragment
import com.evdavio.feature.obrevo.ui.viewmodels.PortalCardViewModel
import com.evdavio.feature.obrevo.ui.viewmodels.PortalViewModel
import com.evdavio.feature.obrevo.ui.views.fragments.RealityCheckFragment
import com.evdavio.feature.obrevo.ui.views.fragments.SelfExclusionFragment
import com.evdavio.feature.obrevo.ui.views.fragments.StakeAndObbeVikFragment
import com.evdavio.feature.obrevo.ui.views.fragments.TimeOutComposeFragment
import com.evdavio.feature.obrevo.ui.views.fragments.TimeOutFragment
import ctamodel.Cta
import kotlinx.coroutines.launch
import theme.AppTheme

/**
 * The safer-gambling portal: its cards, and over them the screen of the tool a card opens. Opened
 * for one tool ([EXTRA_PORTAL_CARD]: a card's name or route, e.g. "loss_limits"), it opens that
 * tool's screen at once; Back from the tool returns to the cards.
 */
class PortalCardActivity : AppCompatActivity() {

    private val viewModel: PortalCardViewModel by viewModels()

    /** The footer's page (its "More help"): the gambling-support organisations, shown over the cards while set. */
    private var moreHelp by mutableStateOf(false)
    private val supportViewModel: PortalViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val cards = ComposeView(this).apply {
            setContent {
                AppTheme {
                    BackHandler(moreHelp) { moreHelp = false }
                    // The back arrow returns to the cards, the cross closes the portal.
                    if (moreHelp) SectionContentFunction(supportViewModel, { moreHelp = false }, ::finish, 0, 0).invoke(currentComposer, 0)
                    else SafeGamblingScreen({ intent.getStringExtra(EXTRA_PORTAL_CARD) }, ::finish, viewModel)
                }
            }
        }
        setContentView(FrameLayout(this).apply {
            id = R.id.portal_card_container
            addView(cards)
        })
        // The cards stay under an open tool's screen, hidden while it shows.
        supportFragmentManager.addOnBackStackChangedListener { cards.isVisible = supportFragmentManager.backStackEntryCount == 0 }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) { viewModel.openRequests.collect { open(it.card) } }
        }
    }

    /** The tools with a screen in the app and the footer's page; the other tools open nothing. */
    private fun open(card: SaferGamblingCard?) {
        val screen: Fragment = when (card) {
            SaferGamblingCard.TimeOut ->
                if (FeatureFlag.getInstance().isEnabled("AD_8874_CONVERT_TIMEOUT_FRAGMENT_TO_COMPOSE")) TimeOutComposeFragment()
                else TimeOutFragment.newInstance()
            SaferGamblingCard.LossLimits -> ObbeVikFragment()
            SaferGamblingCard.StakeLimits -> StakeAndObbeVikFragment()
            SaferGamblingCard.SelfExclusion -> SelfExclusionFragment()
            SaferGamblingCard.RealityCheck -> RealityCheckFragment.newInstance()
            null -> { moreHelp = true; return }
            else -> return
        }
        supportFragmentManager.beginTransaction().replace(R.id.portal_card_container, screen).addToBackStack(null).commit()
    }

    /** Opens the portal at the tool a safer-gambling call to action names. */
    class CtaProcessor(private val app: AppContext) : cta.CtaProcessor {
        override val ctaClass = SaferGamblingCta::class

        override fun process(cta: Cta) {
            val card = when (cta) {
                is SaferGamblingCta.ObreVo -> cta.section
                is SaferGamblingCta.OpenCard -> cta.card.route ?: cta.card.name
                else -> return
            }
            // Started from the app context, so it needs NEW_TASK.
            app.startActivity(
                Intent(app, PortalCardActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(EXTRA_PORTAL_CARD, card),
            )
        }
    }

    companion object {
        const val EXTRA_PORTAL_CARD = "portalCard"
    }
}
