package occupationoptions

import com.evdavio.apiclient.data.models.account.kyc.Occupation
import com.evdavio.apiclient.data.models.account.kyc.Salary

/** The occupation and salary choices the identity check's occupation step offers: the occupations and the salary bands. */
class OccupationOption(
    val occupations: List<Occupation> = emptyList(),
    val salaries: List<Salary> = emptyList(),
)
