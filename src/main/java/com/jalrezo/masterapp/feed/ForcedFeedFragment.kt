package com.jalrezo.masterapp.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.feed.list.FeedButtons
import feeddetail.FeedDetailViewModel

/**
 * The graph's `forcedFeedDialog` (argument `feedId`): one feed, the forced one MainActivityObserver opens at the
 * start or one tapped in the feed list, on FeedDetailViewModel (DI branch 46), which marks it seen. Written from the
 * graph and the view model.
 */
class ForcedFeedFragment : Fragment() {

    val viewModel: FeedDetailViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                val state by viewModel.state.collectAsState()
                Column(Modifier.padding(8.dp)) {
                    IconButton(onClick = { findNavController().popBackStack() }, content = FeedButtons.closeButtonItem as @Composable () -> Unit)
                    state.feed?.let { feed ->
                        Text(feed.title, Modifier.padding(8.dp), fontWeight = FontWeight.Bold)
                        Text(feed.description, Modifier.padding(8.dp))
                        feed.link?.let { Text(it, Modifier.padding(8.dp)) }
                    }
                }
            }
        }
}
