package app.shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import app.theme.Corners

/** The shape of an input row (app/tools/ToolInputUiKt's switch row): rounded by the theme's corner radius. Written from its caller. */
val InputFieldShape = RoundedCornerShape(Corners.radius)
