package app.schema

/** Names a schema that cached values are kept under. */
data class SchemaDescriptor(val name: String)
