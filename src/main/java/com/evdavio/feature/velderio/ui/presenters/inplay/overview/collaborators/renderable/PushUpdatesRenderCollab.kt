package com.evdavio.feature.velderio.ui.presenters.inplay.overview.collaborators.renderable

/** The in-play overview's renderer of pushed updates; the widget's renderable collaborator holds one. */
class PushUpdatesRenderCollab
