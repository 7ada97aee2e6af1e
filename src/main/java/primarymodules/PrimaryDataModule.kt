package primarymodules

/** The data module of the primary feature component. */
class PrimaryDataModule
