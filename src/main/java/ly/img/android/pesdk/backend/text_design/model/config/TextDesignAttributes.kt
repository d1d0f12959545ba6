package ly.img.android.pesdk.backend.text_design.model.config

import android.graphics.Paint

/**
 * How the text of a row is set: its font identifier, alignment and line spacing.
 */
class TextDesignAttributes(val font: String) {
    var alignment: Paint.Align = Paint.Align.CENTER
    /**
     * Multiplies the font size to give a line's height.
     */
    var lineSpacing: Float = 1f
}
