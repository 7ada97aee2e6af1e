/*
 * Pushes each validation Notification into the PublishSubject bound as receiver; the view model
 * binds it to its local editorActions subject, whose latest value confirm clicks read.
 */
package com.evdavio.feature.obrevo.ui.viewmodels

import com.evdavio.feature.obrevo.domain.interactors.StakeAndObbeVikInteractor.SetLimitsRequest
import io.reactivex.Notification
import io.reactivex.subjects.PublishSubject
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

class OnNextFunction(p0: Int, p1: Any?, p2: Class<*>, p3: String, p4: String, p5: Int) :
  FunctionReferenceImpl(p0, p1, p2, p3, p4, p5), Function1<Notification<SetLimitsRequest>, Any?> {
  override fun invoke(p1: Notification<SetLimitsRequest>) {
    @Suppress("UNCHECKED_CAST")
    (this.receiver as PublishSubject<Notification<SetLimitsRequest>>).onNext(p1)
  }
}
