/*
 * Filters the countries list against the text in query and exposes the result as
 * filteredCountries. PrefixFilterFlow turns each query value into an ordered list of predicates,
 * and combine passes that list, with the latest countries, to filterCountries. There each
 * predicate selects and sorts its own group, the groups are joined in predicate order, and later
 * repeats of a country code are dropped, so matches of an earlier predicate rank first. Both
 * sources are state flows, so a new query or a new country list recomputes the result.
 */
package app.lambdas

import androidx.lifecycle.ViewModel
import com.lamudi.phonefield.Country
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import utils.CountryFormatter

class MobileNumberPrefixViewModel @Inject constructor() : ViewModel() {

    /**
     * Starts empty, so filteredCountries yields an empty list until countries are set.
     */
    val countries = MutableStateFlow<List<Country>>(emptyList())
    val query = MutableStateFlow("")

    val filteredCountries: Flow<List<Country>> =
        combine(PrefixFilterFlow(query, this), countries, ::filterCountries)

    // Applies each predicate in turn, sorts each match group and drops repeated country codes.
    private fun filterCountries(
        predicates: List<(Country) -> Boolean>,
        data: List<Country>,
    ): List<Country> {
        // For the query "34", countries whose phone contains "34" come first, then those whose
        // phone is contained in "34", such as "3". Each group is sorted by formatted name.
        val filteredList = predicates
            .flatMap { filterPredicate ->
                data.filter {
                    filterPredicate.invoke(it)
                }.sortedWith(CountryComparator())
            }
        val hashSet = HashSet<String>()
        val list = ArrayList<Country>()
        filteredList.forEach {
            // HashSet.add returns false for a code already seen, so only the first occurrence is
            // kept.
            if (hashSet.add(it.code)) {
                list.add(it)
            }
        }
        return list
    }

    class PrefixFilterFlow(
        private val source: MutableStateFlow<String>,
        private val viewModel: MobileNumberPrefixViewModel
    ) : Flow<List<(Country) -> Boolean>> {

        override suspend fun collect(collector: FlowCollector<List<(Country) -> Boolean>>) {
            source.collect(PrefixFilterCollector(collector, viewModel))
        }

        class PrefixFilterCollector<T>(
            private val collector: FlowCollector<List<(Country) -> Boolean>>,
            private val viewModel: MobileNumberPrefixViewModel
        ) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                val filterPredicate = value as CharSequence

                val actions = when {
                    // An empty query keeps every country.
                    filterPredicate.isEmpty() ->
                        listOf({ country: Country ->
                            true
                        })
                    // For all-digit queries, a phone that contains the query ranks before a phone
                    // that the query contains.
                    filterPredicate.all { it.isDigit() } ->
                        listOf({ country: Country ->
                            country.phone.contains(filterPredicate)
                        }, { country: Country ->
                            filterPredicate.contains(country.phone)
                        })
                    // Digits mixed with letters, or any symbol other than a space, match nothing.
                    filterPredicate.any { !it.isLetter() && it != ' ' } ->
                        listOf({ country: Country ->
                            false
                        })
                    else -> listOf({ country: Country ->
                        filterPredicate.contains(
                            CountryFormatter.format(country),
                            ignoreCase = true
                        )
                    }, { country: Country ->
                        val formatted: String = CountryFormatter.format(country)
                        formatted.contains(filterPredicate, ignoreCase = true)
                    })
                }

                // Emits one predicate list for each query value.
                collector.emit(actions)
            }
        }
    }
}
