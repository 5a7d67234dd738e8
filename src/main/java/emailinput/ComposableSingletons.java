package emailinput;

import app.compose.ui.ComposableLambda;

public abstract class ComposableSingletons {
  public static final ComposableLambda emailPlaceholderLambda;

  static {
    EmailPlaceholder emailPlaceholder = EmailPlaceholder.instance;
    // Built once in the static initializer, so every use shares this same wrapper.
    emailPlaceholderLambda = new ComposableLambda(emailPlaceholder, 1833960115, false);
  }
}
