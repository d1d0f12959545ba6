package ly.img.android.pesdk.backend.random

import java.util.Random

/**
 * A reseedable generator that picks list elements, so a layout can be repeated from its seed.
 */
open class PseudoRandom {
    protected val random = Random()

    fun setSeed(seed: Long) = random.setSeed(seed)

    /**
     * An empty list throws, because nextInt needs a positive bound; each pick advances this
     * generator's own sequence.
     */
    fun <T> pickNext(list: List<T>): T = list[random.nextInt(list.size)]
}

/**
 * A reseedable generator of booleans.
 */
class PseudoBoolRandom : PseudoRandom() {
    fun get(): Boolean = random.nextBoolean()
}

/**
 * Adds this generator to [pool], so reseeding the pool reseeds it, and returns it.
 */
fun <T : PseudoRandom> T.alsoAddTo(pool: MutableList<PseudoRandom>): T = also { pool.add(it) }
