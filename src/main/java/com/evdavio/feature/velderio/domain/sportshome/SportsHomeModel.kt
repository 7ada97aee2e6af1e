package com.evdavio.feature.velderio.domain.sportshome

/** The sports home page as the server gives it: its [componentBase] lists the page's components. */
class SportsHomeModel(val componentBase: ComponentBase? = null) {

    class ComponentBase(val result: List<Component>? = null)

    /** One component of the page; [payload] is its content. */
    open class Component(val payload: Any? = null)
}
