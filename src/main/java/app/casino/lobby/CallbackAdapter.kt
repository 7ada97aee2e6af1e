/*
 * Routes several unrelated callbacks through one object: `target` holds what the chosen entry
 * point needs and is cast on every call, so a wrong pairing throws ClassCastException.
 * `apply(Any?)` maps a game response for GameLinkLoader or forwards to a function target.
 * `onActivityResult` turns a permission result into a SplashActivity call. The transformer `apply`
 * feeds category actions through a processor holder, and `w4` reacts to a DROP_IN_EVENT_TYPE
 * bundle before passing the bundle on.
 */
package app.casino.lobby

import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import app.casino.processors.PublishedActionsSelector
import com.evdavio.apiclient.data.models.casino.FtpGameResponseModel
import com.evdavio.feature.casino.ui.mvi.category.CasinoCategoryAction
import com.evdavio.feature.casino.ui.mvi.category.CasinoCategoryActionProcessorHolder
import com.evdavio.feature.splash.domain.models.UserLocationResolution
import com.evdavio.feature.splash.ui.view.activities.SplashActivity
import com.braintreepayments.api.t0_2
import com.braintreepayments.api.u0_2
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.functions.Function

// Shared callback class; `variant` selects which behaviour `apply` runs.
class CallbackAdapter(val target: Any?, val variant: Int) :
    Function<Any?, Any?>,
    S2.j_2.a_2<Any?>,
    ObservableTransformer<CasinoCategoryAction, Any?>,
    androidx.fragment.app.F_2,
    ActivityResultCallback<Map<String, Boolean>> {

    /**
     * Variant 0 is the mapper GameLinkLoader.finish builds, and turns an FtpGameResponseModel into
     * the loader's output model; every other variant calls target as a one-argument function and
     * returns its result.
     */
    override fun apply(o: Any?): Any? = when (variant) {
        0 -> (target as GameLinkLoader).outputMapper.transform(o as FtpGameResponseModel)
        2 -> (target as (Any?) -> Any?).invoke(o)
        6 -> (target as (Any?) -> Any?).invoke(o)
        else -> (target as (Any?) -> Any?).invoke(o)
    }

    override fun onActivityResult(permissionGrantMap: Map<String, Boolean>) {
        val activity = target as SplashActivity
        // An empty map skips the loop and counts as checked. The first denied entry, such as
        // {fine=true, coarse=false}, reports PERMISSIONS_MISSING and returns before
        // onPermissionsChecked can run.
        if (!permissionGrantMap.isEmpty()) {
            for (entry in permissionGrantMap.entries) {
                if (!entry.value) {
                    activity.onUserLocationResolution(UserLocationResolution.PERMISSIONS_MISSING.ordinal)
                    return
                }
            }
        }
        activity.viewModel.onPermissionsChecked()
    }

    override fun apply(actions: Observable<CasinoCategoryAction>): ObservableSource<Any?> {
        val holder = target as CasinoCategoryActionProcessorHolder
        // holder.mapActions expands each action, and publish with a selector shares that single
        // upstream among everything PublishedActionsSelector subscribes to.
        return actions
            .flatMap(holder::mapActions)
            .publish(PublishedActionsSelector(holder, 2))
    }

    override fun invoke(listener: Any?) {
        (listener as P2.w_2.c_2).j((target as androidx.media3.exoplayer.e).N)
    }

    override fun w4(bundle: Bundle, requestKey: String) {
        val fragment = target as com.braintreepayments.api.u_2
        bundle.classLoader = t0_2::class.java.classLoader
        // A missing DROP_IN_EVENT_TYPE throws at the `!!`, and a name with no matching u0_2
        // constant makes valueOf throw. Only ordinals 3 and 6 touch the pager, and only when
        // host.a is non-null; every ordinal reaches the forwarding step below.
        val ordinal = u0_2.valueOf(bundle.getString("DROP_IN_EVENT_TYPE")!!).ordinal
        if (ordinal != 3) {
            if (ordinal == 6) {
                val host = fragment.e
                val pagerFragment = host.a
                if (pagerFragment != null) {
                    val pager = pagerFragment.a
                    val layoutParams = pager.layoutParams
                    pager.measure(layoutParams.width, layoutParams.height)
                    val measuredHeight = pager.measuredHeight
                    val updatedParams = pager.layoutParams
                    updatedParams.height = measuredHeight
                    pager.layoutParams = updatedParams
                    host.a.view?.requestLayout()
                    val screens = host.c
                    (screens.a as ArrayList<Any?>).add(com.braintreepayments.api.B_2.VAULT_MANAGER)
                    host.f.notifyDataSetChanged()
                    host.b.a(pager, 1, null)
                }
            }
        } else {
            val host = fragment.e
            val pagerFragment = host.a
            if (pagerFragment != null) {
                val pager = pagerFragment.a
                host.b.a(pager, 0, com.braintreepayments.api.v_2(host, pager))
            }
        }
        // parentFragmentManager throws when the fragment is not attached, so the bundle is passed
        // on only while isAdded is true.
        if (fragment.isAdded) {
            fragment.parentFragmentManager.D0(bundle, "DROP_IN_EVENT_REQUEST_KEY")
        }
    }
}
