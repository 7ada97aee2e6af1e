package signup

import com.evdavio.apiclient.data.services.account.AuthenticationOauthApiService
import fraud.FraudChecker

/** The tracking model that the sign-up's repository is handed (providers3/BetsAndSignUpFactory). No built code reads it yet. */
class BuildTrackingModel

/** The sign-up's repository over the OAuth [service], as providers3/BetsAndSignUpFactory builds it. No built code reads it yet. */
class SignUpRepository(
    val service: AuthenticationOauthApiService,
    val buildTrackingModel: BuildTrackingModel,
    val fraudChecker: FraudChecker,
)
