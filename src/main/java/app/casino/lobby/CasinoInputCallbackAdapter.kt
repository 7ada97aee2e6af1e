/*
 * Adapts one stored target to several callback interfaces, casting it to the type each entry point
 * needs. The largest path handles keyboard content commits: the input method's content is wrapped
 * as ContentInfoCompat and handed to the edit text's receive-content pipeline. The kind number
 * picks branches in the value mapper and the stream transformer.
 */
package app.casino.lobby

import android.content.ClipData
import android.os.Bundle
import android.os.Parcelable

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat

import app.shared.lambdas.ActionFlatMappers
import app.shared.lambdas.EventFlatMapFunctions
import app.shared.lambdas.EventSideEffects

import com.evdavio.feature.jalvedor.ui.presenters.JalvedorPresenter
import com.evdavio.feature.casino.ui.mvi.category.CasinoCategoryActionProcessorHolder

import java.io.IOException

class CasinoInputCallbackAdapter(
    val target: Any?,
    val kind: Int
) : io.reactivex.functions.Function<Any?, Any?>, io.reactivex.ObservableTransformer<Any, Any>, S2.j_2.b_2, S2.j_2.a_2, InputConnectionCompat.OnCommitContentListener, E.a_2, r3.e.d_2 {

    /**
     * Only loadData is kept, as the target, and kind 3 sends both the value mapper and the stream
     * transformer to their default branches.
     */
    constructor(
        eventTime: Y2.b_2.a_2,
        loadInfo: j3.l_2,
        loadData: j3.m_2,
        error: IOException,
        flag: Boolean
    ) : this(loadData, 3)

    /**
     * Example: timeUs 2,000,000 with e 44,100 gives 2,000,000 × 44,100 / 1,000,000 = 88,200, which
     * is passed on together with 0 and j − 1.
     */
    override fun a(timeUs: Long): Long {
        val metadata = target as r3.u_2
        return S2.E_2.k(timeUs * metadata.e / 1000000L, 0L, metadata.j - 1L)
    }

    override fun apply(o: Any?): Any? = when (kind) {
        0 -> (target as (Any?) -> Any?).invoke(o)
        7 -> (target as (Any?) -> Any?).invoke(o)
        else -> (target as (Any?) -> Any?).invoke(o)
    }

    override fun b(listener: Any?, flags: P2.n_2) {
        (listener as P2.w_2.c_2).a0(P2.w_2.b_2(flags))
    }

    override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        var extras = opts
        // Bit 1 is InputConnectionCompat's read-URI-permission flag; when it is set, permission is
        // requested first, and any failure reports the commit as not handled.
        if ((flags and 1) != 0) {
            try {
                inputContentInfo.requestPermission()
            } catch (e: Exception) {
                return false
            }
            val parcelable = inputContentInfo.unwrap() as Parcelable
            // The caller's bundle is copied rather than changed before the content info is added
            // to it.
            extras = if (extras == null) Bundle() else Bundle(extras)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        val data = ClipData(inputContentInfo.description, ClipData.Item(inputContentInfo.contentUri))
        // Source 2 is ContentInfoCompat's input-method source.
        val payload = ContentInfoCompat.Builder(data, 2).setLinkUri(inputContentInfo.linkUri).setExtras(extras).build()
        // performReceiveContent returns whatever the view did not consume, so true means the view
        // consumed all of it.
        return ViewCompat.performReceiveContent(target as AppCompatEditText, payload) == null
    }

    /**
     * Kind 1 runs jalvedor side effects before flat-mapping. Every other kind flat-maps category
     * actions directly.
     */
    override fun apply(upstream: io.reactivex.Observable<Any>): io.reactivex.Observable<Any> = when (kind) {
        1 -> {
            val presenter = target as JalvedorPresenter
            val sideEffects = EventSideEffects(presenter, 5)
            val observed = upstream.doOnNext { sideEffects(it) }
            val processors = EventFlatMapFunctions(presenter, 5)
            observed.flatMap { processors(it) }
        }
        else -> {
            val mapper = ActionFlatMappers(target as CasinoCategoryActionProcessorHolder, 7)
            upstream.flatMap { mapper(it) }
        }
    }

    override fun invoke(p0: Any?) {
        (p0 as Y2.b_2).h(target as j3.m_2)
    }

    override fun apply(input: Any?): Rp.h_2<*> {
        val enabled = input as Boolean?
        val pipeline = target as r.t_2.c_2
        val future: Rp.h_2<*>
        // A null input is handled like false and takes the else branch.
        if (enabled == true) {
            val waitTimeout = pipeline.f
            val checker = Lw.f_2(16)
            val listener = r.t_2.e(waitTimeout, checker)
            pipeline.c.j(listener)
            future = listener.b
        } else {
            future = E.j_2.c_2.b
        }
        return future
    }
}
