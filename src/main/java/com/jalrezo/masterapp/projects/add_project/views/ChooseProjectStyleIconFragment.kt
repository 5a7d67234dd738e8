/*
 * Lets the user pick a project style icon from a grid and passes the choice back through an
 * activity-scoped view model. setupUI binds the shared model, wires the two buttons, then builds
 * the grid: it sizes the layout manager from dimension resources, seeds the adapter with the
 * stored icon name, and lists drawable resource names found by reflection. Done copies the
 * adapter's selection into the shared model before navigating back, while cancel navigates back
 * and leaves it unchanged.
 */
package com.jalrezo.masterapp.projects.add_project.views

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.views.BaseFragment
import com.jalrezo.masterapp.custom_views.views.AutofitGridLayoutManager
import com.jalrezo.masterapp.databinding.FragmentChooseProjectStyleIconBinding
import com.jalrezo.masterapp.projects.add_project.viewmodels.ChooseProjectStyleIconViewModel
import com.jalrezo.masterapp.projects.add_project.viewmodels.SharedAddProjectViewModel
import kotlin.reflect.jvm.isAccessible

class ChooseProjectStyleIconFragment :
    BaseFragment<FragmentChooseProjectStyleIconBinding, ChooseProjectStyleIconViewModel>() {

    override val layoutId: Int
        get() = R.layout.fragment_choose_project_style_icon
    /**
     * Scoped to the activity, so the chosen name outlives this fragment and is visible to other
     * fragments in the same activity.
     */
    private val sharedViewModel by activityViewModels<SharedAddProjectViewModel>()
    private var adapter: ChooseProjectStyleIconAdapter? = null

    override fun setupUI(view: View) {
        binding.sharedViewModel = sharedViewModel
        setupClickListeners()
        setupIcons()
    }

    private fun setupClickListeners() {
        binding.cancelButton.setOnClickListener { onCancelButtonTapped() }
        binding.doneButton.setOnClickListener { onDoneButtonTapped() }
    }

    private fun setupIcons() {
        val iconSize = resources.getDimension(R.dimen.size_projects_card_item_image_view).toInt()
        val desiredHorizontalSpacing = resources.getDimension(R.dimen.padding_small).toInt()
        // getDimension returns pixels as a float, and toInt truncates; the second argument is the
        // icon size plus the small padding.
        binding.icons.layoutManager = AutofitGridLayoutManager(
            requireContext(),
            iconSize + desiredHorizontalSpacing
        )

        val currentIconName: String? = sharedViewModel.styleIconName
        // currentIconName is null when no icon has been chosen yet.
        adapter = ChooseProjectStyleIconAdapter(requireContext(), currentIconName)
        // Instantiate R.drawable reflectively to list the bundled project style icons by name
        val drawableConstructor = R.drawable::class.constructors.first()
        // Setting isAccessible lets call() succeed whatever the constructor's visibility.
        drawableConstructor.isAccessible = true
        val drawableInstance = drawableConstructor.call()
        // The order comes from getDeclaredFields, which Java does not guarantee to sort; with no
        // matching fields the list is empty.
        adapter?.submitList(
            drawableInstance.javaClass
                .declaredFields
                .filter { field -> field.name.startsWith("icv_project_style") }
                .map { field -> field.name }
        )
        binding.icons.adapter = adapter
    }

    private fun onCancelButtonTapped() {
        mainActivity()?.navigateBack()
    }

    private fun onDoneButtonTapped() {
        // If adapter is still null, this stores null, clearing any earlier choice.
        sharedViewModel.styleIconName = adapter?.currentIconName
        mainActivity()?.navigateBack()
    }
}
