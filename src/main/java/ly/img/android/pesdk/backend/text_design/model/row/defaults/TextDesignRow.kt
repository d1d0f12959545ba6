package ly.img.android.pesdk.backend.text_design.model.row.defaults

import android.graphics.Paint

/**
 * One laid-out row of a text design, [width] wide.
 */
abstract class TextDesignRow(val width: Float) {
    /** The height, set by [layout]. */
    var height = 0f
        protected set

    /** Works out [height] for [width]. */
    abstract fun layout()

    /** The font size at which the widest of [lines] is [lineWidth] wide. */
    protected fun fontSizeToFit(lines: List<String>, lineWidth: Float): Float {
        val paint = Paint().apply { textSize = 100f }
        // Width is taken as proportional to size: a text 500 wide at size 100 gets size 200 to
        // fill 1000. Empty lines throw.
        return 100f * lineWidth / lines.maxOf { paint.measureText(it) }
    }
}
