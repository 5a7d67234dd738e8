/*
 * Shows the recipe list screen and routes its actions: toolbar menu items, a popup menu of create,
 * styles and sort choices, and recipe clicks that open the recipe detail. setupUI registers the
 * menu provider for the view lifecycle and keeps numberOfRecipes updated from the view model.
 * onCreateClicked reads that count to choose between the account dialog, the paywall and the
 * create dialog. Sort choices go to viewModel.sortingHandler, and every popup action ends with
 * finalizeSortingUpdate. The companion functions repeat the count update and the click navigation
 * as static calls that take the fragment.
 */
package com.jalrezo.masterapp.recipes

import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.compose.runtime.Composable
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.ActionOnlyNavDirections
import app.ui.binding.ProjectsListBinding
import com.jalrezo.masterapp.MainNavigationDirections
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.SortOption
import com.jalrezo.masterapp.iap.PaywallReason
import com.jalrezo.masterapp.recipes.detail.RecipeDetailFragmentDirections
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import config.instance
import app.navigation.FragmentNavigator
import app.brewing.project.RecipeState

class RecipesFragment : RecipesHiltBaseFragment<RecipesViewModel>() {

    override val viewModel: RecipesViewModel by viewModels()

    /**
     * Latest count from viewModel.numberOfRecipes(). It stays null until the first emission, and
     * onCreateClicked treats null as 0.
     */
    private var numberOfRecipes: Long? = null

