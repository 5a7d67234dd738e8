package app.packages

import app.javamodel.FqName
import app.javapackages.JavaPackageEntry

/** The package fragments of each package. */
class PackageFragmentIndex(private val fragments: Map<FqName, List<JavaPackageEntry>>) {
    fun fragmentsFor(fqName: FqName): List<JavaPackageEntry> = fragments[fqName].orEmpty()
}
