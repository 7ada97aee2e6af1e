package awardmodel

import domain.CtcModel.CtcImage

/** An award won: its [number] (none when null) and the [image] its card animates (the sports trophy when null). */
data class AwardItem(val number: Int?, val image: CtcImage?)
