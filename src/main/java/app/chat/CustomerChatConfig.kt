package app.chat

import com.evdavio.feature.flags.FeatureFlag

/**
 * The customer chat (live chat with support); [featureFlag] holds the switch between its two
 * providers, AD_10062_REPLACE_ZENDESK_WITH_INTERCOM.
 */
class CustomerChatConfig(val featureFlag: FeatureFlag)
