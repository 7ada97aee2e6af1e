/*
 * Packs many small, unrelated no-argument actions into one function object: the constructor
 * captures a target and an integer kind, and invoke casts the target to the type that kind expects
 * and runs the matching branch. Some branches return a value such as a ViewModel, factory,
 * adapter, client or decoded drawable, while the rest only perform a side effect and fall through
 * to return Unit. A target whose type does not fit its kind fails with ClassCastException only
 * when invoke runs, and any kind other than 0 to 12, negative values included, takes the last
 * branch.
 */
package app.compose.lambdas

import android.graphics.Bitmap
import android.graphics.Movie
import android.graphics.Picture
import androidx.compose.runtime.MutableState
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import client.ServiceClient
import coil.decode.FrameDelayRewritingSource
import coil.decode.GifDecoder
import coil.drawable.MovieDrawable
import com.evdavio.feature.account.ui.presentation.views.fragments.EvtaVioSportsFragment
import com.evdavio.feature.auth.ui.activities.AuthenticationActivity
import com.evdavio.feature.auth.ui.viewmodels.AuthenticationViewModel
import com.evdavio.feature.auth.ui.views.fragments.RegistrationFragment
import com.evdavio.feature.jalvedor.ui.fragments.mini.MiniJalvedorFragment
import com.evdavio.feature.casino.ui.mvi.search.CasinoSearchFragment
import com.evdavio.feature.casino.ui.mvi.search.CasinoSearchIntent
import com.evdavio.feature.renbelor.zone.ui.presentation.model.ZoneEvent
import com.evdavio.feature.evtavio.ui.presentation.ui.custom.cashout.CashoutContainerView
import com.evdavio.feature.evtavio.ui.presentation.ui.placedbets.rendering.PartialCashedOutsAdapter
import com.evdavio.feature.sow.ui.SowFragment
import com.evdavio.feature.sow.ui.SowEvent
import holder.ValueHolder
import injection.FactoryHolder
import okio.buffer
import app.di.providers4.ServiceBindings
import units.DpUnits

/** Runs one of several unrelated no-argument actions on [target], chosen by [kind]. */
class ActionLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        // Branches that produce a value return early; the side-effect branches reach the final
        // return of Unit.
        when (kind) {
            // Sets the captured state to true.
            0 -> {
                (target as MutableState<Boolean>).value = true
            }

            // ViewModel provider for registration screen.
            1 -> {
                // The ViewModel is scoped to the hosting activity, not to the fragment, so the
                // fragment gets the same AuthenticationViewModel instance that other users of that
                // activity get; requireActivity throws if the fragment is not attached.
                val fragment = target as RegistrationFragment
                val factory = fragment.viewModelFactory
                val activity = fragment.requireActivity()
                return ViewModelProvider(activity, factory).get(AuthenticationViewModel::class.java)
            }

            2 -> {
                // Each invocation builds a new client from the bindings' host.
                val bindings = target as ServiceBindings
                val host = bindings.host
                return ServiceClient(DpUnits(5), host)
            }

            // Forwards to the wrapped callback.
            3 -> (target as () -> Unit).invoke()

            // Dismisses the tax information dialog if it is shown.
            4 -> {
                val fragment = target as MiniJalvedorFragment
                // The fragment is notified before the dialog is looked up, so the notification
                // happens even when no fragment has that tag; the safe cast turns a missing or
                // non-dialog fragment into a no-op.
                fragment.onTaxInfoDismissed()
                val dialog = fragment.childFragmentManager
                    .findFragmentByTag("TaxInfoDialog") as? DialogFragment
                dialog?.dismiss()
            }

            5 -> (target as (ZoneEvent) -> Unit).invoke(ZoneEvent.Clicked)

            6 -> return (target as ValueHolder).value

            7 -> return PartialCashedOutsAdapter((target as CashoutContainerView).currency)

            // Decodes a GIF into a MovieDrawable.
            8 -> {
                val decoder = target as GifDecoder
                val source = decoder.c
                val options = decoder.b
                val parser = decoder.a

                // When the decoder's flag is set, the parser's source is wrapped in
                // FrameDelayRewritingSource and buffered before decoding; otherwise the parser's
                // source is decoded as it is.
                val rewritten = if (source) {
                    FrameDelayRewritingSource(parser.i()).buffer()
                } else {
                    parser.i()
                }

                // use closes the source once Movie.decodeStream returns or throws.
                val movie = rewritten.use { Movie.decodeStream(it.inputStream()) }
                // A null movie, or one whose width or height is zero or negative, is rejected
                // here, before any drawable is built.
                if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
                    throw IllegalStateException("Failed to decode GIF.")
                }

                // An opaque movie may drop to RGB_565 when the option allows; otherwise the
                // requested config is kept, except that HARDWARE becomes ARGB_8888, because a
                // hardware bitmap cannot be drawn into by a software Canvas.
                val config = if (movie.isOpaque && options.g) {
                    Bitmap.Config.RGB_565
                } else {
                    options.b.let { if (it == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else it }
                }

                val drawable = MovieDrawable(movie, config, options.e)
                // A missing repeat count defaults to -1, and require throws
                // IllegalArgumentException below that, so -2 fails while -1, 0 and 3 pass.
                val repeatCount = options.l.b("coil#repeat_count") as Int? ?: -1
                require(repeatCount >= -1) { "Invalid repeatCount: $repeatCount" }
                drawable.q = repeatCount

                val startCallback = options.l.b("coil#animation_start_callback") as (() -> Unit)?
                val endCallback = options.l.b("coil#animation_end_callback") as (() -> Unit)?
                if (startCallback != null || endCallback != null) {
                    drawable.e_3.add(p5.f_2(startCallback, endCallback))
                }

                val transformer = options.l.b("coil#animated_transformation") as n5.a_2?
                drawable.r = transformer
                // With a transformation and a movie of positive size, the transformation runs once
                // on a Picture canvas of the movie's size, and both the recorded picture and the
                // value it returns are kept on the drawable; otherwise the picture is cleared and
                // the result reset to UNCHANGED.
                if (transformer != null && drawable.a.width() > 0 && drawable.a.height() > 0) {
                    val picture = Picture()
                    val canvas = picture.beginRecording(drawable.a.width(), drawable.a.height())
                    drawable.t = transformer.transform(canvas)
                    picture.endRecording()
                    drawable.s = picture
                    drawable.u = true
                } else {
                    drawable.s = null
                    drawable.t = n5.c_2.UNCHANGED
                    drawable.u = false
                }
                // Invalidates the drawable so it redraws with the repeat count, callbacks and
                // transformation set above.
                drawable.invalidateSelf()

                return coil.decode.d_2(drawable, false)
            }

            9 -> return EvtaVioSportsFragment.provideValue(target as EvtaVioSportsFragment)

            10 -> (target as SowFragment).onEvent(SowEvent.Dismiss(true))

            // Sends the search intent only when connectivity is present.
            11 -> {
                val fragment = target as CasinoSearchFragment
                // Without a connection the reload intent is dropped, not queued for later.
                if (fragment.connectionHelper.isConnected()) {
                    fragment.intents.onNext(CasinoSearchIntent.Reload)
                }
            }

            12 -> return (target as FactoryHolder).viewModelFactory

            else -> return (target as AuthenticationActivity).viewModelFactory
        }
        return Unit
    }
}
