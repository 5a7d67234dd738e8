package grouping

import androidx.compose.runtime.Composer

/**
 * The group switch the navigation destinations' remembered callbacks go through (R8 merged it; written from those
 * calls, in `app/navigation/destinations`): the open replace group ends and the next one starts under [key], so
 * each remembered callback has a group of its own. [reusing] is false at every call.
 */
object ComposerGroups {
    /** Switches to the group [key] and answers whether [instance] is another than the one it was remembered with. */
    fun switchGroupChanged(composer: Composer, reusing: Boolean, key: Int, instance: Any?): Boolean {
        composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.changedInstance(instance)
    }

    /** Switches to the group [key] and gives its remembered value (`Composer.Empty` the first time). */
    fun switchGroupRememberedValue(composer: Composer, reusing: Boolean, key: Int): Any? {
        composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }
}
