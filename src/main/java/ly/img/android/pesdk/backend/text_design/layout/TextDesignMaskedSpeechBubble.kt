/*
 * Lays out masked text in which each line becomes a multiline row drawn over a white nine-patch
 * speech bubble. For each row, one pseudo-random generator picks a bubble type from rowTypes, and
 * a pseudo-random boolean decides whether that row is masked. Both generators are registered in
 * the inherited seedPool. Subclasses can override rowTypes, isMasked and alignment to change these
 * choices without touching the row construction.
 */
package ly.img.android.pesdk.backend.text_design.layout

import android.graphics.Color
import android.graphics.Paint
import android.os.Parcel
import android.os.Parcelable

import ly.img.android.pesdk.backend.random.PseudoBoolRandom
import ly.img.android.pesdk.backend.random.PseudoRandom
import ly.img.android.pesdk.backend.random.alsoAddTo
import ly.img.android.pesdk.backend.text_design.model.config.TextDesignAttributes
import ly.img.android.pesdk.backend.text_design.model.row.defaults.TextDesignRow
import ly.img.android.pesdk.backend.text_design.model.row.masked.TextDesignRowMultiline
import ly.img.android.pesdk.backend.text_design.type.Words

/**
 * A text style that renders masked text with a speech bubble background.
 */
open class TextDesignMaskedSpeechBubble : TextDesignMasked {
    companion object {
        const val ID = "imgly_text_design_masked_speech_bubble"
        private val DEFAULT_FONT_IDENTIFIERS = listOf(
                "imgly_font_roboto_black",
                "imgly_font_roboto_light",
                "imgly_font_roboto_black_italic",
                "imgly_font_roboto_light_italic"
        )

        /**
         * The `CREATOR` field for the [Parcelable.Creator] interface.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TextDesignMaskedSpeechBubble> = object : Parcelable.Creator<TextDesignMaskedSpeechBubble> {
            override fun createFromParcel(source: Parcel): TextDesignMaskedSpeechBubble {
                return TextDesignMaskedSpeechBubble(source)
            }

            override fun newArray(size: Int): Array<TextDesignMaskedSpeechBubble?> {
                return arrayOfNulls(size)
            }
        }

        private val possibleRowTypes: List<RowType> = listOf(
                RowType.speechBubble1,
                RowType.speechBubble3
        )
    }

    private val pseudoRandomIsMasked = PseudoBoolRandom().alsoAddTo(seedPool)
    private val pseudoRandomRowType = PseudoRandom().alsoAddTo(seedPool)
    /**
     * Each call draws the next value from the boolean generator, so the answer can differ from row
     * to row.
     */
    open fun isMasked(): Boolean = pseudoRandomIsMasked.get()
    /**
     * By default the words are ignored and the same two bubble types are always offered, but an
     * override may choose them by content.
     */
    open fun rowTypes(words: Words): List<RowType> = possibleRowTypes

    /**
     * @inheritDoc
     */
    override val squareLayout: Boolean
        get() = false

    open fun alignment(): Paint.Align = Paint.Align.LEFT

    /**
     * @inheritDoc
     */
    override fun randomLayoutRow(words: Words, index: Int, width: Float, attributes: TextDesignAttributes): TextDesignRow {
        // rowTypes is evaluated again for every row with that row's words, so each line can draw
        // from a different candidate list.
        val randomRowType = pseudoRandomRowType.pickNext(rowTypes(words))
        // The attributes object passed in is changed here, replacing any alignment and line
        // spacing the caller had set.
        attributes.alignment = alignment()
        attributes.lineSpacing = 0.9f

        // Insets and minimum height scale with the width: with a minimumHeightRatio of 0.5 and a
        // width of 400, the row is at least 200 tall.
        return TextDesignRowMultiline(
                words = words,
                maxWidth = width,
                attributes = attributes,
                background = randomRowType.image,
                backgroundInsets = randomRowType.insets(width),
                background9PatchCapInsets = randomRowType.capInsets,
                backgroundColor = Color.WHITE,
                alignPadding = randomRowType.sizeToFitContent,
                squareRow = true,
                lineSpacing = 1.0f,
                minHeight = randomRowType.minimumHeightRatio * width
        ).also {
            // The mask flag is drawn after the row type, once for each row.
            it.isMasked = isMasked()
        }
    }

    /**
     * Creates a new `TextDesignMaskedSpeechBubble` instance.
     */
    constructor() : this(ID, DEFAULT_FONT_IDENTIFIERS)

    /**
     * Creates a new `TextDesignMaskedSpeechBubble` instance.
     *
     * @param identifier    the unique identifier for this style
     * @param fonts         the font identifiers
     */
    constructor(identifier: String, fonts: List<String>) : super(identifier, fonts)

    constructor(parcel: Parcel) : super(parcel)
}
