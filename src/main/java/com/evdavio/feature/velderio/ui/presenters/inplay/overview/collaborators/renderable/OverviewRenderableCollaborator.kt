package com.evdavio.feature.velderio.ui.presenters.inplay.overview.collaborators.renderable

import com.evdavio.apiclient.data.models.common.ScoreboardCommentModel

/** The in-play overview's renderers; [commentRenderer] shows pushed scoreboard comments. */
class OverviewRenderableCollaborator(val commentRenderer: CommentRenderer) {
    /** Shows one scoreboard comment. */
    fun interface CommentRenderer {
        fun render(comment: ScoreboardCommentModel)
    }
}
