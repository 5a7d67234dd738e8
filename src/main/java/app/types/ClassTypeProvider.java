/*
 * Defers resolution of a class type. Each invoke builds type attributes from the captured ones and
 * passes them, with the type source, to the resolver held by the context.
 */
package app.types;

import com.jalrezo.masterapp.data.db.dao.ConnectionPreferenceDao;

import descriptors.OwnerDescriptor;
import descriptors.TypeSource;

import kotlin.jvm.functions.Function0;

import androidx.navigation.NavController;
import app.ui.binding.TdsCustomMeasure;
import resolution.TypeRef;

import symbols.ClassType;

public final class ClassTypeProvider implements Function0 {
    public final ClassType classType;
    public final TypeSource typeSource;
    public final TypeAttributes attributes;
    public final ConnectionPreferenceDao context;
    public final TdsCustomMeasure declaration;

    public ClassTypeProvider(ConnectionPreferenceDao context, TypeSource typeSource, TypeAttributes attributes, TdsCustomMeasure declaration, ClassType classType) {
        super();
        this.context = context;
        this.typeSource = typeSource;
        this.attributes = attributes;
        this.declaration = declaration;
        this.classType = classType;
    }

    @Override
    public final Object invoke() {
        // The resolver is read from the context on every call rather than at construction, so it
        // is whatever the context holds when invoke runs.
        NavController resolver = (NavController) this.context.typeResolver;
        OwnerDescriptor owner = this.declaration.owner();
        // A declaration without an owner passes a null owner type into the first copy.
        TypeRef ownerType = owner != null ? owner.typeRef() : null;
        // Copies the attributes with the owner's type, then with the raw flag of the class type.
        TypeAttributes resolvedAttributes = TypeAttributes.copy(
                TypeAttributes.copy(this.attributes, null, false, null, ownerType, 31),
                null,
                this.classType.isRaw(),
                null,
                null,
                59);
        // Nothing is cached, so each invoke resolves again.
        return resolver.resolve(this.typeSource, resolvedAttributes);
    }
}
