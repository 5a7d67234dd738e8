/*
 * Forwards each random draw to the java.util.Random returned by a(), which is called again on
 * every draw.
 */
package Cb

internal abstract class a_2 : e_2() {

    abstract fun a(): java.util.Random

    /**
     * Takes one nextInt from the delegate and passes it with bitCount to f_2.takeUpperBits.
     */
    override fun nextBits(bitCount: Int): Int =
        f_2.takeUpperBits(a().nextInt(), bitCount)

    override fun nextInt(): Int = a().nextInt()
    override fun nextInt(until: Int): Int = a().nextInt(until)
    override fun nextLong(): Long = a().nextLong()

    override fun nextBoolean(): Boolean = a().nextBoolean()
    override fun nextDouble(): Double = a().nextDouble()
    override fun nextFloat(): Float = a().nextFloat()
    /**
     * Fills the caller's array in place and returns that same array.
     */
    override fun nextBytes(array: ByteArray): ByteArray {
        a().nextBytes(array)
        return array
    }
}
