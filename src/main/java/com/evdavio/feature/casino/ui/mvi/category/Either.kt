package com.evdavio.feature.casino.ui.mvi.category

/** The outcome of a casino use case: a failure ([Left]) or a value ([Right]). */
sealed class Either<out L, out R>

data class Left<out L>(val value: L) : Either<L, Nothing>()

data class Right<out R>(val value: R) : Either<Nothing, R>()
