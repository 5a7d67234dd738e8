/*
 * Shows the feed list as a Compose screen inside a fragment. The view model's state flows into
 * FeedListScreen, and close and refresh go back to the view model through ViewModelCallback.
 * One-off effects arrive on a separate stream that is collected once the view exists. The
 * EasyDens2ActionThree effect closes the screen by popping the back stack.
 */
package com.jalrezo.masterapp.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.feed.list.EasyDens2ActionThree
import app.feed.list.FeedListScreen
import app.feed.list.FeedListViewModel
import app.feed.list.ViewModelCallback
import com.jalrezo.masterapp.R
import kotlinx.coroutines.launch

/**
 * The graph's `feedListDialog` (action_global_feedListDialog, the feed item of the measure screens'
 * menus): the feed list on FeedListViewModel; a feed tapped opens in `forcedFeedDialog`. Written
 * from the graph and the list's callbacks (ViewModelCallback: 0 closes, 1 refreshes).
 */
class FeedDialogFragment : Fragment() {

    /**
     * Kept in this fragment's ViewModelStore but built by the activity's default factory.
     */
    val viewModel: FeedListViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                val state by viewModel.state.collectAsState()
                FeedListScreen(
                    state,
                    onClose = ViewModelCallback(viewModel, 0)::invoke,
                    onRefresh = ViewModelCallback(viewModel, 1)::invoke,
                    onFeedSelected = { feed ->
                        findNavController().navigate(R.id.action_global_forcedFeedDialog, bundleOf("feedId" to feed.id))
                    },
                )
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to the view's lifecycle, so collection stops when the view is destroyed and
        // navigation never runs without a view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.effects.collect { effect ->
                if (effect == EasyDens2ActionThree) findNavController().popBackStack()
            }
        }
    }
}
