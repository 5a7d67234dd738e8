package app.javamodel

/** A fully qualified name, with its parent package. */
data class FqName(val asString: String) {
    fun parent(): FqName = FqName(asString.substringBeforeLast('.', ""))
}

/** Where a class came from. */
enum class OriginKind { SOURCE, BINARY }

/** A Java class as the resolver sees it: name, qualified name, outer class and origin. */
class JavaClassModel(
    val name: String,
    val fqName: FqName?,
    val outerClass: JavaClassModel?,
    val lightClassOriginKind: OriginKind?,
)
