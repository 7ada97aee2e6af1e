package com.evdavio.feature.casino.domain.usecases

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** Where one kind of ticker's updates go out: [publish] hands each to the observers of [stream]. */
class TickerUpdates<U : Any> {
    private val subject = PublishSubject.create<U>()

    val stream: Observable<U> = subject.hide()

    fun publish(update: U) = subject.onNext(update)
}
