package toolkit

/**
 * One tab of a tool: a calculation method with its title, optional description and link, and the
 * inputs it takes, in the order they are shown.
 */
interface ToolTab {
    val titleResId: Int
    val descriptionTitleResId: Int?
    val descriptionTextResId: Int?
    val learnMoreLink: String?
    val inputItems: List<ToolInputItem>
}
