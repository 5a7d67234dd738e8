/*
 * Shows one recipe's details in Compose inside a fragment: a card for the recipe, a tappable link
 * with its favicon, the notes, and the projects that use the recipe. show() asks the view model to
 * reload by the navigation argument id, and the view model's currentRecipe LiveData then drives
 * both the composed content in ComposeView and the toolbar title through setupObservers. The
 * options menu, attached in setupUI, either raises the view model's edit flag, which ComposeView
 * reads to show a dialog, or starts a delete confirmation. The companion's static functions let
 * other classes draw single sections or react to events by calling into a given fragment instance.
 */
package com.jalrezo.masterapp.recipes.detail

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.placeholderImage
import app.recipe.ui2.RecipeCard
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.ColorUnit
import components.ListDivider
import components.ListSection
import components.StyledText
import components.TextSection
import app.ui2.arrowIcon as TrailingArrow
import components.horizontalPadding
import dimens.CardCornerRadius as cardCornerRadius
import app.brewing.project.ZenmeVanEntity
import app.brewing.project.RecipeState
import com.jalrezo.masterapp.extensions.toFloat
import modifiers.clickableItem
import app.batch.detail.BatchDetailRoute as OpenProjectDirections
import app.ui2.TextColor as FontColorType
import app.ui2.TextSize as FontSizeType
import app.ui2.TextWeight as FontWeightType
import theme.TypographyStyle
import theme.AppTypography as TypographyType
import app.ui2.TextStyleConfig as CustomFontStyle
import utils.formatDate
import app.image.rememberStyleIconPainter as loadImagePainter
import app.navigation.FragmentNavigator
import events.DetailEvent

class RecipeDetailFragment : DetailHiltBaseFragment<RecipeDetailViewModel>() {

    /**
     * Scoped to this fragment by viewModels(), so it survives configuration changes and is the one
     * instance that the menu, the composables and the companion functions all read.
     */
    override val viewModel: RecipeDetailViewModel by viewModels()

    /**
     * Only id is read from these arguments, in show().
     */
    private val args: RecipeDetailFragmentArgs by navArgs()

