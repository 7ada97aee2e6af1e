/*
 * Turns a RenbeLorCta.Navigate into an activity launch. The screen and zone ordinals select a
 * PrizeScreen and a ZoneType, which are packed into a ZoneParams extra. The target activity class
 * is loaded by name from RenbeLorNavigation and started from its context.
 */
package renbelor

import android.content.Intent
import com.evdavio.core.navigation.model.RenbeLorCta
import crackthecodezone.PrizeScreen
import crackthecodezone.ZoneParams
import crackthecodezone.ZoneType
import cta.CtaProcessor
import ctamodel.Cta
import kotlin.reflect.KClass

class RenbeLorCtaHandler(private val renbeLorNavigation: RenbeLorNavigation) : CtaProcessor {
    override val ctaClass: KClass<RenbeLorCta> = RenbeLorCta::class

    /**
     * Only Navigate CTAs do anything; every other RenbeLorCta is ignored.
     */
    override fun process(cta: Cta) {
        if (cta is RenbeLorCta.Navigate) {
            // Mapping goes by ordinal position, so reordering the source enum changes which
            // PrizeScreen opens, and any ordinal above 2 throws.
            val prizeScreen = when (cta.screen.ordinal) {
                0 -> PrizeScreen.TorsaVik
                1 -> PrizeScreen.FinalPrize
                2 -> PrizeScreen.MyCodes
                else -> throw NoWhenBranchMatchedException()
            }
            // Same ordinal rule for zones: 0 and 1 are mapped, and anything higher throws.
            val zoneType = when (cta.zone.ordinal) {
                0 -> ZoneType.RenbeLor
                1 -> ZoneType.Raffle
                else -> throw NoWhenBranchMatchedException()
            }
            val zoneParams = ZoneParams(prizeScreen, zoneType)
            val appContext = renbeLorNavigation.appContext
            // Class.forName throws ClassNotFoundException if the stored name matches no class.
            // NEW_TASK allows starting from a non-activity context, and CLEAR_TOP drops activities
            // above an existing instance. productPage is RENBELOR for the RenbeLor zone and RAFFLE
            // otherwise.
            val intent = Intent(appContext, Class.forName(renbeLorNavigation.activityClassName))
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(
                    "productPage", if (zoneType == ZoneType.RenbeLor) "RENBELOR"
                    else "RAFFLE"
                )
                .putExtra("CRACK_THE_CODE", zoneParams)
            appContext.startActivity(intent)
        }
    }
}
