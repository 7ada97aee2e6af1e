/*
 * Dispatches on kind to one of three two-argument operations, casting both arguments unchecked to
 * the types each branch expects. Kind 0 is the Koin definition that ModuleLambda(0) registers for
 * the EventApi singleton: Koin passes the resolving Scope first, and this branch ignores the
 * second argument. Kind 1 rebuilds the components of a ComponentUpdate from a list of
 * ComponentItem, producing BraraTroUiState entries for BraraTro items and day-grouped
 * EventOverviewUiState entries for Overview items. Every other kind delegates to
 * PellaDexTemplateTranslationImpl.translateTemplate with two strings.
 */
package app.velderio.di2

import com.evdavio.feature.velderio.components.domain.api.EventApi
import com.evdavio.feature.velderio.domain.data.services.pelladex.PellaDexTemplateTranslationImpl
import app.betting.Market
import outcomes.OutcomesTemplate
import app.betting.Outcome
import velderio.overview.models.BraraTro
import velderio.overview.models.ComponentItem
import velderio.overview.models.Overview
import retrofit2.Retrofit
import org.koin.core.scope.Scope
import app.braratro.ui.BraraTroUiState
import app.braratro.ui.EventOverviewUiState
import app.braratro.ui.EventState
import update.ComponentUpdate
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Two-argument function whose behaviour is selected by [kind].
 */
class ComponentLambda(val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = first as Scope
                // Resolves the Retrofit instance from the same scope with no qualifier, so a
                // Retrofit definition must be registered before the first EventApi request.
                return scope.get<Retrofit>(Retrofit::class, null, null).create(EventApi::class.java)
            }

            1 -> {
                val old = first as ComponentUpdate
                // The element type of this cast is unchecked, so an element of a different type
                // only fails at the later when on the component.
                val components = second as List<ComponentItem>
                // A BraraTro yields one item per event, and an Overview yields one item per day
                // group. All results are concatenated in component order.
                val updated = components.flatMap { component ->
                    when (component) {
                        is BraraTro -> {
                            // Markets are flattened into one outcome list and null outcomes are
                            // dropped; for example, markets [a, null] and [b] give [a, b].
                            component.events.map { event ->
                                BraraTroUiState(
                                    event.id,
                                    event.desc,
                                    event.time,
                                    ArrayList(event.outcomes.markets.flatMap { market ->
                                        market.outcomes.map { outcome ->
                                            if (outcome == null) null
                                            else Outcome(outcome.text, outcome.supportText, legs = outcome.legDescriptions)
                                        }.filterNotNull()
                                    }),
                                )
                            }
                        }

                        is Overview -> {
                            // Every group uses the horizontal layout, whatever
                            // component.outcomeLayout holds.
                            val layout = OutcomesTemplate.Orientation.Horizontal
                            val now = System.currentTimeMillis()
                            // Group keys and the today and tomorrow labels come from this one
                            // pattern, so plain string equality at the title step matches a
                            // calendar day.
                            val format: DateFormat = SimpleDateFormat("EEE d MMM", Locale.getDefault())
                            val todayCalendar = Calendar.getInstance()
                            todayCalendar.timeInMillis = System.currentTimeMillis()
                            val today = format.format(todayCalendar.time)
                            val tomorrowCalendar = Calendar.getInstance()
                            tomorrowCalendar.timeInMillis = now
                            // Adding to DAY_OF_YEAR lets Calendar roll over month and year ends.
                            tomorrowCalendar.add(Calendar.DAY_OF_YEAR, 1)
                            val tomorrow = format.format(tomorrowCalendar.time)
                            // The title step matches this key as a literal, so the two strings
                            // must stay equal.
                            val inPlayKey = "in-play-date"
                            // Events are grouped by day; in-play events share their own group.
                            val grouped = component.events.groupBy { event ->
                                if (event.inPlay) inPlayKey else format.format(Date(event.time))
                            }
                            // groupBy keeps first-appearance order, so events ordered [Mon,
                            // in-play, Mon] give groups Mon (2 events), then in-play (1 event).
                            grouped.map { (key, events) ->
                                val title = when (key) {
                                    "in-play-date" -> "In-Play"
                                    // Keys that match neither today nor tomorrow keep the
                                    // formatted date string as their title.
                                    today -> "Today"
                                    tomorrow -> "Tomorrow"
                                    else -> key
                                }
                                EventOverviewUiState(
                                    key,
                                    title,
                                    component.outcomeHeaders,
                                    ArrayList(events.map { event ->
                                        val outcomes = event.outcomes
                                        // Unlike the BraraTro path, null outcomes stay as null
                                        // entries, so each Market keeps the same length as its
                                        // source market.
                                        val markets = outcomes.markets.map { market ->
                                            Market(
                                                ArrayList(market.outcomes.map { outcome ->
                                                    if (outcome == null) null
                                                    else Outcome(outcome.text, outcome.supportText, legs = outcome.legDescriptions)
                                                })
                                            )
                                        }
                                        // Both known outcome layouts are shown horizontally.
                                        when (component.outcomeLayout.ordinal) {
                                            // Ordinals 0 and 1 both continue to the horizontal
                                            // layout; any other ordinal throws
                                            // NoWhenBranchMatchedException and aborts the whole
                                            // update.
                                            0, 1 -> Unit
                                            else -> throw NoWhenBranchMatchedException()
                                        }
                                        EventState(
                                            event.id,
                                            event.opponentADesc,
                                            event.opponentBDesc,
                                            OutcomesTemplate(markets, outcomes.title, outcomes.subtitle, layout),
                                        )
                                    }),
                                )
                            }
                        }
                    }
                }
                // copy replaces only components and keeps every other property of old.
                return old.copy(components = updated)
            }

            else -> {
                // Reached for every kind other than 0 and 1; both arguments must be strings.
                return PellaDexTemplateTranslationImpl.translateTemplate(first as String, second as String)
            }
        }
    }
}
