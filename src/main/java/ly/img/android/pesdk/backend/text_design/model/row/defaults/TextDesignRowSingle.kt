package ly.img.android.pesdk.backend.text_design.model.row.defaults

import ly.img.android.pesdk.backend.text_design.model.config.TextDesignAttributes
import ly.img.android.pesdk.backend.text_design.type.Words

/**
 * The words on one line, their font size chosen so that the line fills the width.
 */
class TextDesignRowSingle(val words: Words, width: Float, val attributes: TextDesignAttributes) : TextDesignRow(width) {
    var fontSize = 0f
        private set

    override fun layout() {
        // Words are joined by single spaces; at lineSpacing 1 the height equals the font size.
        fontSize = fontSizeToFit(listOf(words.joinToString(" ")), width)
        height = fontSize * attributes.lineSpacing
    }
}
