package app.lifecycle

/** What hands the screens their view models; each screen's provider adds its typed accessor. */
interface ViewModelSource
