/*
 * Gives a_2 the Random from a.get() on each call.
 */
package Cb

internal class c_2 : a_2() {
    @JvmField
    val a = b_2(0)

    override fun a(): java.util.Random = a.get()
}
