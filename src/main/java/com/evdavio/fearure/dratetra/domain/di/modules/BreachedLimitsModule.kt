package com.evdavio.fearure.dratetra.domain.di.modules

/** The breached-limits component's DI module; its bindings read nothing from it. */
class BreachedLimitsModule
