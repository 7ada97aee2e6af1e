/*
 * Runs as a no-argument function reference whose behaviour is chosen by kind. Kind 0 submits a
 * registration. It records the step count, moves the form past the last step, copies the
 * fragment's form data into a NewAccountModel and wraps it in a CreateAccountModel. It then shows
 * loading, attaches sign-up tracking, launches presenter.submitAccount in the presenter's scope
 * and hides the keyboard. Every path returns Unit.
 */
package app.registration

import androidx.paging.O_2
import com.evdavio.apiclient.data.models.account.CreateAccountModel
import com.evdavio.apiclient.data.models.account.NewAccountModel
import com.evdavio.apiclient.data.models.account.tracking.DeepLinkValueParser
import com.evdavio.core.api.Config
import com.evdavio.feature.auth.ui.views.fragments.RegistrationFragment
import coroutines.CoroutineLauncher
import dates.DateFormats
import keyboard.KeyboardUtils
import kotlin.jvm.internal.FunctionReferenceImpl
import logging.AppLogger
import scopes.PresenterScope
import tracking.Tracking
import java.util.Date

class SubmitRegistrationFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val fragment = receiver as RegistrationFragment

                // With no stepWizard the count is 0, so the max position becomes 1; with 4 steps
                // it becomes 5.
                fragment.stepsCount = fragment.stepWizard?.getRegistrationStepsCount(
                    fragment.registrationType()
                ) ?: 0

                fragment.formData.setMaxPositionReached(fragment.stepsCount + 1)

                val presenter = fragment.presenter()
                val accountModel = NewAccountModel().apply {
                    gender = fragment.formData.gender
                    firstName = fragment.formData.firstName
                    lastName = fragment.formData.lastName
                    email = fragment.formData.email
                    // -1 marks an unset birth date, which is sent as null; any other value is
                    // treated as epoch milliseconds and formatted with the API date format.
                    dateOfBirth = if (fragment.formData.birthDate != -1L) {
                        DateFormats.apiDateFormat.format(Date(fragment.formData.birthDate))
                    } else {
                        null
                    }
                    mobile = fragment.formData.mobileNumber
                    countryId = fragment.formData.countryId
                    address1 = fragment.formData.address1
                    address2 = fragment.formData.address2
                    address3 = fragment.formData.address3
                    postCode = fragment.formData.postcode
                    address4 = fragment.formData.address4
                    countyId = fragment.formData.countyId
                    stateId = fragment.formData.stateId
                    username = fragment.formData.username
                    password = fragment.formData.password
                    currencyId = fragment.formData.currencyId
                    depositLimitAmount = fragment.formData.depositLimitAmount
                    depositLimitPeriod = fragment.formData.depositLimitPeriodId
                    // The security question id is sent only when the required fields include
                    // SecurityQuestion, while the answer is sent in every case.
                    securityQuestionId = if ("SecurityQuestion" in fragment.requiredFields) {
                        fragment.formData.securityQuestion
                    } else {
                        null
                    }
                    securityAnswer = fragment.formData.securityQuestionAnswer
                    // Consent flags are sent as the strings "true" or "false", and inbox consent
                    // is always "true".
                    sendEmail = fragment.formData.isSendPromosEmail.toString()
                    sendPhone = fragment.formData.isSendPromosPhone.toString()
                    sendSms = fragment.formData.isSendPromosSms.toString()
                    sendMail = fragment.formData.isSendPromosMail.toString()
                    sendSocialMedia = fragment.formData.isSendPromosSocialMedia.toString()
                    sendInbox = "true"
                    identityCardNumber = fragment.formData.identityCardNumber
                    maidenName = fragment.formData.maidenName
                    // A null nationality stays null rather than becoming the string "null".
                    nationalityId = fragment.formData.nationalityId?.toString()
                    placeOfBirth = fragment.formData.placeOfBirth
                    locale = Config.clientData.apiLanguage
                    ioBB = fragment.presenter().ioBB
                    // Product comes from the hosting activity's intent extra and is null when the
                    // fragment has no activity or the extra is absent.
                    product = fragment.activity?.intent?.getStringExtra("product")
                    // btagid is set only when an attribution track exists. It is read from the
                    // parsed deep_link_value parameter, and a non-String parameter reaches the
                    // parser as null.
                    fragment.attributionTrack?.let { track ->
                        btagid = DeepLinkValueParser.parseDeepLinkValueParameter(
                            track.parameters["deep_link_value"] as? String
                        )["btagid"] as String?
                    }
                    termsConditionsVersion = fragment.formData.termsConditionsVersion
                    authenticationId = fragment.formData.authenticationId
                    forgeryStateId = fragment.formData.forgeryStateId
                }
                val createAccountModel = CreateAccountModel(accountModel)

                // Loading is shown before tracking. A tracking failure is only logged, and the
                // account is still submitted without the tracking assignment.
                presenter.view?.showLoading()
                try {
                    createAccountModel.account.tracking = presenter.tracker.track(
                        Tracking.Event.SIGN_UP
                    )
                } catch (e: Exception) {
                    AppLogger.logger.errorFormatted(
                        e,
                        "Adding the tracking to user registration failed due to %s",
                        e.message
                    )
                }
                // The keyboard is hidden right after the launch, without waiting for submitAccount
                // to finish.
                CoroutineLauncher.launch(PresenterScope.from(presenter), null, null, {
                    presenter.submitAccount(createAccountModel)
                }, 3)

                KeyboardUtils.hideKeyboard(fragment)
            }
            else -> {
                (receiver as O_2).d.a(false)
            }
        }
        return Unit
    }
}
