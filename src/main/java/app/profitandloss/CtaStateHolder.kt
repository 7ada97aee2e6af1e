package app.profitandloss

import androidx.lifecycle.MutableLiveData
import ctamodel.Cta

/** Holds the screen's call-to-action [state]; null until there is one. */
class CtaStateHolder {
    val state = MutableLiveData<CtaState?>()

    /** The call to action the screen's button leads to, if any. */
    data class CtaState(val ctaModel: Cta?)
}
