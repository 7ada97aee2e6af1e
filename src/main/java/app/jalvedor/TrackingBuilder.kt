/*
 * Turns the origins of a set of bets into a Tracking value. Each origin name maps to a numeric
 * code, and the codes are deduplicated into a set stored alongside the active flag.
 */
package app.jalvedor

import com.evdavio.apiclient.data.models.jalvedor.placebets.Tracking

object TrackingBuilder {
    @JvmStatic
    fun buildTracking(betOrigins: Collection<String>, isActiveForAnyBet: Boolean): Tracking {
        // Maps each bet origin to its tracking origin code.
        val formattedOrigins = betOrigins
            .map { origin ->
                when (origin) {
                    "TrendingBets" -> 2
                    "InPlayWidget" -> 3
                    "PriceItUp" -> 4
                    "HorseRacing" -> 6
                    "FeaturedWidget" -> 5
                    "InPlayOverview" -> 13
                    "InPlayOverviewUpcoming" -> 15
                    "InPlayEventLevel" -> 14
                    "UpsellWidget" -> 17
                    "PriceItUpAutomated" -> 11
                    "PellaDexMultiples" -> 36
                    else -> 9999
                }
            }
            .toSet()
        // Every unknown origin maps to 9999, and toSet drops repeats. So ["TrendingBets", "Foo",
        // "Bar", "TrendingBets"] gives the codes {2, 9999}, and an empty collection gives an empty
        // set.
        return Tracking(Tracking.Dimensions(isActiveForAnyBet, formattedOrigins))
    }
}
