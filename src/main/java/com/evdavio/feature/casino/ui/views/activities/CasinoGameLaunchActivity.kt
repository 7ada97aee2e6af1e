package com.evdavio.feature.casino.ui.views.activities

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.init.AppContext
import binding.ViewBinding
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.analytics.trackingtools.attribution.AttributionTrack
import com.evdavio.feature.casino.ui.CasinoGameLaunchPresenter
import com.evdavio.feature.casino.ui.CasinoGameLaunchViewModel
import com.evdavio.feature.casino.ui.helpers.CasinoGameLaunchWebViewClient
import com.evdavio.feature.casino.ui.helpers.CasinoUrlHelper
import ctamodel.Cta
import databinding.GameLaunchBinding

/**
 * Plays a casino game: its page ([EXTRA_URL]) in a web view. Each resource the page loads is matched
 * against [CasinoUrlHelper]'s navigation callbacks, which take the player out of the game to the screen
 * a link names.
 */
class CasinoGameLaunchActivity : AppCompatActivity() {
    lateinit var binding: ViewBinding
    lateinit var casinoWebView: WebView

    /** Launches the screen's game sessions. */
    val viewModel: CasinoGameLaunchViewModel by viewModels()

    private val presenterLazy = lazy { CasinoGameLaunchPresenter(viewModel, gameId) }

    /** Launches the screen's game in its own scope, which closes with the screen. */
    val presenter: CasinoGameLaunchPresenter by presenterLazy

    private val deps get() = (application as AppContext).getDeps()
    val accountManager: AccountManagerProxy get() = deps.appComponent.accountManagerProxy()
    val attributionTrack: AttributionTrack get() = deps.attributionTrack()

    val gameId: String get() = intent.getStringExtra(EXTRA_GAME_ID).orEmpty()
    val sessionId: String get() = intent.getStringExtra(EXTRA_SESSION_ID).orEmpty()

    /** Where in the app the game was launched from, as the analytics report it. */
    val location: String get() = intent.getStringExtra(EXTRA_LOCATION).orEmpty()

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val gameBinding = GameLaunchBinding.inflate(layoutInflater)
        binding = gameBinding
        setContentView(gameBinding.root)
        casinoWebView = gameBinding.casinoWebView
        casinoWebView.settings.javaScriptEnabled = true
        casinoWebView.settings.domStorageEnabled = true
        casinoWebView.webViewClient = CasinoGameLaunchWebViewClient(this, CasinoUrlHelper(this, sessionId))
        casinoWebView.loadUrl(intent.getStringExtra(EXTRA_URL).orEmpty())
    }

    override fun onDestroy() {
        if (presenterLazy.isInitialized()) presenter.closeScope()
        super.onDestroy()
    }

    /** Leaves the game for the screen [cta] opens. */
    fun leaveFor(cta: Cta) {
        deps.appComponent.ctaNavigator().navigate(cta)
        finish()
    }

    /** Opens game [id] again through the game launcher, in place of this one. */
    fun relaunch(id: Long) {
        deps.gameLauncherProvider.get().launch(id)
        finish()
    }

    companion object {
        const val EXTRA_GAME_ID = "game_id"
        const val EXTRA_URL = "game_url"
        const val EXTRA_LOCATION = "location"
        const val EXTRA_SESSION_ID = "session_id"
    }
}
