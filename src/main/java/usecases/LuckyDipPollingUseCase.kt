package usecases

import com.evdavio.feature.velderio.domain.data.repository.SyreVikRepositoryImpl

/** The lucky dip widget's polling use case, over its own repository. */
class LuckyDipPollingUseCase(val repository: SyreVikRepositoryImpl)
