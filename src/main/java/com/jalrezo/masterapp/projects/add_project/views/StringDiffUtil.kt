package com.jalrezo.masterapp.projects.add_project.views

import androidx.recyclerview.widget.DiffUtil

/**
 * Compares the rows of a list of strings (the style icon names): a row is the same item and has the same
 * content when the strings are equal.
 */
class StringDiffUtil : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
}
