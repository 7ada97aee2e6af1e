package casinolaunch

import app.env.Environment
import products.Product

/** A game to open: the server [environment], the game's [url] and the [product] it belongs to (di/providers3/ActionHandler id 4). */
data class CasinoLaunch(val environment: Environment, val url: String, val product: Product)
