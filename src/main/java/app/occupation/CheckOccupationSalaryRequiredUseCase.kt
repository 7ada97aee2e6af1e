package app.occupation

import com.evdavio.feature.account.domain.data.repository.OccupationSalaryRepository
import javax.inject.Inject

/** Asks whether a new account must go on to the occupation-and-salary step; callers read [repository]. */
class CheckOccupationSalaryRequiredUseCase @Inject constructor(val repository: OccupationSalaryRepository)
