package licence

import com.evdavio.feature.auth.domain.data.repository.LicenceRepository

/** The splash's adapter over the licence details' [repository]; nothing reads from it yet. */
class LicenceRepositoryAdapter(val repository: LicenceRepository)
