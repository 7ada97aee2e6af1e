/*
 * Creates a_2 objects from IconComposable and CardComposable with fixed integer keys, storing the
 * icon one as iconComposable.
 */
package app.syrevik.ui

import M0.a_2

internal object ComposableSingletons {
  val iconComposable: a_2 =
    a_2(
      1710479050,
      IconComposable,
      false
    )

  init {
    a_2(
      -2038666986,
      CardComposable,
      false
    )
  }
}
