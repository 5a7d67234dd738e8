/*
 * Wraps a static helper of RawSubstitution as a one-argument function. It captures the classifier,
 * owner, type reference and attributes at construction and forwards them with each call's
 * argument.
 */
package app.types;

import descriptors.ClassEntry;

import kotlin.jvm.functions.Function1;

import refine.Refiner;

import resolution.TypeRef;

public final class RawSubstitutionFunction implements Function1 {
    public final ClassEntry classifier;
    public final TypeRef typeArgumentList;
    public final TypeAttributes substitution;
    public final RawSubstitution declaringOwner;

    public RawSubstitutionFunction(ClassEntry classifier, RawSubstitution declaringOwner, TypeRef typeArgumentList, TypeAttributes substitution) {
        super();
        this.classifier = classifier;
        this.declaringOwner = declaringOwner;
        this.typeArgumentList = typeArgumentList;
        this.substitution = substitution;
    }

    @Override
    public final Object invoke(Object it) {
        // The argument must be a Refiner; anything else fails the cast before the helper runs.
        return RawSubstitution.accessor$RawSubstitution$lambda0(this.classifier, this.declaringOwner, this.typeArgumentList, this.substitution, (Refiner)it);
    }
}
