package configuration

import app.di4.Provider2

/** Hands out a component of the cashier's graph: the web cashier's configuration interactor. */
interface ComponentProvider : Provider2<Any>
