package ly.img.android.pesdk.backend.text_design.model.row.shearing

import ly.img.android.pesdk.backend.text_design.model.row.defaults.TextDesignRow

/**
 * A row with no text that shows a form of [maxWidth] × [maxHeight].
 */
class TextDesignRowForm(maxWidth: Float, val maxHeight: Float, val formType: FormType) : TextDesignRow(maxWidth) {
    enum class FormType {
        longLine,
        longAndShortLine
    }

    override fun layout() {
        // The height is always maxHeight; a form has no text to measure.
        height = maxHeight
    }
}
