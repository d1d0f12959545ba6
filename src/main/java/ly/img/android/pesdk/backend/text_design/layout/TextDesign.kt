package ly.img.android.pesdk.backend.text_design.layout

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.random.PseudoRandom
import ly.img.android.pesdk.backend.random.alsoAddTo
import ly.img.android.pesdk.backend.text_design.model.config.TextDesignAttributes
import ly.img.android.pesdk.backend.text_design.model.row.defaults.TextDesignRow
import ly.img.android.pesdk.backend.text_design.type.Words
import kotlin.random.Random

/**
 * The base of all text design styles: it lays out lines of words into rows, repeatably for one
 * [seed], and is saved to a [Parcel] with its identifier, fonts and seed.
 */
abstract class TextDesign(val identifier: String, val fonts: List<String>) : Parcelable {
    /** Each layout reseeds every generator in [seedPool] with this value. */
    var seed = Random.nextLong()
    /**
     * Subclass generators join this pool in their initializers, after the font generator, and all
     * get the same seed.
     */
    protected val seedPool = ArrayList<PseudoRandom>()
    private val pseudoRandomFont = PseudoRandom().alsoAddTo(seedPool)

    /**
     * Reads identifier, fonts, then seed, the order writeToParcel writes them; a missing string or
     * list throws.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.createStringArrayList()!!) {
        // Replaces the random seed from the initializer, so a restored style lays out the same
        // rows.
        seed = parcel.readLong()
    }

    /** Lays out one row per line, each with a font drawn from [fonts]. */
    open fun layoutRows(lines: ArrayList<Words>, width: Float): List<TextDesignRow> {
        // Reseeding first makes every call with one seed give the same rows; each generator keeps
        // its own stream, so extra picks from one do not shift the others.
        seedPool.forEach { it.setSeed(seed) }
        // One row per line, in order; the font is picked before the row is built, and an empty
        // font list throws.
        return lines.mapIndexedTo(ArrayList()) { index, words ->
            randomLayoutRow(words, index, width, TextDesignAttributes(pseudoRandomFont.pickNext(fonts))).apply { layout() }
        }
    }

    /** Builds the row of the line [words] at [index]. */
    protected abstract fun randomLayoutRow(words: Words, index: Int, width: Float, attributes: TextDesignAttributes): TextDesignRow

    /**
     * Must stay in the order the Parcel constructor reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identifier)
        parcel.writeStringList(fonts)
        parcel.writeLong(seed)
    }

    override fun describeContents() = 0
}
