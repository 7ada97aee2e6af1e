package sportshome

import com.evdavio.apiclient.data.models.common.OutcomeBaseModel

/** Gives the sports home's outcomes their shown form. */
fun interface SportsHomeOutcomeMapper {
    fun mapOutcome(outcome: OutcomeBaseModel): OutcomeBaseModel
}
