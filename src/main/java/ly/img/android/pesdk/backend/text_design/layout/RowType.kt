package ly.img.android.pesdk.backend.text_design.layout

import android.graphics.RectF

/**
 * The speech bubble backgrounds: the [image] identifier, the text area's insets as parts of the
 * row width, the 9-patch [capInsets], whether the bubble fits its content and its minimum height
 * as a part of the row width.
 */
enum class RowType(
        val image: String,
        private val insetRatios: RectF,
        val capInsets: RectF,
        val sizeToFitContent: Boolean,
        val minimumHeightRatio: Float
) {
    /**
     * Text insets and minimum height scale with the row width, cap insets do not: at width 1000,
     * speechBubble1 has text insets of 80, 60, 80, 200 and a minimum height of 350.
     */
    speechBubble1("imgly_text_design_speech_bubble_1", RectF(0.08f, 0.06f, 0.08f, 0.2f), RectF(40f, 40f, 40f, 80f), true, 0.35f),
    speechBubble2("imgly_text_design_speech_bubble_2", RectF(0.1f, 0.08f, 0.1f, 0.22f), RectF(50f, 50f, 50f, 90f), false, 0.4f),
    speechBubble3("imgly_text_design_speech_bubble_3", RectF(0.08f, 0.06f, 0.12f, 0.16f), RectF(40f, 40f, 60f, 70f), true, 0.3f),
    speechBubble4("imgly_text_design_speech_bubble_4", RectF(0.12f, 0.1f, 0.12f, 0.24f), RectF(60f, 60f, 60f, 100f), false, 0.45f),
    speechBubble5("imgly_text_design_speech_bubble_5", RectF(0.15f, 0.15f, 0.15f, 0.25f), RectF(70f, 70f, 70f, 110f), true, 0.5f);

    /** The text area's insets in a row [width] wide. */
    fun insets(width: Float) = RectF(insetRatios.left * width, insetRatios.top * width, insetRatios.right * width, insetRatios.bottom * width)
}
