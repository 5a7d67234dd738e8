/*
 * Member descriptor for a field: its type, enum-entry flag and constant-initializer flag.
 */
package symbols;

public interface FieldDescriptor extends MemberDescriptor {
   boolean getHasConstantNotNullInitializer();

   TypeDescriptor getType();

   boolean isEnumEntry();
}
