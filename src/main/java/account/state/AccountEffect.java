/*
 * Abstract marker type with no members; it only ties account effects to UiEffect.
 */
package account.state;

import app.viewmodel2.UiEffect;

public abstract class AccountEffect implements UiEffect {}
