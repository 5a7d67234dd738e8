package app.camera.compat

import android.hardware.camera2.CameraCaptureSession
import java.util.concurrent.Executor

/** A capture session with the executor its callbacks run on (none: the session's own, from API 28). */
class CameraSessionCompat(val session: CameraCaptureSession, val executor: Executor?)
