/*
 * Annotation with a single string value, kept at run time so reflection can read it.
 */
package app.navigation2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RouteName {
   String value();
}
