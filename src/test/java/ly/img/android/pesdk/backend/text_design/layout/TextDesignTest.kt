/*
 * Checks the text design styles through their layoutRows output, at width 1000, under Robolectric
 * with native graphics so that Paint.measureText gives real widths. Most tests lay out fixed lines
 * and check row classes, heights, bubble images, masking, alignment and fonts. Repeatability is
 * checked by laying out with one seed twice and by sending each style through a Parcel and
 * comparing the copy's rows. One test builds a TextDesignRowMultiline directly to check its line
 * breaking and height.
 */
package ly.img.android.pesdk.backend.text_design.layout

import android.graphics.Paint
import android.graphics.RectF
import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.text_design.model.config.TextDesignAttributes
import ly.img.android.pesdk.backend.text_design.model.row.defaults.TextDesignRow
import ly.img.android.pesdk.backend.text_design.model.row.defaults.TextDesignRowSingle
import ly.img.android.pesdk.backend.text_design.model.row.masked.TextDesignRowMultiline
import ly.img.android.pesdk.backend.text_design.model.row.shearing.TextDesignRowForm
import ly.img.android.pesdk.backend.text_design.type.Words
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TextDesignTest {
    private val lines = arrayListOf(Words("Hello", "big", "world"), Words("again"))
    /**
     * Forty lines give the set assertions below many draws in which to see every expected bubble
     * image and both masking states.
     */
    private val manyLines = ArrayList(List(40) { Words("line", "$it") })

    /**
     * Reduces each row to its class, height and, for multiline rows, background and masking, so
     * that layouts from two instances can be compared by equality; other rows give nulls there.
     */
    private fun summary(rows: List<TextDesignRow>) = rows.map {
        listOf(it.javaClass, it.height, (it as? TextDesignRowMultiline)?.background, (it as? TextDesignRowMultiline)?.isMasked)
    }

    /**
     * Lays out the same words forty times and collects the distinct background images; every row
     * is cast, so the style must give only multiline rows.
     */
    private fun images(style: TextDesign, words: Words) =
            style.layoutRows(ArrayList(List(40) { words }), 1000f).map { (it as TextDesignRowMultiline).background }.toSet()

    private fun width(text: String, fontSize: Float) = Paint().apply { textSize = fontSize }.measureText(text)

    @Test
    fun blocksLightPutsOneSingleRowPerLineBetweenTwoForms() {
        val rows = TextDesignBlocksLight().layoutRows(lines, 1000f)
        val top = rows.first() as TextDesignRowForm
        val bottom = rows.last() as TextDesignRowForm
        assertEquals(TextDesignRowForm.FormType.longLine to 32f, top.formType to top.height)
        assertEquals(TextDesignRowForm.FormType.longAndShortLine to 80f, bottom.formType to bottom.height)
        val textRows = rows.subList(1, rows.size - 1).map { it as TextDesignRowSingle }
        assertEquals(lines, textRows.map { it.words })
        // fontSizeToFit scales size 100 by lineWidth over the measured width, so the joined line
        // should measure 1000 within 1.
        assertEquals(1000f, width("Hello big world", textRows[0].fontSize), 1f)
        // A single row's height is fontSize times lineSpacing, and lineSpacing defaults to 1.
        assertEquals(textRows[0].fontSize, textRows[0].height, 0.01f)
    }

    @Test
    fun speechBubbleGivesOneLeftAlignedBubblePerLine() {
        val style = TextDesignMaskedSpeechBubble()
        val rows = style.layoutRows(manyLines, 1000f).map { it as TextDesignRowMultiline }
        assertEquals(manyLines, rows.map { it.words })
        rows.forEach {
            // single throws unless exactly one RowType has this image.
            val type = RowType.values().single { type -> type.image == it.background }
            assertTrue(type == RowType.speechBubble1 || type == RowType.speechBubble3)
            assertTrue(it.height >= type.minimumHeightRatio * 1000f)
            assertEquals(Paint.Align.LEFT to 0.9f, it.attributes.alignment to it.attributes.lineSpacing)
            assertTrue(it.attributes.font in style.fonts)
        }
        assertEquals(setOf(RowType.speechBubble1.image, RowType.speechBubble3.image), rows.map { it.background }.toSet())
        assertEquals(setOf(true, false), rows.map { it.isMasked }.toSet())
    }

    @Test
    fun theSameSeedGivesTheSameRows() {
        // Every layoutRows call reseeds the pool, so two fresh instances with seed 7 must match,
        // while seed 8 is expected to differ.
        fun rows(seed: Long) = summary(TextDesignMaskedSpeechBubble().also { it.seed = seed }.layoutRows(manyLines, 1000f))
        assertEquals(rows(7), rows(7))
        assertNotEquals(rows(7), rows(8))
    }

    @Test
    fun comicGivesBubbleFiveOnlyToLinesOfFewerThan15Characters() {
        val style = TextDesignMaskedSpeechBubbleComic()
        fun bubbles(vararg types: RowType) = types.map { it.image }.toSet()
        // countNumberOfCharacters leaves spaces out: "fourteen" plus "chars!" is 8 + 6 = 14, and
        // "fifteen" plus "chars!!!" is 7 + 8 = 15.
        assertEquals(bubbles(RowType.speechBubble2, RowType.speechBubble4, RowType.speechBubble5), images(style, Words("fourteen", "chars!")))
        assertEquals(bubbles(RowType.speechBubble2, RowType.speechBubble4), images(style, Words("fifteen", "chars!!!")))
    }

    @Test
    fun eachStyleSurvivesAParcel() {
        listOf<Pair<TextDesign, Parcelable.Creator<out TextDesign>>>(
                TextDesignBlocksLight() to TextDesignBlocksLight.CREATOR,
                TextDesignMaskedSpeechBubble() to TextDesignMaskedSpeechBubble.CREATOR,
                TextDesignMaskedSpeechBubbleComic() to TextDesignMaskedSpeechBubbleComic.CREATOR
        ).forEach { (style, creator) ->
            val parcel = Parcel.obtain()
            style.writeToParcel(parcel, 0)
            // Rewinding lets createFromParcel read from where writeToParcel began.
            parcel.setDataPosition(0)
            val copy = creator.createFromParcel(parcel)
            assertEquals(listOf(style.javaClass, style.identifier, style.fonts, style.seed), listOf(copy.javaClass, copy.identifier, copy.fonts, copy.seed))
            assertEquals(summary(style.layoutRows(manyLines, 1000f)), summary(copy.layoutRows(manyLines, 1000f)))
        }
    }

    @Test
    fun multilineRowFillsItsTextAreaWithASquareBlockAtLeastMinHeightTall() {
        fun row(squareRow: Boolean, minHeight: Float) = TextDesignRowMultiline(
                Words("a", "b", "c", "d", "e"), 1000f, TextDesignAttributes("font"), "bubble", RectF(100f, 50f, 100f, 50f),
                RectF(), -1, true, squareRow, 1f, minHeight
        ).apply { layout() }
        val square = row(true, 0f)
        // Five words in a square row take ceil(sqrt 5) = 3 words per line.
        assertEquals(listOf("a b c", "d e"), square.lines)
        // The text area is 1000 − 100 − 100 = 800 wide, and the widest line, "a b c", sets the
        // size.
        assertEquals(800f, width("a b c", square.fontSize), 8f)
        // Two lines × fontSize × 1 × 1, plus insets 50 + 50.
        assertEquals(2 * square.fontSize + 100f, square.height, 0.01f)
        assertEquals(listOf("a b c d e"), row(false, 0f).lines)
        // A minHeight of 5000 exceeds the text height, so max returns it.
        assertEquals(5000f, row(true, 5000f).height, 0.01f)
    }
}
