/*
 * Launches the account, authentication, PIN, two-factor and referral screens by building Intents
 * and passing them to the AppContext. Every launch adds FLAG_ACTIVITY_NEW_TASK. Two methods,
 * sign-up and refer-a-friend, choose their target activity from a lazily resolved FeatureFlag,
 * which is the only state the class holds. The remaining methods differ only in the target, the
 * extras and any extra flags.
 */
package app.navigation2

import android.content.Intent
import android.net.Uri
import app.auth.cta.CallToAction.ConsentAction
import app.auth.cta.CallToAction.PinCallToAction
import app.auth.cta.CallToAction.PinSetupAlternateAction
import app.auth.mode.OpeningMode
import app.auth.step.NextStep
import app.init.AppContext
import app.navigation.AccountNavigation
import com.evdavio.feature.account.ui.presentation.activities.KYCOccupationSalaryActivity
import com.evdavio.feature.account.ui.presentation.activities.RegistrationAccountCreatedActivity
import com.evdavio.feature.auth.ui.activities.AuthenticationActivity
import com.evdavio.feature.auth.ui.activities.PinBlockActivity
import com.evdavio.feature.auth.ui.activities.PinSetupActivity
import com.evdavio.feature.auth.ui.activities.TwoFASettingsActivity
import com.evdavio.feature.flags.FeatureFlag
import com.evdavio.feature.referafriend.ui.ReferAFriendActivity
import com.evdavio.raf.v2.ui.ReferAFriendV2Activity
import com.evdavio.signup.ui.views.SignUpActivity

class AccountNavigator(val context: AppContext) : AccountNavigation {

    /**
     * Resolved on first access, so only openSignUp and openReferAFriend trigger the lookup, and
     * context.resolve must be able to supply FeatureFlag by then.
     */
    val featureFlag by lazy { context.resolve(FeatureFlag::class.java) }

    /**
     * This always opens in login mode with an empty OpeningMode.Login. nextStep goes into the
     * "next_step" extra even when it is null.
     */
    override fun openAuthentication(nextStep: NextStep?) {
        context.startActivity(
            Intent(context, AuthenticationActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("next_step", nextStep)
                .putExtra("ARG_OPENING_MODE", OpeningMode.Login(null, null, null))
        )
    }

    /**
     * With CLEAR_TOP, an existing instance in the task is brought forward and the activities above
     * it are finished, instead of a second copy being stacked.
     */
    override fun openKycOccupationSalary() {
        context.startActivity(
            Intent(context, KYCOccupationSalaryActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /**
     * The URL goes to whatever app handles ACTION_VIEW. Uri.parse does not validate it, and
     * startActivity throws ActivityNotFoundException if no app can handle the intent.
     */
    override fun openForgotPasswordUrl(forgotPasswordUrl: String) {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(forgotPasswordUrl)).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
            )
        )
    }

    override fun openSignUp(productCode: String?) {
        val enableNewSignUpFlag = featureFlag.isEnabled("AD_9784_NEW_SIGN_UP")

        // productCode is used only on the legacy branch; when the new sign-up flag is on it is
        // dropped.
        if (enableNewSignUpFlag) {
            context.startActivity(
                Intent(context, SignUpActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } else {
            context.startActivity(
                Intent(context, AuthenticationActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("product", productCode)
                    .putExtra("ARG_OPENING_MODE", OpeningMode.Registration)
            )
        }
    }

    override fun openRegistrationAccountCreated() {
        context.startActivity(
            Intent(context, RegistrationAccountCreatedActivity::class.java).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
            )
        )
    }

    override fun openTwoFactorSettings(cta: ConsentAction) {
        val intent = Intent(context, TwoFASettingsActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // For the PIN section, exactly one of the mobile number and the reset username is sent.
        // For example, totpMobileNumber "" or null sends only EXTRA_RESET_PASSWORD_USERNAME.
        if (cta.pinSection) {
            intent.putExtra("EXTRA_PIN_SECTION", true)
            cta.totpMobileNumber?.takeIf { it.isNotEmpty() }?.let {
                intent.putExtra("EXTRA_TOTP_MOBILE_NUMBER", it)
            }
            if (cta.totpMobileNumber.isNullOrEmpty()) intent.putExtra(
                "EXTRA_RESET_PASSWORD_USERNAME",
                cta.resetPasswordUsername
            )
        } else {
            // The section is sent as its enum ordinal, so the receiver must map the Int back using
            // the same enum order.
            intent.putExtra("EXTRA_TWO_FACTOR_SECTION", cta.twoFactorSection.ordinal)
        }
        context.startActivity(intent)
    }

    override fun openReferAFriend() {
        // The same flags apply whichever referral activity the flag selects.
        val activityClass =
            if (featureFlag.isEnabled("AD_8666_RAF_V2")) ReferAFriendV2Activity::class.java else ReferAFriendActivity::class.java
        context.startActivity(
            Intent(context, activityClass)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    override fun openPinBlock() {
        // PinBlockActivity builds its own intent; this call only adds the task flag.
        context.startActivity(PinBlockActivity.intent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    override fun openPinSetup(cta: PinCallToAction) {
        context.startActivity(PinSetupActivity.intent(context, cta).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    override fun openPinSetupAlternate(cta: PinSetupAlternateAction) {
        // This launches the same PinSetupActivity as openPinSetup; the cta type selects which
        // intent factory overload runs.
        context.startActivity(PinSetupActivity.intent(context, cta).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
