package ly.img.android.pesdk.backend.text_design.layout

import android.os.Parcel

/**
 * A style whose rows may mask their text out of a background.
 */
abstract class TextDesignMasked : TextDesign {
    /** Whether the rows are meant to form one square block; it is kept for whoever draws them. */
    open val squareLayout: Boolean
        get() = true

    constructor(identifier: String, fonts: List<String>) : super(identifier, fonts)

    /**
     * Restores identifier, fonts and seed through the base constructor.
     */
    constructor(parcel: Parcel) : super(parcel)
}
