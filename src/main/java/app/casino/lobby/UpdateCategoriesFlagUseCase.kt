package app.casino.lobby

import com.evdavio.feature.casino.domain.models.UpdateDataFromRemoteInput
import com.evdavio.feature.flags.FeatureFlag

import kotlin.jvm.functions.Function1

class UpdateCategoriesFlagUseCase(
    val updateLobbyCategoryUseCase: UpdateLobbyCategoryUseCase,
    val featureFlag: FeatureFlag
) : Function1<UpdateDataFromRemoteInput, io.reactivex.Completable> {

    /**
     * Categories are requested only while the flag is on. Otherwise the fixed io.reactivex.internal.operators.completable.CompletableEmpty.INSTANCE value is
     * returned and nothing is fetched.
     */
    override fun invoke(input: UpdateDataFromRemoteInput): io.reactivex.Completable {
        return if (featureFlag.isEnabled("AD_8915_CASINO_CATEGORIES_REQUEST"))
            updateLobbyCategoryUseCase(input)
        else
            io.reactivex.internal.operators.completable.CompletableEmpty.INSTANCE
    }
}
