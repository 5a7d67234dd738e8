package listeners

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import sensors.SensorEntry

/**
 * The force-zero alert's Yes (written from its caller, `app.dispatch.DispatchRunnable` kind 6 with [kind] 1): starts
 * the zero adjustment on the instrument again.
 */
class DialogActionListener(val fragment: Fragment, val sensor: SensorEntry, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        sensor.device.setZeroAdjustment()
    }
}

/** The force-zero alert's No (`DispatchRunnable` kind 6, [kind] 2): closes the alert. */
class DialogDismissListener(val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
