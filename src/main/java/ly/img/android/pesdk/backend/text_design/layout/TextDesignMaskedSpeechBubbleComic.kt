package ly.img.android.pesdk.backend.text_design.layout

import android.os.Parcel
import android.os.Parcelable

import ly.img.android.pesdk.backend.text_design.type.Words

/**
 * A text style that renders masked text with a comic speech bubble background.
 */
open class TextDesignMaskedSpeechBubbleComic : TextDesignMaskedSpeechBubble {
    companion object {
        const val ID = "imgly_text_design_masked_speech_bubble_comic"
        private val DEFAULT_FONT_IDENTIFIERS = listOf(
                "imgly_font_permanent_marker"
        )

        /**
         * The `CREATOR` field for the [Parcelable.Creator] interface.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TextDesignMaskedSpeechBubbleComic> = object : Parcelable.Creator<TextDesignMaskedSpeechBubbleComic> {
            override fun createFromParcel(source: Parcel): TextDesignMaskedSpeechBubbleComic {
                return TextDesignMaskedSpeechBubbleComic(source)
            }

            override fun newArray(size: Int): Array<TextDesignMaskedSpeechBubbleComic?> {
                return arrayOfNulls(size)
            }
        }
        /**
         * These lists replace the base speech bubble types, so this style never uses speechBubble1
         * or speechBubble3.
         */
        private val possibleRowTypesForMin15Chars: List<RowType> = listOf(
                RowType.speechBubble2,
                RowType.speechBubble4
        )
        private val possibleRowTypesForMax14Chars: List<RowType> = listOf(
                RowType.speechBubble2,
                RowType.speechBubble4,
                RowType.speechBubble5
        )
    }

    override fun rowTypes(words: Words): List<RowType> {
        return when {
            // Words with 14 or fewer characters may also use speechBubble5, while longer words
            // choose only between speechBubble2 and speechBubble4.
            words.countNumberOfCharacters() < 15 -> possibleRowTypesForMax14Chars
            else -> possibleRowTypesForMin15Chars
        }
    }

    /**
     * Creates a new `TextDesignMaskedSpeechBubbleComic` instance.
     */
    constructor() : this(ID, DEFAULT_FONT_IDENTIFIERS)

    /**
     * Creates a new `TextDesignMaskedSpeechBubbleComic` instance.
     *
     * @param identifier    the unique identifier for this style
     * @param fonts         the font identifiers
     */
    constructor(identifier: String, fonts: List<String>) : super(identifier, fonts)

    /**
     * Parcel state is read entirely by the parent classes, and CREATOR must build this subclass so
     * the type survives a round trip.
     */
    constructor(parcel: Parcel) : super(parcel)
}
