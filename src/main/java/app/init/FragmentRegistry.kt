/*
 * Maps each of seven fragment classes to a dispatching-function instance chosen by its variant
 * number, and exposes the map's keys as a set.
 */
package app.init

import androidx.fragment.app.Fragment
import app.contactus.SwitchFunction as CasinoFunctions
import app.navigation3.NavigationMapper as RenbeLorFunctions
import app.questionnaire.domain.MultiFunction as InPlayFunctions
import app.handlers.PointerInputBlock as OffersFunctions
import app.ixrerex.launcher.ResultMapper as VelderioFunctions
import com.evdavio.feature.betbuilderfixtures.ui.views.fragments.FixturesFragment
import com.evdavio.feature.casino.ui.mvi.category.CasinoCategoryFragment
import com.evdavio.feature.renbelor.zone.ui.presentation.RenbeLorFragment
import com.evdavio.feature.offers.ui.views.fragments.list.OfferListComposeFragment
import com.evdavio.feature.velderio.ui.sportshome.SportsHomeFragment
import com.evdavio.feature.velderio.ui.views.fragments.inplay.overview.OverviewFragment
import com.evdavio.feature.velderio.ui.views.fragments.streaming.VirtualSportsHeaderFragment
import kotlin.reflect.KClass

/**
 * Values are typed as Any, so a caller must cast one before invoking it; MultiMapper(0) and
 * MappingFunction(0) both return Section.DEFAULT whatever argument they get.
 */
object FragmentRegistry {
    // Fragment class -> the function registered for it.
    val fragmentMap: Map<KClass<out Fragment>, Any> = mapOf(
        SportsHomeFragment::class to VelderioFunctions(3),
        OverviewFragment::class to InPlayFunctions(2),
        VirtualSportsHeaderFragment::class to MultiMapper(0),
        OfferListComposeFragment::class to OffersFunctions(2),
        RenbeLorFragment::class to RenbeLorFunctions(1),
        FixturesFragment::class to MappingFunction(0),
        CasinoCategoryFragment::class to CasinoFunctions(1)
    )

    /**
     * mapOf keeps insertion order, so this set iterates in the order the entries are written
     * above.
     */
    val fragmentKeys: Set<KClass<out Fragment>> = fragmentMap.keys
}
