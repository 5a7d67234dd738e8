package symbols;

import java.util.List;

/**
 * Class type giving its classifier, type arguments, raw flag and readable names.
 */
public interface ClassType extends TypeDescriptor {
   String getPresentableText();

   boolean isRaw();

   List getTypeArguments();

   Classifier getClassifier();

   String getClassifierQualifiedName();
}
