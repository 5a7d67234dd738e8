package app.compose

import app.devices.AddDeviceCard
import buttons.TopBarButtons
import com.jalrezo.masterapp.account.devices.ActionWrapper
import icons.AppBarIcons
import r0.E1_2
import r0.r1_2
import app.ui2.Dimens

/**
 * One lambda type serves several slots, picked by `field`. Slots 0–2 and the default read a
 * composer and change flags and return Unit. Slot 3 reads a modifier and returns the modifier
 * built from it.
 */
class ScreenSlotLambda(
    @JvmField val callback: (() -> Unit)?,
    @JvmField val `field`: Int,
) : (Any?, Any?, Any?) -> Any {
  @Suppress("UNCHECKED_CAST")
  public override fun invoke(param1: Any?, param2: Any?, param3: Any?): Any {
    when(`field`) {
      0 -> {
        val composer = param2 as androidx.compose.runtime.Composer
        val changed = (param3 as Number).toInt()
        // Skip the slot when nothing it depends on has changed
        if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.p_2).x()) {
          composer.K()
        } else {
          val callback = this.callback
          // With a null callback slot 0 emits nothing. The other slots pass the callback through
          // as it is.
          if (callback != null) {
            r1_2.a(callback, null, false, null, ActionIcons.iconContent, composer, 196608, 30)
          }
        }
      }
      1 -> {
        val composer = param2 as androidx.compose.runtime.Composer
        val changed = (param3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.p_2).x()) {
          composer.K()
        } else {
          E1_2.h(this.callback, null, false, null, null, null, TopBarButtons.buttonContent, composer, 805306368, 510)
        }
      }
      2 -> {
        val composer = param2 as androidx.compose.runtime.Composer
        val changed = (param3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.p_2).x()) {
          composer.K()
        } else {
          val modifier = H0.o_2.b
          val padding: Float = Dimens.screenPadding
          AddDeviceCard(
              androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.a_2.k(modifier,
                  padding, 0.0F, 2), 0.0F, padding, 0.0F, 0.0F, 13), this.callback, composer, 6)
        }
      }
      3 -> {
        val modifier = param1 as androidx.compose.ui.Modifier
        val composer = param2 as androidx.compose.runtime.p_2
        // Each Q opens a group that a p(false) must close: 874056297 at 66, 874057595 at 77,
        // 207037261 at 79. Adding or removing one call unbalances the composer.
        composer.Q(207037261)
        composer.Q(874056297)
        var rememberedSource = composer.G()
        val empty = androidx.compose.runtime.l_2.a
        // The interaction source is created only on the first composition. Later compositions read
        // back the stored instance.
        if (rememberedSource === empty) {
          rememberedSource = c0.k_2()
          composer.a0(rememberedSource)
        }
        val interactionSource = rememberedSource as c0.k_2
        composer.p(false)
        composer.Q(874057595)
        val callback = this.callback
        val callbackChanged = composer.f(callback)
        var rememberedClick = composer.G()
        // Re-create the click handler only when the callback changed
        if (callbackChanged || rememberedClick === empty) {
          rememberedClick = ActionWrapper(callback, 14)
          composer.a0(rememberedClick)
        }
        val onClick = rememberedClick as () -> Unit
        composer.p(false)
        val result = androidx.compose.foundation.a_2.e(modifier, interactionSource, null, false, null, onClick, 28)
        composer.p(false)
        return result
      }
      else -> {
        val composer = param2 as androidx.compose.runtime.Composer
        val changed = (param3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.p_2).x()) {
          composer.K()
        } else {
          r1_2.a(this.callback, null, false, null, AppBarIcons.iconContent, composer, 196608, 30)
        }
      }
    }

    return Unit
  }
}
