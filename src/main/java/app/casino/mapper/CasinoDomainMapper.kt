package app.casino.mapper

/**
 * The casino's mapper from the server's models to the lobby's domain models; the use cases name it
 * as the owner of their mapping references (e.g. `UpdateLobbyCategoryUseCase.CategoriesMapper`).
 */
class CasinoDomainMapper
