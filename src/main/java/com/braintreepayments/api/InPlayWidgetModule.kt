package com.braintreepayments.api

/** The in-play widget's module, which its component hands to the API service binding. */
class InPlayWidgetModule
