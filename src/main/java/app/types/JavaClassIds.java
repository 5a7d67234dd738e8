/*
 * Holds the qualified name of java.lang.Class as a shared constant.
 */
package app.types;

import names.QualifiedName;

public abstract class JavaClassIds {
    public static final QualifiedName JAVA_LANG_CLASS_ID = new QualifiedName("java.lang.Class");
}
