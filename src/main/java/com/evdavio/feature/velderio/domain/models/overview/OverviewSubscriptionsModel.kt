package com.evdavio.feature.velderio.domain.models.overview

/**
 * The in-play overview's live subscriptions, one model per widget; its factory builds a new one on
 * each call, and the widget's subscription collaborator is handed it.
 */
class OverviewSubscriptionsModel
