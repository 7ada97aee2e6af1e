package composer

import com.evdavio.feature.velderio.domain.data.repository.pelladex.RepositoryComposerState

/** The bet builder's composer widgets, over its stored composer [state]. */
class ComposeWidgets(val state: RepositoryComposerState)
