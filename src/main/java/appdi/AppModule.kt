package appdi

import com.evdavio.feature.oddconverter.domain.OddConverter
import javax.inject.Provider

/** The app-wide DI module whose providers the betslip's factories take. */
class AppModule {

    /** Hands out the app's odds converter, which shows prices in the format the user picked. */
    class OddConverterProvider : Provider<Any> {
        override fun get(): Any = OddConverter
    }
}
