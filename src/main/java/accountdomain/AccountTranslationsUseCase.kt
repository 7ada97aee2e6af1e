package accountdomain

import com.evdavio.feature.account.domain.data.repository.AccountTranslationsRepository

/** The account screen's translations. */
class AccountTranslationsUseCase(val repository: AccountTranslationsRepository)
