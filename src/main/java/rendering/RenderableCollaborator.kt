package rendering

import com.evdavio.feature.velderio.ui.presenters.inplay.overview.collaborators.renderable.EventsAndMarketsRenderCollab
import com.evdavio.feature.velderio.ui.presenters.inplay.overview.collaborators.renderable.PushUpdatesRenderCollab

/** The in-play widget's rendering collaborator: its events-and-markets and push-updates renderers. */
class RenderableCollaborator(val eventsAndMarkets: EventsAndMarketsRenderCollab, val pushUpdates: PushUpdatesRenderCollab)
