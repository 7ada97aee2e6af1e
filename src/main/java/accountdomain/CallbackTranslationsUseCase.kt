package accountdomain

import com.evdavio.feature.account.domain.data.repository.AccountTranslationsRepository

/** The call-back form's translations, from the account translations. */
class CallbackTranslationsUseCase(val repository: AccountTranslationsRepository)
