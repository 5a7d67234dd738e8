/*
 * One annotation use with its class id, arguments, resolved class and two flags.
 */
package symbols;

import java.util.Collection;

public interface AnnotationDescriptor extends Declaration {
   lc.b_2 getClassId();

   Collection getArguments();

   ClassDescriptor resolve();

   boolean isIdeExternalAnnotation();

   boolean isFreshlySupportedTypeUseAnnotation();
}
