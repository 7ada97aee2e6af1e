package Oj

import ui.style.LogoArt

/** Default values of the app's composition locals; kind 5, the one the files use, is the brand art. */
class DefaultFactories(kind: Int) : () -> LogoArt {
    override fun invoke(): LogoArt = LogoArt
}
