/*
 * Generic member descriptor for a function: its parameters, return type and annotation default
 * value.
 */
package symbols;

import java.util.List;

public interface FunctionDescriptor extends MemberDescriptor, Generic {
   List getValueParameters();

   TypeDescriptor getReturnType();

   boolean getHasAnnotationParameterDefaultValue();

   Nameable getAnnotationParameterDefaultValue();
}
