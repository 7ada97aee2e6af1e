package app.di

import apiresult.ApiResult
import com.evdavio.core.api.extensions.ErrorResponse
import com.evdavio.raf.v2.data.model.ReferralDetails
import di.ReferralComponent
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The inputs of the view models that Compose screens build for themselves (through
 * com.evdavio.core.di.component.DaggerViewModelComponentProvider); AppViewModelComponent holds them.
 */
interface ViewModelComponent : ReferralComponent {
    /** Loads a referral's rewards by its id. */
    val referralLoadDetails: suspend (String) -> ApiResult<ReferralDetails, ErrorResponse>

    /** Where view models run their loads. */
    val dispatchers: CoroutineDispatcher
}
