package textstyle

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.ShaderBrush
import geometry.PackedSize

/**
 * A text span painted with a shader brush (written from `changename.ProviderLambda` kind 6, which builds the shader
 * once [size] holds a specified, non-empty size).
 */
class BrushSpan(val brush: ShaderBrush, val size: State<PackedSize>)
