package app.compose

import androidx.constraintlayout.compose.ConstrainScope

/**
 * The paywall sheet's two constraint blocks (PaywallSheetLambda kind 0), each remembered once: the content
 * fills the layout's width from its top, the loading overlay sits centred over it. Written from that call.
 */
object PaywallConstraintBlocks {
    val contentConstraints: ConstrainScope.() -> Unit = {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }

    val loadingConstraints: ConstrainScope.() -> Unit = {
        centerTo(parent)
    }
}
