/*
 * Shows the user's projects either as one filtered list or as three card rows (planned,
 * fermenting, completed), and the view model's gridViewShown flag picks which one. setupUI must
 * run first: it sets up filters and sort flags, creates the four adapters, then subscribes to the
 * view model's four project LiveData streams. Each emission fills its card row and, when its state
 * equals currentFilter, the list. A popup from the top bar's more button switches the view mode or
 * the sort. A created project's id is stored on the view model so the planned observer can scroll
 * to it once.
 */
package com.jalrezo.masterapp.projects.views

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.base.BaseAdapter
import com.jalrezo.masterapp.base.views.BaseFragment
import com.jalrezo.masterapp.constants.Constants
import com.jalrezo.masterapp.custom_views.image_views.TopNavigationButtonImageView
import com.jalrezo.masterapp.custom_views.views.CustomSegmentControlInterface
import com.jalrezo.masterapp.database.models.Project
import com.jalrezo.masterapp.database.models.ProjectWithData
import com.jalrezo.masterapp.databinding.FragmentProjectsBinding
import com.jalrezo.masterapp.databinding.LayoutProjectsListViewPopupwindowBinding
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.ProjectState
import com.jalrezo.masterapp.enums.ProjectsSortType
import com.jalrezo.masterapp.extensions.scrollToTop
import com.jalrezo.masterapp.projects.adapters.ProjectsCardsRecyclerViewAdapter
import com.jalrezo.masterapp.projects.adapters.ProjectsRecyclerViewAdapter
import com.jalrezo.masterapp.projects.add_project.views.AddProjectFragment
import com.jalrezo.masterapp.projects.add_project.views.AddProjectInterface
import com.jalrezo.masterapp.projects.project_detail.views.ProjectDetailFragment
import com.jalrezo.masterapp.projects.viewmodels.ProjectsViewModel
import com.jalrezo.masterapp.utils.ProjectTextUtil
import com.jalrezo.masterapp.utils.SharedPreferencesUtil

class ProjectsFragment : BaseFragment<FragmentProjectsBinding, ProjectsViewModel>() {

    override val layoutId: Int = R.layout.fragment_projects

    /**
     * One adapter for every filter: its content is replaced when the filter changes. All four
     * adapters are lateinit and only set in setupAdapters, so show or any observer reaching them
     * before setupUI would throw.
     */
    lateinit var listAdapter: ProjectsRecyclerViewAdapter
    lateinit var cardsPlannedAdapter: ProjectsCardsRecyclerViewAdapter

    lateinit var cardsFermentingAdapter: ProjectsCardsRecyclerViewAdapter

    lateinit var cardsCompletedAdapter: ProjectsCardsRecyclerViewAdapter

    /**
     * Replaced each time setupActionBar runs; it is the anchor for the popup in
     * moreButtonCallback.
     */
    var moreButton: TopNavigationButtonImageView? = null

    /**
     * Passed to AddProjectFragment; the stored id is read by the planned observer, which scrolls
     * to it and then clears it, so each creation triggers one scroll.
     */
    var addProjectCallback: AddProjectInterface = object : AddProjectInterface {

        override fun onCreatedBatch(createdProjectId: Int) {
            viewModel.newCreatedProjectId = createdProjectId
        }

        override fun onCancelled() {
            // Nothing
        }
    }

    /**
     * Order matters: filters and sort flags must be set before observers read currentFilter and
     * changedSorting, and adapters must exist before observers submit lists to them.
     */
    override fun setupUI(view: View) {
        // Filters
        setupFilters()
        // Sorting
        handleInitialSorting()

        // View
        viewModel.gridViewShown.set(SharedPreferencesUtil.gridViewPreferred())

        // Recyclerview
        setupAdapters()

        // Observe
        setupObservers()

        // On click listeners
        setupClickListeners()
    }

