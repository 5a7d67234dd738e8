/*
 * Returns, by kind, either the fragment's arguments (kind 0) or the fragment itself.
 */
package app.onboarding

import com.jalrezo.masterapp.onboarding.OnboardingAppCardFragment

class OnboardingCardFragmentProvider(
    private val fragment: OnboardingAppCardFragment,
    private val kind: Int,
) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        // If arguments is null, error throws IllegalStateException.
        0 -> fragment.arguments
    ?: error("Fragment $fragment has null arguments")
        else -> fragment
    }
}
