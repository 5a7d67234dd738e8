// app/dispatch/DispatchRunnable kind 15 compares the nodes' texts: Compose's annotated strings.
package text

typealias StyledText = androidx.compose.ui.text.AnnotatedString
