/*
 * Registers the service-layer APIs: bindings() returns one ComponentBinding per interface type,
 * fourteen in all, and each pairs a Class with a provider object built from this bindings instance
 * and an integer kind. The providers receive this object as their target, so when one runs it
 * reads state back through it. ProviderLambda kind 0 works this way, reading dependencies to build
 * the ServicesComponentImpl. Each call to bindings() creates a new list and new provider objects.
 */
package app.di.providers4

import app.compose.lambdas.ActionLambda

import app.composables.ActionFunction0
import app.composables.ActionFunction0Dispatch

import app.raf.intent.DispatchingThunk
import app.raf.intent.DispatchingAction0

import app.di.core.ComponentBinding
import app.di.core.ComponentBindingsBase
import app.di.services.ServicesDependencies
import app.di.services.api.ConfigApi
import app.di.services.api.ContentApi
import app.di.services.api.CoreApi
import app.di.services.api.GatewayApi
import app.di.services.api.MessagingApi
import app.di.services.api.PushApi
import app.di.services.api.RoutingApi
import app.di.services.api.ServicesComponent
import app.di.services.api.SessionApi
import app.di.services.api.SettingsApi
import app.di.services.api.StorageApi
import app.di.services.api.TrackingApi
import app.di.services.api.UserApi

import app.ui.components.ComponentProvider
import app.di2.DependencyFactory
import app.ui.callbacks.FactoryLambda
import app.ui.callbacks.ProviderSupplier
import app.providers2.ProviderThunk
import app.suppliers.SupplierLambda

import app.pelladex.ui.TaggedFunction0
import app.pelladex.ui.TaggedFunction1

/**
 * The constructor target goes straight to ComponentBindingsBase; ServiceBindings adds no state of
 * its own.
 */
class ServiceBindings(target: Any) :
    ComponentBindingsBase<ServicesDependencies>(target) {
        /**
         * The kind given with this must match the branch the provider class expects.
         * ProviderLambda with 0 casts its target back to ServiceBindings, so any other target
         * there would throw on invoke.
         */
        override fun bindings(): List<ComponentBinding<*>> = listOf(
            ComponentBinding(
                CoreApi::class.java,
                ActionLambda(this, 2)
            ),
            ComponentBinding(
                ServicesComponent::class.java,
                ProviderLambda(this, 0)
            ),
            ComponentBinding(
                ConfigApi::class.java,
                ProviderSupplier(this, 2)
            ),
            ComponentBinding(
                SessionApi::class.java,
                ComponentProvider(this, 2)
            ),
            ComponentBinding(
                UserApi::class.java,
                DependencyFactory(this, 4)
            ),
            ComponentBinding(
                ContentApi::class.java,
                SupplierLambda(this, 2)
            ),
            ComponentBinding(
                TrackingApi::class.java,
                DispatchingAction0(this, 2)
            ),
            ComponentBinding(
                MessagingApi::class.java,
                DispatchingThunk(this, 2)
            ),
            ComponentBinding(
                SettingsApi::class.java,
                ActionFunction0(this, 4)
            ),
            ComponentBinding(
                StorageApi::class.java,
                ActionFunction0Dispatch(this, 1)
            ),
            ComponentBinding(
                RoutingApi::class.java,
                ProviderThunk(this, 3)
            ),
            ComponentBinding(
                PushApi::class.java,
                FactoryLambda(this, 3)
            ),
            ComponentBinding(
                GatewayApi::class.java,
                TaggedFunction0(this, 2)
            ),
            ComponentBinding(
                ServicesDependencies::class.java,
                TaggedFunction1(this, 2)
            )
        )
    }
