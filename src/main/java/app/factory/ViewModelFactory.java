package app.factory;

import androidx.lifecycle.B0_2;
import androidx.lifecycle.D0_2;

import app.creation.ModelCreator;
import app.mapping.ClassMapping;
import app.reflection.ClassRef;
import app.viewmodel.ModelExtras;

/**
 * Holds no state, so this one shared instance serves every request; each call resolves the class
 * again.
 */
public final class ViewModelFactory implements D0_2 {
    public static final ViewModelFactory INSTANCE = new ViewModelFactory();

    // Builds the model from its resolved class; the extras are not used.
    @Override
    public final B0_2 c(ClassRef modelClass, ModelExtras extras) {
        return ModelCreator.instantiate(ClassMapping.resolve(modelClass));
    }
}
