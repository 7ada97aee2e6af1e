package offersui

import buttons.OfferButton

/** An offer's details page: its [header] and its call to action ([button], none when null). */
data class OfferDetailsState(val header: OfferHeaderState, val button: OfferButton?)