    private val menuProvider: MenuProvider = object : MenuProvider {

        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.recipes, menu)
        }

        override fun onPrepareMenu(menu: Menu) {
        }

        // Returns true when the item was handled. 'more' opens the popup anchored to that menu
        // item, and 'add' runs the same create flow as the screen's button.
        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            return when (menuItem.itemId) {
                R.id.more -> {
                    listMoreCallback(menuItem, false)
                    return true
                }
                R.id.add -> {
                    onCreateClicked()
                    true
                }
                else -> false
            }
        }

        override fun onMenuClosed(menu: Menu) {
        }
    }

    @Composable
    override fun ComposeView() {
        val viewModel: RecipesViewModel = this.viewModel
        // A recipe click opens the detail screen by recipe id, the same route the companion
        // onRecipeClicked uses.
        RecipesScreen(
            viewModel = viewModel,
            showMenu = true,
            onOnCreateClicked = {
                onCreateClicked()
            },
            onRecipeClicked = { recipeWithData ->
                FragmentNavigator.perform(
                    this,
                    RecipeDetailFragmentDirections
                        .actionOpenRecipeDetailFragment(recipeWithData.recipe.id),
                    null,
                )
            },
        )
    }

    override fun listMoreCallback(menuItem: MenuItem, archivable: Boolean) {
        // Inflated without a parent because the popup window hosts the root view.
        val listViewPopBinding: ProjectsListBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.layout_recipes_list_view_popupwindow,
            null,
            false
        )
        listViewPopBinding.styleData = viewModel.sortingHandler

        listViewPopBinding.flag = JalreZoApp.instance.supportsRecipes

        val popupView: View = listViewPopBinding.root
        // The last argument makes the popup focusable, so it takes focus away from the activity
        // while it is open.
        val popupWindow = PopupWindow(
            popupView,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            true
        )
        // The anchor is looked up in the activity by the menu item's id. If no view has that id,
        // the popup is not shown and no listeners are attached.
        activity?.findViewById<View?>(menuItem.itemId)?.let { anchor ->
            popupWindow.showAsDropDown(anchor)
            popupWindow.elevation = 10F

            listViewPopBinding.firstMenu.root.setOnClickListener {
                onMoreCreateClicked(popupWindow, it)
            }
            listViewPopBinding.thirdMenu.root.setOnClickListener {
                onMoreStylesClicked(popupWindow, it)
            }

            // The three rows of the second menu set alphabetical, created and updated sorting,
            // each ascending.
            listViewPopBinding.secondMenu.titleItem.root.setOnClickListener {
                onMoreSortByAlphabetical(popupWindow, it)
            }
            listViewPopBinding.secondMenu.headerItem.root.setOnClickListener {
                onMoreSortByCreated(popupWindow, it)
            }
            listViewPopBinding.secondMenu.detailsItem.root.setOnClickListener {
                onMoreSortByUpdated(popupWindow, it)
            }
            // Consumes any touch on the popup view that a row does not handle.
            popupView.setOnTouchListener { _, _ -> true }
        }
    }

    /**
     * Runs the create flow, then the same closing step, finalizeSortingUpdate, that every popup
     * action uses.
     */
    private fun onMoreCreateClicked(popupWindow: PopupWindow, view: View) {
        onCreateClicked()
        finalizeSortingUpdate(popupWindow)
    }

    private fun onMoreStylesClicked(popupWindow: PopupWindow, view: View) {
        onStylesClicked()
        finalizeSortingUpdate(popupWindow)
    }

    private fun onMoreSortByCreated(popupWindow: PopupWindow, view: View) {
        // The sort type is set before finalizeSortingUpdate runs, so that step sees the new
        // option.
        viewModel.sortingHandler.setSortType(SortOption.createdAtAsc)
        finalizeSortingUpdate(popupWindow)
    }

    private fun onMoreSortByUpdated(popupWindow: PopupWindow, view: View) {
        viewModel.sortingHandler.setSortType(SortOption.updatedAtAsc)
        finalizeSortingUpdate(popupWindow)
    }

    private fun onMoreSortByAlphabetical(popupWindow: PopupWindow, view: View) {
        viewModel.sortingHandler.setSortType(SortOption.alphabeticallyAsc)
        finalizeSortingUpdate(popupWindow)
    }

    /**
     * The checks run in order. A user who is not logged in gets the account dialog. A logged-in
     * user without premium and with 10 or more recipes gets the paywall. Otherwise true is posted
     * to shouldShowCreateDialog and action is null, so nothing is navigated. Example: a free user
     * with 9 recipes gets the create dialog, and with 10 gets the paywall.
     */
    override fun onCreateClicked() {
        val action = if (!viewModel.isLoggedIn().value) {
            MainNavigationDirections.openAccountDialog(false, false)
        } else if (!SharedPreferencesUtil.getIsPremiumMember()) {
            // A count that has not loaded yet counts as 0, so the free-user limit does not apply
            // before the first emission.
            if ((numberOfRecipes ?: 0L) >= 10) {
                MainNavigationDirections.openPaywall(
                    paywallReason = PaywallReason.none
                )
            } else {
                // postValue delivers the flag to observers later on the main thread instead of
                // during this call.
                viewModel.shouldShowCreateDialog.postValue(true)
                null
            }
        } else {
            viewModel.shouldShowCreateDialog.postValue(true)
            null
        }
        action?.let {
            FragmentNavigator.perform(this, it, null)
        }
    }

    private fun onStylesClicked() {
        FragmentNavigator.perform(
            this,
            ActionOnlyNavDirections(R.id.action_global_stylesDialog),
            null
        )
    }

    /**
     * Tied to viewLifecycleOwner and active only while RESUMED, so the menu is removed along with
     * the view.
     */
    override fun setupUI(view: View) {
        requireActivity().addMenuProvider(
            menuProvider,
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )

        // Each emission replaces the cached count that onCreateClicked reads.
        viewModel.numberOfRecipes().observe(viewLifecycleOwner) {
            Log.d("RecipesFragment", "${toString()} - Number of recipes: $it")
            numberOfRecipes = it
        }
    }

    // The fragment's lambdas as RecipesFunctionAdapter calls them
    companion object {
        /**
         * Stores the count and returns Unit as Any for callers that expect a value.
         */
        @JvmStatic
        fun onRecipeCountChanged(fragment: RecipesFragment, count: Long?): Any {
            fragment.numberOfRecipes = count
            return Unit
        }

        @JvmStatic
        fun onRecipeClicked(fragment: RecipesFragment, recipeWithData: RecipeState): Any {
            FragmentNavigator.perform(
                fragment,
                RecipeDetailFragmentDirections.actionOpenRecipeDetailFragment(recipeWithData.recipe.id),
                null,
            )
            return Unit
        }
    }
}
