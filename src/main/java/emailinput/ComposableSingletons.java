/*
 * Holds one shared composable lambda that wraps EmailPlaceholder.instance. The static initializer
 * builds it once, so every read of the field gets the same instance.
 */
package emailinput;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons {
  public static final ComposableLambdaImpl emailPlaceholderLambda;

  static {
    EmailPlaceholder emailPlaceholder = EmailPlaceholder.instance;
    emailPlaceholderLambda = new ComposableLambdaImpl(1833960115, false, emailPlaceholder);
  }
}