    fun setupFilters() {
        val availableFilters = ProjectState.getAvailableProjectStatesByConfig(requireContext())
        viewModel.availableFilters = availableFilters
        // With no configured states both the default and the current filter fall back to all.
        // Example: a config of [planned, completed] makes planned the default, hides the
        // fermenting row and shows the completed row.
        viewModel.defaultFilter.set(availableFilters.firstOrNull() ?: ProjectState.all)
        viewModel.currentFilter = viewModel.defaultFilter.get() ?: ProjectState.all
        viewModel.showFermentingCardSection.set(availableFilters.contains(ProjectState.fermenting))
        viewModel.showCompletedCardSection.set(availableFilters.contains(ProjectState.completed))
        viewModel.gridViewAvailable.set(availableFilters.isNotEmpty())

        binding.listView.filterControl.setOnChanged {
            // The selected item is mapped back to a ProjectState through its localized title.
            viewModel.currentFilter = ProjectState.ofTitle(it.title(requireContext()), requireContext())
            // Captured before the swap so that, after the new list commits, rows from the old last
            // project's index to the end are rebound. Example: if it sits at index 3 of a new list
            // of size 5, rows 3 and 4 are notified.
            val lastProject = listAdapter.currentList.lastOrNull()

            // The when has no else branch, so a new ProjectState value needs a branch here; a
            // stream with no value yet submits null.
            listAdapter.submitList(
                when (viewModel.currentFilter) {
                    ProjectState.all -> viewModel.projectsWithDataAll.value
                    ProjectState.planned -> viewModel.projectsWithDataPlanned.value
                    ProjectState.fermenting -> viewModel.projectsWithDataFermenting.value
                    ProjectState.completed -> viewModel.projectsWithDataCompleted.value
                }
            ) {
                listAdapter.notifyItemRangeChanged(
                    listAdapter.currentList.indexOf(lastProject),
                    listAdapter.currentList.size - listAdapter.currentList.indexOf(lastProject)
                )
            }
        }
    }

    /**
     * Shared by all four adapters, so a tap in either view mode opens the same detail screen.
     */
    private val onProjectClickedListener: BaseAdapter.ClickListener<ProjectWithData> = object : BaseAdapter.ClickListener<ProjectWithData> {

        override fun onItemClicked(data: ProjectWithData) {
            onProjectSelected(data.project)
        }
    }

    fun setupAdapters() {
        cardsPlannedAdapter = ProjectsCardsRecyclerViewAdapter(requireContext(), onProjectClickedListener)
        cardsFermentingAdapter = ProjectsCardsRecyclerViewAdapter(requireContext(), onProjectClickedListener)
        cardsCompletedAdapter = ProjectsCardsRecyclerViewAdapter(requireContext(), onProjectClickedListener)

        listAdapter = ProjectsRecyclerViewAdapter(requireContext(), onProjectClickedListener)

        binding.listView.fragmentProjectsRecyclerView.adapter = listAdapter
        binding.cardView.fragmentProjectsRecyclerView.adapter = cardsPlannedAdapter
        binding.cardView.fragmentProjectsRecyclerViewFermenting.adapter = cardsFermentingAdapter
        binding.cardView.fragmentProjectsRecyclerViewCompleted.adapter = cardsCompletedAdapter
    }

    fun setupClickListeners() {
        binding.createProjectButton.setOnClickListener {
            onCreateClicked()
        }
    }

    fun setupObservers() {
        // The all stream has no card row and only feeds the list while the all filter is active.
        viewModel.projectsWithDataAll.observe(viewLifecycleOwner) { observeProjectAction(it, ProjectState.all) }

        viewModel.projectsWithDataPlanned.observe(viewLifecycleOwner) {
            cardsPlannedAdapter.submitList(it)

            observeProjectAction(it, ProjectState.planned)

            // This runs right after observeProjectAction queues its submit, so it may clear
            // changedSorting before that submit's commit callback checks it.
            if (viewModel.currentFilter == ProjectState.planned) {
                if (viewModel.changedSorting) {
                    scrollAllRecyclerViewsToStart()
                    viewModel.changedSorting = false
                }

                // The new project appears in the planned stream, so the scroll only happens while
                // the planned filter is active, in whichever view mode is shown.
                viewModel.newCreatedProjectId?.let { newCreatedProjectId ->
                    if (viewModel.gridViewShown.get()) {
                        scrollToProjectGridView(newCreatedProjectId)
                    } else {
                        scrollToProjectListView(newCreatedProjectId)
                    }
                    viewModel.newCreatedProjectId = null
                }
            }
        }

        viewModel.projectsWithDataFermenting.observe(viewLifecycleOwner) {
            cardsFermentingAdapter.submitList(it)

            observeProjectAction(it, ProjectState.fermenting)
        }

        viewModel.projectsWithDataCompleted.observe(viewLifecycleOwner) {
            cardsCompletedAdapter.submitList(it)

            observeProjectAction(it, ProjectState.completed)
        }
    }

    /**
     * Only the stream whose state equals currentFilter reaches the list, so the list shows one
     * state at a time. In the commit callback a pending sort change first scrolls every view to
     * the top, then rows from the old last item onward are rebound.
     */
    fun observeProjectAction(projects: List<ProjectWithData>, filterType: ProjectState) {
        if (viewModel.currentFilter == filterType) {
            val lastProject = listAdapter.currentList.lastOrNull()

            listAdapter.submitList(
                projects
            ) {
                if (viewModel.changedSorting) {
                    scrollAllRecyclerViewsToStart()
                    viewModel.changedSorting = false
                }

                listAdapter.notifyItemRangeChanged(
                    listAdapter.currentList.indexOf(lastProject),
                    listAdapter.currentList.size - listAdapter.currentList.indexOf(lastProject)
                )
            }
        }
    }

