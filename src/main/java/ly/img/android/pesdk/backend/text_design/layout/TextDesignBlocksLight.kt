/*
 * Lays out the text as a plain blocks style and adds a thin decorative line row above it and a
 * taller line row below it. The text rows are built by the inherited layoutRows and then framed by
 * two TextDesignRowForm rows, both sized from the available width. The no-argument constructor
 * uses ID and one default font, and the parcel constructor restores state through the superclass.
 */
package ly.img.android.pesdk.backend.text_design.layout

import android.os.Parcel
import android.os.Parcelable

import ly.img.android.pesdk.backend.text_design.model.config.TextDesignAttributes
import ly.img.android.pesdk.backend.text_design.model.row.defaults.TextDesignRow
import ly.img.android.pesdk.backend.text_design.model.row.defaults.TextDesignRowSingle
import ly.img.android.pesdk.backend.text_design.model.row.shearing.TextDesignRowForm
import ly.img.android.pesdk.backend.text_design.type.Words

/**
 * A "light" version of [TextDesignBlocks] which renders lines on top and bottom.
 */
open class TextDesignBlocksLight : TextDesignBlocks {
    companion object {
        const val ID = "imgly_text_design_blocks_light"
        private val DEFAULT_FONT_IDENTIFIERS = listOf(
                "imgly_font_sue_ellen_francisco"
        )

        /**
         * The `CREATOR` field for the [Parcelable.Creator] interface.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TextDesignBlocksLight> = object : Parcelable.Creator<TextDesignBlocksLight> {
            override fun createFromParcel(source: Parcel): TextDesignBlocksLight {
                return TextDesignBlocksLight(source)
            }

            override fun newArray(size: Int): Array<TextDesignBlocksLight?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Every line of words becomes a full-width TextDesignRowSingle, and the mask type is ignored,
     * so all text rows share one look.
     */
    override fun layoutRow(words: Words, type: TextDesignBlocks.TextMaskType, width: Float, attributes: TextDesignAttributes): TextDesignRow {
        return TextDesignRowSingle(words, width, attributes)
    }


    /**
     * Creates a new `TextDesignBlocksLight` instance.
     */
    constructor() : this(ID, DEFAULT_FONT_IDENTIFIERS)

    /**
     * Creates a new `TextDesignBlocksLight` instance.
     *
     * @param identifier    the unique identifier for this style
     */
    constructor(identifier: String, fonts: List<String>) : super(identifier, fonts)

    constructor(parcel: Parcel) : super(parcel)

    override fun layoutRows(lines: ArrayList<Words>, width: Float): List<TextDesignRow> {

        // The inherited rows are cast to MutableList so that the frame rows can be inserted into
        // the same list that is returned.
        val layoutElements = super.layoutRows(lines, width) as MutableList
        // Frame heights scale with the width: at width 1000 the top form is 32 tall and the bottom
        // form is 80 tall.
        val firstFormHeight = width * 0.032f
        val lastFormHeight = width * 0.080f
        val firstRow = TextDesignRowForm(
                maxWidth = width,
                maxHeight = firstFormHeight,
                formType = TextDesignRowForm.FormType.longLine
        ).apply {
            // Each form is laid out as soon as it is built, so it is measured before it joins the
            // text rows.
            layout()
        }
        val lastRow = TextDesignRowForm(
                maxWidth = width,
                maxHeight = lastFormHeight,
                formType = TextDesignRowForm.FormType.longAndShortLine
        ).apply {
            layout()
        }

        // The long line is put at index 0, above the first text row, and the long-and-short line
        // is appended after the last one, so n text rows give n + 2 rows.
        layoutElements.add(0, firstRow)
        layoutElements.add(lastRow)
        return layoutElements
    }
}
