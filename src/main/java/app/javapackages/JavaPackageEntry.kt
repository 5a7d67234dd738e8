package app.javapackages

import app.descriptors.ClassEntry
import app.javamodel.JavaClassModel

/** Resolves a class of a package by name. */
interface ClassResolver {
    fun resolve(name: String, klass: JavaClassModel): ClassEntry?
}

/** The context of a package: its resolver. */
class PackageContext(val classResolver: ClassResolver?)

/** A Java package fragment, with its context. */
class JavaPackageEntry(val context: PackageContext?)
