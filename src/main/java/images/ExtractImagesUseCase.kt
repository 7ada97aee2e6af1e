package images

/** The use case that ModuleFactory's kind 3 builds; it takes nothing and no caller reads a member. */
class ExtractImagesUseCase
