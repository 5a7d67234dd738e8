package zalranex.ui

import java.util.UUID

// Kind 0 stores the entered correction text, any other kind looks up the project by its id.
class ZalraNexCallback(private val viewModel: ZalraNexViewModel, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            // Non-String input throws ClassCastException; this branch yields Unit, not a value.
            viewModel.correctionText.value = input as String
        }
        else -> {
            viewModel.projectRepository.getLive(input as UUID)
        }
    }
}
