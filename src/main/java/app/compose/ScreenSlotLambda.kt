/*
 * Supplies several composable slot bodies and one modifier factory from a single three-argument
 * function class. The `field` value picks which one runs, and `callback` is the click action they
 * share. Slot bodies take the composer as the second argument and the change flags as the third.
 * The modifier branch takes the incoming modifier as the first argument and returns a clickable
 * version built from values remembered in the composer.
 */
package app.compose

import app.devices.AddDeviceCard
import buttons.TopBarButtons
import com.jalrezo.masterapp.account.devices.ActionWrapper
import icons.AppBarIcons
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui2.Dimens

class ScreenSlotLambda(
    @JvmField val callback: (() -> Unit)?,
    @JvmField val `field`: Int,
) : (Any?, Any?, Any?) -> Any {
  @Suppress("UNCHECKED_CAST")
  public override fun invoke(param1: Any?, param2: Any?, param3: Any?): Any {
    // Every branch except 3 returns `Unit`; branch 3 returns a `Modifier`.
    when(`field`) {
      0 -> {
        val composer = param2 as androidx.compose.runtime.Composer
        val changed = (param3 as Number).toInt()
        // Skip the slot when nothing it depends on has changed
        if ((changed and 0x11) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          val callback = this.callback
          // A null callback makes this slot emit nothing, while the other button branches use `!!`
          // and throw on null.
          if (callback != null) {
            invokeComposable(composer) { IconButton(onClick = callback, content = ActionIcons.iconContent) }
          }
        }
      }
      1 -> {
        val composer = param2 as androidx.compose.runtime.Composer
        val changed = (param3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          invokeComposable(composer) { TextButton(onClick = callback!!) { TopBarButtons.buttonContent() } }
        }
      }
      2 -> {
        val composer = param2 as androidx.compose.runtime.Composer
        val changed = (param3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          val modifier = Modifier
          val padding = Dimens.screenPadding
          // One dimension is applied as both horizontal and top padding; the bottom gets none.
          invokeComposable(composer) { AddDeviceCard(modifier.padding(horizontal = padding).padding(top = padding), callback!!) }
        }
      }
      3 -> {
        // In this branch `param3` is not read, and the branch never skips.
        val modifier = param1 as androidx.compose.ui.Modifier
        val composer = param2 as Composer
        // Each startReplaceGroup opens a group that an endReplaceGroup must close: 874056297 at 66, 874057595 at 77,
        // 207037261 at 79. Adding or removing one call unbalances the composer.
        composer.startReplaceGroup(207037261)
        composer.startReplaceGroup(874056297)
        var rememberedSource = composer.rememberedValue()
        val empty = Composer.Empty
        // `Composer.Empty` marks a slot never written, so the interaction source is created once
        // per position and then reused.
        if (rememberedSource === empty) {
          rememberedSource = MutableInteractionSource()
          composer.updateRememberedValue(rememberedSource)
        }
        val interactionSource = rememberedSource as MutableInteractionSource
        composer.endReplaceGroup()
        composer.startReplaceGroup(874057595)
        val callback = this.callback
        // `changed` also records the callback, so the next recomposition compares against this
        // one.
        val callbackChanged = composer.changed(callback)
        var rememberedClick = composer.rememberedValue()
        // Re-create the click handler only when the callback changed
        if (callbackChanged || rememberedClick === empty) {
          rememberedClick = ActionWrapper(callback, 14)
          composer.updateRememberedValue(rememberedClick)
        }
        val onClick = rememberedClick as () -> Unit
        composer.endReplaceGroup()
        // The `null` indication means clicks show no visual feedback from this modifier.
        val result = modifier.clickable(interactionSource, null, onClick = onClick)
        // Closes the outermost group opened first in this branch, balancing the two inner pairs
        // already closed.
        composer.endReplaceGroup()
        return result
      }
      else -> {
        val composer = param2 as androidx.compose.runtime.Composer
        val changed = (param3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          invokeComposable(composer) { IconButton(onClick = callback!!, content = AppBarIcons.iconContent) }
        }
      }
    }

    return Unit
  }
}
