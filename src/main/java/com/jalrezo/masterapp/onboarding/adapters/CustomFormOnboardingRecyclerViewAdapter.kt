/*
 * Renders a list of JalreZoApp entries as data-bound rows. A row click goes first to the base
 * adapter's handling and then to the caller's lambda. DiffUtil matches items by bundleId and
 * compares their contents by reference, and bind hides the divider on the final row.
 */
package com.jalrezo.masterapp.onboarding.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.jalrezo.masterapp.base.BaseAdapter
import com.jalrezo.masterapp.base.BaseViewHolder
import com.jalrezo.masterapp.databinding.CustomViewCustomFormElementOnboardingBinding
import com.jalrezo.masterapp.enums.JalreZoApp

class CustomFormOnboardingRecyclerViewAdapter(
	context: Context,
	val onClickListener: (JalreZoApp) -> Unit
)  : BaseAdapter<JalreZoApp, CustomViewCustomFormElementOnboardingBinding>(context,
	CustomFormOnboardingRecyclerViewAdapter.Companion.Diff()
) {
	override fun onViewHolderClick(item: JalreZoApp) {
		super.onViewHolderClick(item)
		onClickListener(item)
	}

	override fun create(
		layoutInflater: LayoutInflater,
		parent: ViewGroup,
		viewType: Int
	): BaseViewHolder<CustomViewCustomFormElementOnboardingBinding> {
		val binding = CustomViewCustomFormElementOnboardingBinding.inflate(layoutInflater, parent, false)
		return BaseViewHolder(binding)
	}

	override fun bind(
		item: JalreZoApp,
		holder: BaseViewHolder<CustomViewCustomFormElementOnboardingBinding>
	) {
		val binding = holder.binding
		binding.jalreZoApp = item
		// Compares by equality with the last element, not by position, so any row whose item
		// equals the last item also loses its divider.
		if (item == currentList.last()) {
			binding.divider.visibility = View.GONE
		} else {
			// Set explicitly because a recycled holder may still carry GONE from a row that was
			// last before.
			binding.divider.visibility = View.VISIBLE
		}
	}

	companion object {
		class Diff : DiffUtil.ItemCallback<JalreZoApp>() {
			override fun areItemsTheSame(
				oldItem: JalreZoApp,
				newItem: JalreZoApp
			): Boolean {
				return oldItem.bundleId == newItem.bundleId
			}

			override fun areContentsTheSame(
				oldItem: JalreZoApp,
				newItem: JalreZoApp
			): Boolean {
				// Reference identity: an equal but newly created instance counts as changed and is
				// rebound.
				return oldItem === newItem
			}
		}
	}
}
