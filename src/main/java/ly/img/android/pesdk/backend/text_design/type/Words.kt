package ly.img.android.pesdk.backend.text_design.type

/**
 * The words of one text line.
 */
class Words(vararg words: String) : ArrayList<String>(words.asList()) {
    /** The number of characters in all words, spaces left out. */
    fun countNumberOfCharacters(): Int = sumOf { it.length }
}
