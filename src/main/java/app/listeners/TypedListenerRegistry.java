package app.listeners;

import Hq.c_2;

import androidx.annotation.NonNull;

public interface TypedListenerRegistry<T extends TypedListenerRegistry<T>> {

  /**
   * Returning T, the implementing type itself, lets addListener calls be chained without casts.
   */
  @NonNull
  <U> T addListener(@NonNull Class<U> listenerClass, @NonNull c_2<? super U> listener);

}
