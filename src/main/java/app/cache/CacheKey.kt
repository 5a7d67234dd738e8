package app.cache

/** The key of a cached value under a schema descriptor. */
data class CacheKey(val name: String)
