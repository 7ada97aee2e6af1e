package obrevo.di

import com.evdavio.feature.obrevo.ui.views.fragments.TimeOutBannerFragment

/** Injects the time-out banner and its page. */
interface TimeOutBannerComponent {
    fun injectTimeOutBanner(timeOutBannerFragment: TimeOutBannerFragment)
    fun injectTimeOutBannerPart(bannerPage: TimeOutBannerFragment.BannerPage)
}
