package app.items

/** An action a row offers; its title is what the row shows. Written from its one user (app.actions.ActionRow). */
class ActionItem(val title: String) {
    override fun toString() = title
}
