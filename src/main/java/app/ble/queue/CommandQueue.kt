/*
 * Keeps one untyped list, items, that serves as a queue of Bluetooth commands, an array-backed
 * max-heap of Ints, a list of "name=value" strings, or a list of pricing phases or spring specs,
 * depending on which constructor built it and which methods are then called. Each method casts the
 * elements it touches, so one instance must keep to one role. Commands enter through enqueue, and
 * runNext calls the head's closure and drops that command from the list two seconds later on the
 * main thread. removeCommand discards commands by key and restarts the head. The mode field
 * records which constructor ran and only changes toString.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ble.queue

import android.os.Handler
import android.os.Looper
import app.ble.command.CommandHolderImpl
import app.dispatch.BundleArgsValidator
import app.viewmodel2.ParamCollector
import com.jalrezo.masterapp.bluetooth.services.BLECommandQeueEnum
import org.json.JSONArray

class CommandQueue : androidx.compose.animation.core.Animations, ParamCollector {
    /**
     * Set once by whichever constructor ran: 0 for the JSON form, 1 for the spring form, 2 for the
     * owner form, otherwise the Int passed in.
     */
    val mode: Int
    var items: ArrayList<Any>? = null

    /**
     * A null array counts as length 0 and gives an empty list, and entries for which optJSONObject
     * returns null are skipped through continue rather than failing.
     */
    constructor(array: JSONArray?) {
        mode = 0
        val list = ArrayList<Any>()
        for(i in 0 until (array?.length() ?: 0))
        {
            val cc = com.android.billingclient.api.ProductDetails.PricingPhase(array!!.optJSONObject(i) ?: continue)
            list.add(cc)
        }
        this.items = list
    }

    /**
     * Only lists built by the spring constructor hold FloatSpringSpec elements, so indexing any
     * other kind of list ends in a ClassCastException.
     */
    override operator fun get(i: Int): androidx.compose.animation.core.FloatAnimationSpec {
        return this.items!![i] as androidx.compose.animation.core.FloatSpringSpec
    }

    // Adds key to the max-heap unless it already sits at its front or back.
    fun sort_insert(key: Int) {
        val items = this.items!!
        // Only the root and the last slot are checked, so a duplicate deeper in the heap is still
        // added.
        if(items.isEmpty() || items[0] as Int != key && items[items.size-1] as Int != key) {
            // Moves key up while its parent is smaller.
            var i = items.size
            items.add(key)
            // The parent of slot i is ((i + 1) ushr 1) - 1, which is (i - 1) / 2. Inserting 8 into
            // [9, 5, 7]: i is 3, parent slot 1 holds 5, which moves down to slot 3; i becomes 1,
            // parent slot 0 holds 9, which is not smaller, so 8 lands in slot 1, giving [9, 8, 7,
            // 5].
            while (i > 0 && (items[(i + 1).ushr(1) - 1] as Int) < key) {
                items[i] = items[(i + 1).ushr(1) - 1]
                i = (i + 1).ushr(1) - 1
            }
            items[i] = key
        }
    }

    /**
     * Add to the command queue
     * Callback only executes when message is executed .. this may be the next message, depending on the queue length
     */
    fun enqueue(uuid: String, type: BLECommandQeueEnum, withoutResponse: Boolean = false, data: String = "", cb: () -> Unit)
    {
        // No-response commands are put at index 0, ahead of everything already waiting.
        if(withoutResponse)
            this.items!!.add(0, CommandHolderImpl(BundleArgsValidator.commandKey(uuid, type.string), withoutResponse, data, cb))
        else
            this.items!!.add(CommandHolderImpl(BundleArgsValidator.commandKey(uuid, type.string), withoutResponse, data, cb)
            )
        // A size of 1 means the list was empty before this add, so the new command is started at
        // once; otherwise it waits for a later runNext.
        if(this.items!!.size == 1)
            this.runNext()
    }

    /** The services' form: the action third, the priority flag and tag named after it. */
    fun enqueue(id: String, qeueEnum: BLECommandQeueEnum, action: () -> Any?, waitForResponse: Boolean = false, tag: String = "") =
        enqueue(id, qeueEnum, waitForResponse, tag) { action() }

    /**
     * Appends a plain string, so addParam(5, "n") adds "n=5"; a list holding these strings can't
     * also be used as a command queue or heap.
     */
    fun addParam(param: Any, descr: String) {
        this.items!!.add(
            "${descr}=${param}"
        )
    }

    // Drops the queued commands for this device and handler, then runs the next one.
    fun removeCommand(uuid: String, type: BLECommandQeueEnum) {
        val removeAt = BundleArgsValidator.commandKey(uuid, type.string)
        // Every element is cast to CommandHolderImpl, so the list must hold only commands here.
        // Afterwards runNext runs whatever is now at the head.
        this.items!!.removeAll { (it as CommandHolderImpl).identifier == removeAt }
        this.runNext()
    }

    fun runNext() {
        if(this.items!!.size > 0)
        {
            // The head stays in the list while its closure runs and for two seconds after, so a
            // size of 1 in enqueue during that window still counts the running command.
            val next = this.items!!.first() as CommandHolderImpl
            next.closure()
            val handler = Handler(Looper.getMainLooper())
            // The delayed removal does not start the following command; another runNext or
            // removeCommand call is needed for that.
            handler.postDelayed(Runnable {
                this.items!!.remove(next)
            }, 2000)
        }
    }

    // Removes the largest key (and its duplicates at the top) from the max-heap and returns it.
    fun popMax(): Int {
        val items = this.items!!
        if (items.size <= 0) {
            androidx.compose.runtime.composeImmediateRuntimeError("Set is empty")
        }
        val value = items[0] as Int
        // Repeats the root removal while the new root still equals value, so [9, 9, 4] returns 9
        // and leaves [4].
        while (items.isNotEmpty() && items[0] as Int == value) {
            items[0] = items.last()
            items.removeAt(items.size - 1)
            val size = items.size
            val half = items.size ushr 1
            var index = 0
            // Slots below half are the ones with a left child; the left child is 2i + 1 and the
            // right child is 2i + 2.
            while (index < half) {
                val current = items[index] as Int
                val right = (index + 1) * 2
                val left = right - 1
                val leftValue = items[left] as Int
                if (right < size) {
                    val rightValue = items[right] as Int
                    // The larger child is swapped up only if it beats current; if the right child
                    // is the larger one but not above current, sifting stops.
                    if (rightValue > leftValue) {
                        if (rightValue > current) {
                            items[index] = rightValue
                            items[right] = current
                            index = right
                            continue
                        }
                        break
                    }
                }
                if (leftValue <= current) {
                    break
                }
                items[index] = leftValue
                items[left] = current
                index = left
            }
        }
        return value
    }

    /**
     * Mode 4 prints the elements; every other mode uses the inherited text.
     */
    override fun toString(): String {
        return when (mode) {
            4 -> items!!.toString()
            else -> super.toString()
        }
    }

    /** The Bluetooth services' queue of commands. */
    constructor() : this(2)

    /**
     * The owner argument is not used; the queue starts empty in mode 2.
     */
    constructor(owner: Any) {
        mode = 2
        items = ArrayList()
    }

    /**
     * Builds one FloatSpringSpec for each component of vector, passing firstValue and secondValue
     * unchanged and that component as the third argument.
     */
    constructor(firstValue: Float, secondValue: Float, vector: androidx.compose.animation.core.AnimationVector) {
        mode = 1
        val list = ArrayList<Any>()
        for (index in 0 until vector.size) {
            list.add(androidx.compose.animation.core.FloatSpringSpec(firstValue, secondValue, vector.get(index)))
        }
        this.items = list
    }

    /**
     * Mode 5 leaves items null, so each method here that dereferences items with !! throws
     * NullPointerException for such an instance.
     */
    constructor(mode: Int) {
        this.mode = mode
        when (mode) {
            4 -> items = ArrayList()
            5 -> {}
            else -> items = ArrayList()
        }
    }

}
