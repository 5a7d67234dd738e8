/*
 * Declaration whose annotations can be listed or looked up by fully qualified name.
 */
package symbols;

import java.util.Collection;

public interface Annotated extends Declaration {
   AnnotationDescriptor findAnnotation(lc.c_2 fqName);

   Collection getAnnotations();

   boolean isDeprecatedInJavaDoc();
}
