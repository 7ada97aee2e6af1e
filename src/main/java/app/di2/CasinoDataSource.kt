package app.di2

/** The casino data module the stake limits injector is handed with its config builder. */
class CasinoDataSource
