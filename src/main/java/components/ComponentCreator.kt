package components

/** Firebase's ComponentFactory (builds a component from the container it is registered in) under the name its implementers use. */
typealias ComponentCreator<T> = com.google.firebase.components.ComponentFactory<T>
