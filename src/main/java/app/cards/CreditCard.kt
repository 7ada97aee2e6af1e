package app.cards

import java.io.Serializable

/** A saved payment card, handed to the card's update screen in its arguments ("CREDIT_CARD"). */
class CreditCard : Serializable
