package ly.img.android.pesdk.backend.text_design.model.row.masked

import android.graphics.RectF
import ly.img.android.pesdk.backend.text_design.model.config.TextDesignAttributes
import ly.img.android.pesdk.backend.text_design.model.row.defaults.TextDesignRow
import ly.img.android.pesdk.backend.text_design.type.Words
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.sqrt

/**
 * Words broken into lines (a squarish block where [squareRow], else one line) inside a background
 * whose [backgroundInsets] frame the text. The background values are kept for whoever draws the row.
 */
class TextDesignRowMultiline(
        val words: Words,
        maxWidth: Float,
        val attributes: TextDesignAttributes,
        val background: String,
        val backgroundInsets: RectF,
        val background9PatchCapInsets: RectF,
        val backgroundColor: Int,
        val alignPadding: Boolean,
        val squareRow: Boolean,
        val lineSpacing: Float,
        val minHeight: Float
) : TextDesignRow(maxWidth) {
    /**
     * Starts unmasked; the style sets it.
     */
    var isMasked = false
    var lines = listOf<String>()
        private set
    var fontSize = 0f
        private set

    override fun layout() {
        // Square rows put ceil(sqrt(n)) words per line: 5 words give 3, so "a b c" and "d e".
        // Empty words throw, since chunked needs a positive size.
        val wordsPerLine = if (squareRow) ceil(sqrt(words.size.toFloat())).toInt() else words.size
        lines = words.chunked(wordsPerLine) { it.joinToString(" ") }
        // Text fits between the side insets: 1000 wide with insets 100 and 100 leaves 800.
        fontSize = fontSizeToFit(lines, width - backgroundInsets.left - backgroundInsets.right)
        val textHeight = lines.size * fontSize * attributes.lineSpacing * lineSpacing
        // minHeight is a floor: 2 lines at size f with insets 50 and 50 give 2f + 100, unless
        // minHeight is larger.
        height = max(textHeight + backgroundInsets.top + backgroundInsets.bottom, minHeight)
    }
}
