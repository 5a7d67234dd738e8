/*
 * Type descriptor that exposes a value from Kotlin's reflection builtins package.
 */
package symbols;

public interface BuiltInType extends TypeDescriptor {
   kotlin.reflect.jvm.internal.impl.builtins.k_2 getType();
}
