/*
 * Wraps a Timestamp as an ordered snapshot version, ordering by seconds first and then
 * nanoseconds, with equality defined by that same ordering.
 */
package com.google.firebase.firestore.model

import timestamp.Timestamp

class SnapshotVersion(private val timestamp: Timestamp) : Comparable<SnapshotVersion> {

    fun compare(snapshotVersion: SnapshotVersion): Int {
        val currentTimestamp = this@SnapshotVersion.timestamp
        val comparingTimestamp = snapshotVersion.timestamp
        // Extractors are checked in array order, so nanoseconds only break ties: (5 s, 900 ns)
        // against (6 s, 0 ns) returns a negative value from the seconds alone.
        val timestampProperties = arrayOf(
            { timestamp: Timestamp -> timestamp.seconds },
            { timestamp: Timestamp -> timestamp.nanoseconds }
        )
        for (prop in timestampProperties) {
            val compare = compareValues(prop(currentTimestamp), prop(comparingTimestamp))
            if (compare != 0) return compare
        }
        return 0
    }

    override operator fun compareTo(other: SnapshotVersion): Int {
        return compare(other)
    }

    override fun equals(o: Any?): Boolean {
        return when {
            o === this -> true
            o is SnapshotVersion -> compare(o) == 0
            else -> false
        }
    }

    override fun hashCode(): Int {
        // Hashing goes to the Timestamp, while equality goes through compare on seconds and
        // nanoseconds.
        return timestamp.hashCode()
    }

    override fun toString(): String {
        return "SnapshotVersion(seconds=${timestamp.seconds}, nanos=${timestamp.nanoseconds})"
    }

    companion object {
        /**
         * NONE is the zero timestamp, so it never orders after a version whose seconds and
         * nanoseconds are non-negative.
         */
        val NONE = SnapshotVersion(Timestamp(0, 0))
    }
}
