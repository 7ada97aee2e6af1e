package obrevo.di

import com.evdavio.feature.obrevo.ui.views.fragments.TimeOutFragment

/** Injects the safer-gambling screens' shared parts (here the time-out screen's contact-us part). */
interface ObreVoFragmentInjector {
    fun injectTimeOutContactUs(contactUs: TimeOutFragment.ContactUs)
}
