package com.evdavio.feature.velderio.domain.sportshome

import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo
import velderio.overview.models.ComponentItem

/** The sports home page as the server gives it: its [componentBase] lists the page's components. */
class SportsHomeModel(val componentBase: ComponentBase? = null) {

    class ComponentBase(val result: List<Component>? = null)

    /**
     * One component of the page; [payload] is its content. The server names the component's kind in "type": a sport
     * component (SPORT) is a [SportComponent]; any other kind, or none, stays a plain component.
     */
    @JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "type", defaultImpl = Component::class)
    @JsonSubTypes(JsonSubTypes.Type(SportComponent::class, name = "SPORT"))
    open class Component(val payload: Any? = null)

    /** A component whose [payload] is one of the sport pages' components (an Overview or a BraraTro). */
    class SportComponent(payload: ComponentItem) : Component(payload)
}
