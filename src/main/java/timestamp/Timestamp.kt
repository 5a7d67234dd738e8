/*
 * Holds an instant as whole seconds since the epoch plus a nanosecond part, built from a Date or
 * from the two parts, which are passed to TimestampValidator first. Ordering and equality compare
 * seconds first, then nanoseconds. Instances travel through a Parcel, written by writeToParcel and
 * rebuilt by TimestampCreator.
 */
package timestamp

import android.os.Parcel
import android.os.Parcelable
import app.format.UnitFormatter
import java.util.Date
import app.util.ValuePair

/**
 * An instant in time, stored as whole seconds plus nanoseconds.
 */
class Timestamp : Comparable<Any>, Parcelable {
    val seconds: Long
    val nanoseconds: Int

    constructor(timestamp: Date) {
        val seconds: Long = timestamp.time / 1000
        val ns: Int = ((timestamp.time % 1000) * 1_000_000).toInt()
        // Dates before the epoch give a negative remainder; borrow one second
        val pair: ValuePair<Long, Int> = if (ns >= 0) {
            ValuePair(seconds, ns)
        } else {
            // For time -1500 ms, (-1, -500_000_000) becomes (-2, 500_000_000), which keeps
            // nanoseconds non-negative and still sums to -1.5 s.
            ValuePair(seconds - 1, ns + 1_000_000_000)
        }
        TimestampValidator.validate(pair.second, pair.first)
        this.seconds = pair.first
        this.nanoseconds = pair.second
    }

    constructor(nanoseconds: Int, seconds: Long) {
        TimestampValidator.validate(nanoseconds, seconds)

        this.seconds = seconds
        this.nanoseconds = nanoseconds
    }

    fun toDate(): Date {

        // Integer division drops any part below one millisecond; seconds -2 with 500_000_000 ns
        // gives -1500 ms.
        return Date((this.seconds * 1000 + this.nanoseconds / 1_000_000))
    }

    /**
     * Throws ClassCastException if other is not a Timestamp; the first nonzero field comparison
     * decides the result.
     */
    override operator fun compareTo(other: Any): Int {
        val properties = arrayOf(Timestamp::seconds, Timestamp::nanoseconds)
        for (i in properties.indices) {
            val property = properties[i]
            val result = UnitFormatter.compare(
                property.get(this),
                property.get((other as Timestamp))
            )
            if (result != 0) {
                return result
            }
        }
        return 0
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This write order must match the reads in TimestampCreator.
        dest.writeLong(seconds)
        dest.writeInt(nanoseconds)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other is Timestamp) {
            val properties = arrayOf(Timestamp::seconds, Timestamp::nanoseconds)
            var result = 0
            for (i in properties.indices) {
                val property = properties[i]
                result = UnitFormatter.compare(
                    property.get(this),
                    property.get(other)
                )
                if (result != 0) {
                    break
                }
            }
            return result == 0
        }
        return false
    }

    override fun hashCode(): Int {
        // Folds the low and high 32 bits of seconds into one Int; seconds 1 with 0 ns gives 1369,
        // then 50653.
        var result = seconds.toInt() * 1369 + (seconds shr 32).toInt()
        result = 37 * result + nanoseconds
        return result
    }

    override fun toString(): String {
        return "Timestamp(seconds=$seconds, nanoseconds=$nanoseconds)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Timestamp> = TimestampCreator()
    }
}
