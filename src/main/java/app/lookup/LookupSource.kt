package app.lookup

/** Who looks a class up. */
enum class LookupSource { FROM_JAVA_LOADER }
