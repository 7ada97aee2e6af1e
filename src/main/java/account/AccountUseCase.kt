package account

import com.evdavio.feature.auth.domain.data.repository.AccountRepository
import com.evdavio.feature.oddconverter.domain.OddsConverter
import preferences.PreferencesRepository

/** The account's use case over its [repository], the [oddsConverter] and the user's [preferences]. */
class AccountUseCase(
    val repository: AccountRepository,
    val oddsConverter: OddsConverter,
    val preferences: PreferencesRepository,
)