    fun handleInitialSorting() {
        // Clears the selection flags, then marks only the criterion and direction stored in
        // sortType. Example: createdAtDesc sets sortCreatedAtSelected to true and
        // sortCreatedAtAscendingSelected to false. Any other value leaves every flag cleared.
        viewModel.resetSortings()

        when (viewModel.sortType.value) {
            ProjectsSortType.alphabeticallyAsc, ProjectsSortType.alphabeticallyDesc -> {
                viewModel.sortNameSelected.set(true)
                viewModel.sortNameAscendingSelected.set(
                    viewModel.sortType.value == ProjectsSortType.alphabeticallyAsc
                )
            }

            ProjectsSortType.createdAtAsc, ProjectsSortType.createdAtDesc -> {
                viewModel.sortCreatedAtSelected.set(true)
                viewModel.sortCreatedAtAscendingSelected.set(
                    viewModel.sortType.value == ProjectsSortType.createdAtAsc
                )
            }

            ProjectsSortType.lastUpdatedAsc, ProjectsSortType.lastUpdatedDesc -> {
                viewModel.sortUpdatedAtSelected.set(true)
                viewModel.sortUpdatedAtAscendingSelected.set(
                    viewModel.sortType.value == ProjectsSortType.lastUpdatedAsc
                )
            }

            else -> {
                // Nothing
            }
        }
    }

    fun onCreateClicked() {
        // The view model answers with the current project count. Users without premium who are at
        // or above Constants.Premium.MAX_NR_OF_PROJECTS get the premium screen; everyone else gets
        // the add-project overlay with no measure type.
        viewModel.onCreateClicked().observe(viewLifecycleOwner) { projectCount ->
            if (projectCount >= Constants.Premium.MAX_NR_OF_PROJECTS && !SharedPreferencesUtil.getIsPremiumMember()) {
                mainActivity()?.showPremiumFragment()
            } else {
                mainActivity()?.addOverlayFragment(
                    AddProjectFragment.newInstance(
                        MeasureType.none,
                        addProjectCallback
                    )
                )
            }
        }
    }

    /**
     * Runs when the screen is shown again. It restores the action bar, sets the title to the
     * pluralized projects label and adds the more button.
     */
    override fun show() {
        super.show()

        mainActivity()?.showActionBar()
        mainActivity()?.title(
            ProjectTextUtil.plural(
                requireContext(),
                getString(R.string.bottom_nav_bar_projects)
            )
        )
        setupActionBar()

        // Only the list and the planned cards are fully rebound here; the fermenting and completed
        // rows are not.
        listAdapter.notifyDataSetChanged()
        cardsPlannedAdapter.notifyDataSetChanged()
    }

    private fun setupActionBar() {
        mainActivity()?.showActionBar()
        // The returned view is kept so the popup can anchor to it and so its click opens the
        // popup.
        moreButton = mainActivity()?.addTopNavigationButton(R.drawable.ic_baseline_more_vert)
        moreButton?.setOnClickListener { moreButtonCallback(it) }
    }

    fun onProjectSelected(project: Project) {
        // The id is set on the new fragment before it is added, so the detail screen has it from
        // the start.
        mainActivity()?.addFragment(ProjectDetailFragment().also { it.projectId = project.id })
    }

    /**
     * Resubmits the planned list so the new project is present, then scrolls the list to its
     * position and rebinds from the old last item onward.
     */
    fun scrollToProjectListView(projectId: Int) {
        val lastProject = listAdapter.currentList.lastOrNull()
        listAdapter.submitList(
            viewModel.projectsWithDataPlanned.value
        ) {
            val projectWithData = listAdapter.currentList.firstOrNull { it.project.id == projectId }
            val position = listAdapter.currentList.indexOf(projectWithData)

            binding.listView.fragmentProjectsRecyclerView.scrollToPosition(position)

            listAdapter.notifyItemRangeChanged(
                listAdapter.currentList.indexOf(lastProject),
                listAdapter.currentList.size - listAdapter.currentList.indexOf(lastProject)
            )
        }
    }

    /**
     * The card counterpart of scrollToProjectListView, limited to the planned row and without the
     * extra rebind.
     */
    fun scrollToProjectGridView(projectId: Int) {
        cardsPlannedAdapter.submitList(
            viewModel.projectsWithDataPlanned.value
        ) {
            val projectWithData = cardsPlannedAdapter.currentList.firstOrNull { it.project.id == projectId }
            val position = cardsPlannedAdapter.currentList.indexOf(projectWithData)

            binding.cardView.fragmentProjectsRecyclerView.scrollToPosition(position)
        }
    }

