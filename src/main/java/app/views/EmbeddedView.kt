package app.views

import android.content.Context
import android.widget.FrameLayout

/** A view hosted inside a composable (written from its caller, `app.callbacks.LambdaDispatcher` kind 1). */
class EmbeddedView(context: Context) : FrameLayout(context)
