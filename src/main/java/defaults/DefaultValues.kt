package defaults

/** The one default value that a Compose default provider (app.compose.lambdas.ConstantProvider, kind 1) hands out. */
enum class DefaultValues { DEFAULT }