    /**
     * A single instance is kept so that setupUI can register it against the view lifecycle; the
     * menu items are only present while that lifecycle is at least RESUMED, and they are removed
     * when the view is destroyed.
     */
    private val menuProvider: MenuProvider = object : MenuProvider {

        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.recipe_detail, menu)
        }

        override fun onPrepareMenu(menu: Menu) { }

        // Returning true marks the item as handled; false leaves unknown ids to other menu
        // providers or the activity.
        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            // Handle the menu selection
            return when (menuItem.itemId) {

                R.id.edit -> {
                    // Nothing opens here directly: ComposeView checks this flag to decide whether
                    // to show the edit dialog.
                    viewModel.showEditRecipeDialog = true
                    true
                }

                R.id.delete -> {
                    onDeleteClicked()
                    true
                }

                else -> false
            }
        }

        override fun onMenuClosed(menu: Menu) {}
    }


    // **********************************************************
    // Compose UI
    // **********************************************************

    @Composable
    fun ContentView(recipeWithData: RecipeState) {
        // The outer column scrolls and puts 16dp between the recipe card, the link, the notes and
        // the project list.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .wrapContentHeight()
                    .clip(RoundedCornerShape(cardCornerRadius))
                    .background(colorResource(R.color.backgroundCustomCardView)),
                verticalArrangement = Arrangement.Center,
            ) {
                val dataStoreRepository = viewModel.dataStoreRepository
                // The card uses the first colour unit from the repository's colorUnits, the same
                // value that recomposeRecipeHeader passes.
                val colorUnit: ColorUnit = dataStoreRepository.colorUnits.first()

                RecipeCard(
                    recipeWithData = recipeWithData,
                    currentColorUnit = colorUnit,
                )
            }

            // Each of these sections may decide to draw nothing, depending on the recipe's link,
            // notes or deleted flag.
            RecipeUrl(recipeWithData = recipeWithData)
            RecipeNotes(recipeWithData = recipeWithData)
            BatchesWithThisRecipe(recipeWithData = recipeWithData)
        }
    }

    @Composable
    fun BatchListItem(
        project: ZenmeVanEntity,
        isLast: Boolean,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .clickableItem {
                    // The whole row is the tap target and opens the project's detail route with
                    // its id and name.
                    FragmentNavigator.navigate(this@RecipeDetailFragment, OpenProjectDirections(project.id, project.name), null)
                },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Read here because colorResource is composable and cannot be called inside the
                // drawBehind draw scope.
                val imageBackground = colorResource(R.color.backgroundProjectListItemImageView)
                // Fall back to the app's placeholder image when the project has none
                val painter = project.styleIcon?.let { loadImagePainter(it, requireContext()) }
                    ?: loadImagePainter(JalreZoApp.currentApp.placeholderImage, requireContext())

                // Size is applied first, then the background is drawn over that full square, and
                // the 10dp padding only insets the icon, so the icon sits on a filled tile.
                Image(
                    painter = painter,
                    contentDescription = "",
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.size_projects_list_item_image_view))
                        .drawBehind { drawRect(color = imageBackground) }
                        .padding(10.dp),
                )

                Column(
                    modifier = Modifier.padding(start = 16.dp),
                    verticalArrangement = Arrangement.Center,
                ) {
                    // The divider stays in the layout for every row and only its alpha depends on
                    // isLast, so every row keeps the same height.
                    ListDivider(modifier = Modifier.alpha((!isLast).toFloat()))

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Column {
                            StyledText(
                                text = project.name,
                                style = TypographyStyle(TypographyType.headline),
                            )
                            // The creation date is formatted with the current composition's
                            // context.
                            StyledText(
                                text = formatDate(LocalContext.current, project.createdAt),
                                style = CustomFontStyle(
                                    FontWeightType.semiBold,
                                    FontSizeType.tiny,
                                    FontColorType.secondary,
                                ),
                            )
                        }
                        TrailingArrow()
                    }
                }
            }
        }
    }

    @Composable
    fun BatchesWithThisRecipe(
        recipeWithData: RecipeState,
    ) {
        // A deleted recipe shows neither the project list nor the empty message.
        if (recipeWithData.recipe.isDeleted) return

        val projects = recipeWithData.usableProjects

        // For an empty list, every "%s" in the message is replaced by plain text substitution
        // rather than formatting; for example "No %s use this" becomes the message with the plural
        // project word in place of the marker.
        if (projects.isEmpty()) {
            val context = LocalContext.current
            val x = context.getString(R.string.no_batches_with_recipe)
            val project = context.getString(R.string.project_plural)
            StyledText(
                text = x.replace("%s", project),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = horizontalPadding),
                style = CustomFontStyle(FontWeightType.semiBold, textAlign = TextAlign.Center),
            )
        } else {
            // With three projects the indices are 0, 1 and 2 and lastIndex is 2, so only the third
            // item gets isLast = true.
            ListSection(
                title = stringResource(R.string.x_with_this_recipe, stringResource(R.string.project_plural)),
                content = {
                    projects.forEachIndexed { index, item ->
                        BatchListItem(project = item, isLast = index == projects.lastIndex)
                    }
                },
                titleColorRes = 0,
            )
        }
    }

    @Composable
    fun RecipeUrl(
        recipeWithData: RecipeState,
    ) {
        val recipe = recipeWithData.recipe
        // The placeholder fades out and the favicon fades in once it has loaded
        val missingImageAlpha by animateFloatAsState(if (viewModel.faviconLoaded) 0f else 0.2f)
        // Both alphas are driven by the same view model flag, so the placeholder and the favicon
        // cross-fade in step.
        val faviconAlpha by animateFloatAsState(if (viewModel.faviconLoaded) 1f else 0f)
        val uriHandler = LocalUriHandler.current
        val iconSize = 40.dp
        // iconSize.value is 40, so favIconURL is asked for a 40-pixel icon; a null result skips
        // the whole link card, even when recipe.url is set.
        val faviconUrl = recipe.favIconURL(iconSize.value.toInt()) ?: return

        // Uses the same rounded card background as the recipe card in ContentView.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = horizontalPadding)
                .wrapContentHeight()
                .clip(RoundedCornerShape(cardCornerRadius))
                .background(colorResource(R.color.backgroundCustomCardView)),
            verticalArrangement = Arrangement.Center,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickableItem {
                        // A tap opens the recipe's own url, not the favicon url; when url is null
                        // the tap does nothing.
                        recipe.url?.let { url ->
                            // URLs that cannot be opened are ignored
                            try {
                                uriHandler.openUri(url)
                            } catch (e: Throwable) {
                            }
                        }
                    }
                    .padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // The Box stacks the placeholder under the favicon at the same size, so the alpha
                // animations alone decide which one is visible.
                Box {
                    Image(
                        painter = painterResource(R.drawable.icv_missing_image),
                        contentDescription = "",
                        modifier = Modifier
                            .size(iconSize)
                            .alpha(missingImageAlpha),
                    )
                    AsyncImage(
                        model = faviconUrl,
                        contentDescription = "",
                        modifier = Modifier
                            .size(iconSize)
                            .clip(RoundedCornerShape(4.dp))
                            .alpha(faviconAlpha),
                        onState = { state ->
                            if (state is AsyncImagePainter.State.Success) {
                                // Only a Success state sets the flag, and nothing here sets it
                                // back to false, so a favicon that loaded once keeps the
                                // placeholder hidden.
                                viewModel.faviconLoaded = true
                            }
                        },
                    )
                }
                Column(verticalArrangement = Arrangement.Center) {
                    TextHeading(stringResource(R.string.recipe_url))
                    // At most the first 40 characters of the url are shown, over up to two lines;
                    // a null url shows an empty line.
                    StyledText(
                        text = recipe.url?.take(40) ?: "",
                        style = CustomFontStyle(color = FontColorType.ghost),
                        maxLines = 2,
                    )
                }
            }
        }
    }

    @Composable
    fun RecipeNotes(
        recipeWithData: RecipeState,
    ) {
        val recipe = recipeWithData.recipe
        recipe.notes?.let { notes ->
            if (notes.isNotEmpty()) {
                // The section appears only when notes are non-null and non-empty.
                TextSection(
                    title = stringResource(R.string.notes),
                    content = { Text(text = notes) },
                )
            }
        }
    }

    @Composable
    fun TextHeading(text: String) {
        // A single-line heading in the secondary font colour, used above the link text.
        StyledText(
            text = text,
            style = TypographyStyle(TypographyType.headlineSmall, R.color.fontSecond),
            maxLines = 1,
        )
    }


    @Composable
    override fun ComposeView() {
        MaterialTheme {
            // observeAsState yields null until currentRecipe has a value, and nothing is drawn
            // until then; every new value recomposes the content.
            viewModel.currentRecipe.observeAsState().value?.let {
                ContentView(recipeWithData = it)
                // The menu's edit raises the flag: the edit sheet (ComposeLambda's recipe kind) until saved or dismissed.
                if (viewModel.showEditRecipeDialog) {
                    // The remembered state object stays the same across recompositions while its
                    // value is replaced with the latest recipe each time, so the dialog content
                    // always sees the current recipe.
                    val recipe = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(it) }.apply { value = it }
                    androidx.compose.ui.window.Dialog(onDismissRequest = { app.graph.ActionInvoker(this, 26)() }) {
                        app.callbacks.ComposeLambda(recipe, this)(null, androidx.compose.runtime.currentComposer, 0)
                    }
                }
            }
        }
    }

    // **********************************************************
    // Data and UI
    // **********************************************************

    private fun onDeleteClicked() {
        // Does nothing when no recipe has been loaded yet.
        val recipe = viewModel.currentRecipe.value?.recipe ?: return

        androidx.appcompat.app.AlertDialog.Builder(requireContext()).apply {
            setTitle(getString(R.string.general_delete_x, recipe.name))
            setMessage(getString(R.string.recipe_detail_delete_alert_msg))
            // delete returns a LiveData observed with the view lifecycle; its first emission,
            // whatever the value, navigates back from this screen.
            setPositiveButton(getString(R.string.general_delete)) { _, _ ->
                viewModel.delete(recipe).observe(viewLifecycleOwner) {
                    findNavController().navigateUp()
                }
            }
            // Cancel only dismisses the dialog.
            setNegativeButton(R.string.general_cancel) { _, _ -> }
        }.also { builder ->
            this.mainActivity()?.let {
                if (!it.isFinishing) {
                    builder.show()
                }
            }
        }
    }

    /**
     * Leaves the toolbar unchanged when no recipe is loaded or its name is null; called from show,
     * the currentRecipe observer and onRecipeChanged.
     */
    private fun setTitle() {
        val recipe = viewModel.currentRecipe.value?.recipe ?: return
        val name = recipe.name ?: return
        this.mainActivity()?.setToolbarTitle(toolbarTitle = name)
    }

    fun setupObservers() {
        // This observer only keeps the title in sync; the composed content follows the same
        // LiveData through observeAsState.
        viewModel.currentRecipe.observe(viewLifecycleOwner) {
            setTitle()
        }
    }

    override fun setupUI(view: View) {

        // Must run once the view exists, since it observes with viewLifecycleOwner.
        setupObservers()

        // Menu providers to main activity
        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun show() {
        super.show()
        // This call uses whatever recipe is already loaded; the reload below then updates
        // currentRecipe, whose observer sets the new title.
        setTitle()

        // The recipe id comes from the navigation arguments.
        viewModel.reload(id = args.id)
    }

    // The screen's lambdas and sections as RecipeDetailCallbackAdapter and RecipeDetailComposeAdapter call them
    companion object {
        /**
         * Every event is ignored and Unit is returned.
         */
        @JvmStatic
        fun onDetailEvent(fragment: RecipeDetailFragment, event: DetailEvent): Any = Unit

        @JvmStatic
        fun onRecipeChanged(fragment: RecipeDetailFragment, recipe: RecipeState): Any {
            // Only the toolbar title is refreshed; the given recipe is not used, setTitle reads
            // the view model's current one.
            fragment.setTitle()
            return Unit
        }

        @JvmStatic
        fun onCloseRequested(fragment: RecipeDetailFragment, unit: Unit): Any {
            // Leaves this screen the same way a completed delete does.
            fragment.findNavController().navigateUp()
            return Unit
        }

        @Composable
        @JvmStatic
        fun recomposeRecipeHeader(fragment: RecipeDetailFragment, recipe: RecipeState, position: Int): Any {
            // Draws the same card as ContentView, with the same colour unit, but without its
            // rounded background column; position is not used.
            RecipeCard(recipeWithData = recipe, currentColorUnit = fragment.viewModel.dataStoreRepository.colorUnits.first())
            return Unit
        }

        @Composable
        @JvmStatic
        fun recomposeRecipeInfo(fragment: RecipeDetailFragment, recipe: RecipeState, position: Int): Any {
            // Draws the link card, which still draws nothing when no favicon url can be built.
            fragment.RecipeUrl(recipeWithData = recipe)
            return Unit
        }

        // The recipe holds no ingredients or steps: these sections draw nothing
        @Composable
        @JvmStatic
        fun recomposeRecipeIngredients(fragment: RecipeDetailFragment, recipe: RecipeState, position: Int): Any = Unit

        @Composable
        @JvmStatic
        fun recomposeRecipeSteps(fragment: RecipeDetailFragment, recipe: RecipeState, position: Int): Any = Unit

        @Composable
        @JvmStatic
        fun recomposeRecipeNotes(fragment: RecipeDetailFragment, recipe: RecipeState, position: Int): Any {
            // Draws the notes section, which draws nothing for null or empty notes.
            fragment.RecipeNotes(recipeWithData = recipe)
            return Unit
        }

        @Composable
        @JvmStatic
        fun recomposeRecipeActions(fragment: RecipeDetailFragment, recipe: RecipeState, position: Int): Any {
            // Draws the project list or its empty message, or nothing for a deleted recipe.
            fragment.BatchesWithThisRecipe(recipeWithData = recipe)
            return Unit
        }
    }
}
