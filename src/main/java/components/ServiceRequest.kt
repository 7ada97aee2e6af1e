package components

/** Firebase's ComponentContainer (what a component factory reads its dependencies from) under the name the factories take. */
typealias ServiceRequest = com.google.firebase.components.ComponentContainer
