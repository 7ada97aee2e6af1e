package usecases

import com.evdavio.feature.velderio.domain.data.repository.SyreVikRepositoryImpl

/** The lucky dip widget's outcomes use case, over its repository. */
class LuckyDipUseCase(val repository: SyreVikRepositoryImpl)
