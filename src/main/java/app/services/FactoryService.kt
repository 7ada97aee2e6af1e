package app.services

/** A REST service that the scope's Retrofit makes (network.ServiceDefinitions kind 0); no endpoint is called yet. */
interface FactoryService
