package ly.img.android.pesdk.backend.text_design.layout

import android.os.Parcel
import ly.img.android.pesdk.backend.random.PseudoRandom
import ly.img.android.pesdk.backend.random.alsoAddTo
import ly.img.android.pesdk.backend.text_design.model.config.TextDesignAttributes
import ly.img.android.pesdk.backend.text_design.model.row.defaults.TextDesignRow
import ly.img.android.pesdk.backend.text_design.type.Words

/**
 * A style of blocks: each line gets a mask type drawn from a seeded generator.
 */
abstract class TextDesignBlocks : TextDesign {
    /**
     * pickNext indexes into entries, so reordering or adding types changes which mask a given seed
     * gives.
     */
    enum class TextMaskType {
        noMask,
        textMask,
        backgroundMask
    }

    /**
     * Joins the pool after the font generator and is reseeded on every layout.
     */
    private val pseudoRandomMaskType = PseudoRandom().alsoAddTo(seedPool)

    constructor(identifier: String, fonts: List<String>) : super(identifier, fonts)

    constructor(parcel: Parcel) : super(parcel)

    /**
     * The mask type is drawn for every line, one pick per row.
     */
    override fun randomLayoutRow(words: Words, index: Int, width: Float, attributes: TextDesignAttributes): TextDesignRow =
            layoutRow(words, pseudoRandomMaskType.pickNext(TextMaskType.entries), width, attributes)

    /** Builds the row of the line [words] with the mask [type]. */
    protected abstract fun layoutRow(words: Words, type: TextMaskType, width: Float, attributes: TextDesignAttributes): TextDesignRow
}
