// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore is not served): an in-memory document
// store with only the members the app calls. It holds the documents the app reads (firmware releases per
// device type, the "device-info" collection); whoever runs the app puts them in with document(id).set(data).
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseFirestore internal constructor() {
    internal val collections = mutableMapOf<String, MutableMap<String, Map<String, Any?>>>()

    fun collection(collectionPath: String): CollectionReference = CollectionReference(this, collectionPath)

    companion object {
        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance(): FirebaseFirestore = instance
    }
}

open class Query internal constructor(
    internal val firestore: FirebaseFirestore,
    internal val path: String,
    private val orderField: String? = null,
    private val direction: Direction = Direction.ASCENDING,
    private val limit: Long = Long.MAX_VALUE,
) {
    enum class Direction { ASCENDING, DESCENDING }

    fun orderBy(field: String, direction: Direction): Query = Query(firestore, path, field, direction, limit)

    fun limit(limit: Long): Query = Query(firestore, path, orderField, direction, limit)

    fun get(): Task<QuerySnapshot> {
        // Documents keep the order they were first set in; Firestore returns them ordered by
        // document ID when no order is asked.
        var docs = firestore.collections[path].orEmpty().map { (id, data) -> QueryDocumentSnapshot(id, data) }
        if (orderField != null) {
            // Firestore leaves out documents that lack the ordered field.
            docs = docs.filter { it.data?.get(orderField) != null }
                .sortedWith { a, b -> compareField(a.data?.get(orderField), b.data?.get(orderField)) }
            if (direction == Direction.DESCENDING) docs = docs.reversed()
        }
        return Tasks.forResult(QuerySnapshot(docs.take(minOf(limit, Int.MAX_VALUE.toLong()).toInt())))
    }

    /**
     * Values of different kinds, not both numbers, throw ClassCastException here; Firestore orders
     * them by a fixed ranking of value types.
     */
    @Suppress("UNCHECKED_CAST")
    private fun compareField(a: Any?, b: Any?): Int =
        if (a is Number && b is Number) a.toDouble().compareTo(b.toDouble())
        else (a as Comparable<Any>).compareTo(b as Any)
}

class CollectionReference internal constructor(firestore: FirebaseFirestore, path: String) : Query(firestore, path) {
    fun document(documentPath: String): DocumentReference = DocumentReference(firestore, path, documentPath)

    fun add(data: Any): Task<DocumentReference> {
        val reference = document(UUID.randomUUID().toString().replace("-", "").take(20))
        reference.set(data)
        return Tasks.forResult(reference)
    }
}

class DocumentReference internal constructor(
    private val firestore: FirebaseFirestore,
    private val collectionPath: String,
    val id: String,
) {
    @Suppress("UNCHECKED_CAST")
    fun set(data: Any): Task<Void?> {
        // Takes only a map and keeps its values as given, where Firestore also takes plain objects
        // and reads whole numbers back as Long.
        firestore.collections.getOrPut(collectionPath) { linkedMapOf() }[id] = HashMap(data as Map<String, Any?>)
        return Tasks.forResult(null)
    }
}

open class DocumentSnapshot internal constructor(val id: String, private val fields: Map<String, Any?>?) {
    val data: Map<String, Any?>? get() = fields?.let { HashMap(it) }

    /** Maps the fields onto a new instance of [valueType] (no-argument constructor, fields matched by name), as Firestore does. */
    fun <T> toObject(valueType: Class<T>): T? {
        val values = fields ?: return null
        val constructor = valueType.getDeclaredConstructor().apply { isAccessible = true }
        val target = constructor.newInstance()
        var type: Class<*>? = valueType
        while (type != null && type != Any::class.java) {
            for (field in type.declaredFields) {
                if (values.containsKey(field.name)) {
                    field.isAccessible = true
                    field.set(target, values[field.name])
                }
            }
            type = type.superclass
        }
        return target
    }
}

class QueryDocumentSnapshot internal constructor(id: String, fields: Map<String, Any?>) : DocumentSnapshot(id, fields)

class QuerySnapshot internal constructor(private val snapshots: List<QueryDocumentSnapshot>) : Iterable<QueryDocumentSnapshot> {
    val documents: List<DocumentSnapshot> get() = snapshots

    override fun iterator(): Iterator<QueryDocumentSnapshot> = snapshots.iterator()
}
