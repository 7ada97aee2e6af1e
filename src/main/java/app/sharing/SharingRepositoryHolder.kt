/*
 * The @Inject constructor lets the injector build this holder around a SharingRepository, which is
 * exposed unchanged.
 */
package app.sharing

import sharingdata.SharingRepository
import javax.inject.Inject

class SharingRepositoryHolder @Inject constructor(
    val repository: SharingRepository
)
