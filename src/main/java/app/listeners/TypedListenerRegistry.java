/*
 * Self-typed registry: addListener pairs a class with an encoder and returns the registry, so
 * calls chain.
 */
package app.listeners;

import com.google.firebase.encoders.ObjectEncoder;

import androidx.annotation.NonNull;

public interface TypedListenerRegistry<T extends TypedListenerRegistry<T>> {

  @NonNull
  <U> T addListener(@NonNull Class<U> listenerClass, @NonNull ObjectEncoder<? super U> listener);

}
