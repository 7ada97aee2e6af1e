package accountusecases

import kotlinx.coroutines.flow.Flow

/** The number of identity checks (KYC strategies) the account still has open, as it changes. */
interface FlowAccountHasKycStrategies {
    operator fun invoke(): Flow<Int>
}
