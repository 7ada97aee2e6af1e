package app.casino.lobby

import com.evdavio.feature.casino.domain.models.UpdateDataFromRemoteInput
import com.evdavio.feature.flags.FeatureFlag

import kotlin.jvm.functions.Function1

class UpdateCategoriesFlagUseCase(
    val updateLobbyCategoryUseCase: UpdateLobbyCategoryUseCase,
    val featureFlag: FeatureFlag
) : Function1<UpdateDataFromRemoteInput, ou.b_2> {

    /**
     * Categories are requested only while the flag is on. Otherwise the fixed xu.a_2.a value is
     * returned and nothing is fetched.
     */
    override fun invoke(input: UpdateDataFromRemoteInput): ou.b_2 {
        return if (featureFlag.isEnabled("AD_8915_CASINO_CATEGORIES_REQUEST"))
            updateLobbyCategoryUseCase(input)
        else
            xu.a_2.a
    }
}
