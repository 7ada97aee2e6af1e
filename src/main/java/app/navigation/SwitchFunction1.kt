/*
 * A single Function1 whose behaviour is picked by kind: setting up a navigation argument as a long
 * with a default, creating an index state, reading fields from API models, or parsing JSON through
 * the push-gateway history service.
 */
package app.navigation

import app.jalvedor.action.CodeListModifiers
import app.state.IndexState
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.evdavio.apiclient.data.models.account.kyc.OccupationAndSalaryStatusModel
import com.evdavio.apiclient.data.models.inplay.overview.MarketOutcomeModel
import com.evdavio.pgate.data.services.PushGatewayHistoryService
import org.json.JSONObject

public class SwitchFunction1(public val kind: Int) : Function1<Any?, Any?> {
  /**
   * Each branch casts p1 to the type it needs, so a wrong argument throws ClassCastException; kind
   * 0 returns Unit, and every kind outside 0 to 4 takes the last branch.
   */
  override fun invoke(p1: Any?): Any? = when (kind) {
      0 -> Unit.also {
      val builder = p1 as NavArgumentBuilder
      builder.type = NavType.LongType
      builder.defaultValue = 227L
    }
      1 -> {
      p1 as CodeListModifiers
      IndexState(0)
    }
      2 -> (p1 as MarketOutcomeModel).decimalPrice
      3 -> PushGatewayHistoryService.parseModel(p1 as JSONObject?)
      4 -> Unit.also {
      p1 as String
    }
      else -> (p1 as OccupationAndSalaryStatusModel).payload
  }
}
