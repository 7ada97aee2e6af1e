package sportshome

import com.evdavio.feature.velderio.domain.sportshome.SportsHomeModel

/** Takes the sports home's answer: keeps it as [sportsHomeModel], maps its outcomes, has [presenter] show it. */
class SportsHomeResultHandler(val outcomeMapper: SportsHomeOutcomeMapper, val presenter: SportsHomePresenter?) {
    var sportsHomeModel = SportsHomeModel()
}
