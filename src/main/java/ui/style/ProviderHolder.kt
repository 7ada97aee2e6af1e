package ui.style

import C0.ProvidableLocal
import Oj.DefaultFactories
import Ul.DefaultValueFactories

object ProviderHolder {
    /**
     * Each local is created once with this object and shared by every reader.
     */
    val firstProvider = ProvidableLocal(DefaultFactories(5))
    val secondProvider = ProvidableLocal(DefaultValueFactories(1))
}
