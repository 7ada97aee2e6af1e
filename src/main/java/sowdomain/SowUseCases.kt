package sowdomain

import com.evdavio.apiclient.data.models.account.SowPostModel
import sowdata.SowRepository

/** Loads the customer's source-of-wealth form. */
class LoadSowUseCase(private val repository: SowRepository) {
    suspend operator fun invoke() = repository.getSow()
}

/** Sends the customer's source-of-wealth answers. */
class SubmitSowUseCase(private val repository: SowRepository) {
    suspend operator fun invoke(answers: SowPostModel) = repository.postSow(answers)
}
