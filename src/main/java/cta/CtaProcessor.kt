package cta

import ctamodel.Cta
import kotlin.reflect.KClass

/** Carries out the calls to action of one kind, [ctaClass]. */
interface CtaProcessor {
    val ctaClass: KClass<out Cta>

    fun process(cta: Cta)
}
