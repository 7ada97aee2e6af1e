package com.evdavio.apiclient.data.models.common

/** A live text comment on an event's scoreboard, pushed by the push gateway. */
class ScoreboardCommentModel
