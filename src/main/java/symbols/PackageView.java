/*
 * Annotated package with its qualified name, child packages, and classes filtered by name.
 */
package symbols;

import java.util.Collection;

public interface PackageView extends Annotated {
   lc.c_2 getFqName();

   Collection getClasses(yb.k_2 nameFilter);

   Collection getSubPackages();
}