    /**
     * Resets all four RecyclerViews, including the ones not on screen, so both view modes start at
     * the top after a sort change.
     */
    fun scrollAllRecyclerViewsToStart() {
        binding.cardView.fragmentProjectsRecyclerView.scrollToTop()
        binding.cardView.fragmentProjectsRecyclerViewFermenting.scrollToTop()
        binding.cardView.fragmentProjectsRecyclerViewCompleted.scrollToTop()
        binding.listView.fragmentProjectsRecyclerView.scrollToTop()
    }

    fun moreButtonCallback(v: View?) {
        // Popup
        val bindingPopup = LayoutProjectsListViewPopupwindowBinding.inflate(layoutInflater)
        bindingPopup.viewModel = viewModel

        // The final true makes the popup focusable, so it takes input while open.
        val popupWindow = PopupWindow(
            bindingPopup.root,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            true
        )
        popupWindow.showAsDropDown(moreButton)

        popupWindow.elevation = 10.0f

        bindingPopup.createProject.rootView.setOnClickListener {
            onCreateClicked()
            popupWindow.dismiss()
        }

        // Only the gridViewShown flag changes; the layout is expected to react to it through
        // binding.
        bindingPopup.switchToListView.rootView.setOnClickListener {
            viewModel.gridViewShown.set(false)
            popupWindow.dismiss()
        }

        bindingPopup.switchToCardView.rootView.setOnClickListener {
            viewModel.gridViewShown.set(true)
            popupWindow.dismiss()
        }

        // Tapping the criterion that is already selected flips its direction. Tapping another one
        // resets all flags and selects it, keeping whatever ascending flag the reset left.
        // Example: name ascending, then a tap gives name descending and sortType
        // alphabeticallyDesc.
        bindingPopup.sortName.rootView.setOnClickListener {

            if (viewModel.sortNameSelected.get()) {
                viewModel.sortNameAscendingSelected.set(
                    !viewModel.sortNameAscendingSelected.get()
                )
            } else {
                viewModel.resetSortings()
                viewModel.sortNameSelected.set(true)
            }

            viewModel.sortType.value =
                if (viewModel.sortNameAscendingSelected.get()) ProjectsSortType.alphabeticallyAsc
                else ProjectsSortType.alphabeticallyDesc

            finalizeSortingUpdate(popupWindow)
        }

        // Same toggle-or-select rule as the name sort, mapped to the createdAt sort types.
        bindingPopup.sortCreatedAt.rootView.setOnClickListener {
            if (viewModel.sortCreatedAtSelected.get()) {
                viewModel.sortCreatedAtAscendingSelected.set(
                    !viewModel.sortCreatedAtAscendingSelected.get()
                )
            } else {
                viewModel.resetSortings()
                viewModel.sortCreatedAtSelected.set(true)
            }
            viewModel.sortType.value =
                if (viewModel.sortCreatedAtAscendingSelected.get()) ProjectsSortType.createdAtAsc
                else ProjectsSortType.createdAtDesc

            finalizeSortingUpdate(popupWindow)
        }

        // Same toggle-or-select rule, mapped to the lastUpdated sort types.
        bindingPopup.sortUpdatedAt.rootView.setOnClickListener {
            if (viewModel.sortUpdatedAtSelected.get()) {
                viewModel.sortUpdatedAtAscendingSelected.set(
                    !viewModel.sortUpdatedAtAscendingSelected.get()
                )
            } else {
                viewModel.resetSortings()
                viewModel.sortUpdatedAtSelected.set(true)
            }

            viewModel.sortType.value =
                if (viewModel.sortUpdatedAtAscendingSelected.get()) ProjectsSortType.lastUpdatedAsc
                else ProjectsSortType.lastUpdatedDesc

            finalizeSortingUpdate(popupWindow)
        }

        // Any touch on the popup's root closes it, and returning true consumes the event.
        bindingPopup.root.setOnTouchListener { _, _ ->
            popupWindow.dismiss()

            true
        }
    }

    /**
     * Shared end of every sort tap: it closes the popup and marks the sort as changed, so the next
     * list commit scrolls all views to the top. It also stores the new sortType through
     * setPreferredSortType.
     */
    fun finalizeSortingUpdate(
        popupWindow: PopupWindow
    ) {
        popupWindow.dismiss()
        viewModel.changedSorting = true
        ProjectsSortType.setPreferredSortType(viewModel.sortType.value)
    }
}
