/*
 * Declaration that can list its type parameters, for generic classes or functions.
 */
package symbols;

import java.util.List;

public interface Generic extends Declaration {
   List getTypeParameters();
}
