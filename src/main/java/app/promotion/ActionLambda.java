/*
 * Packs many small UI actions into one Function0: a constructor stores a kind and up to three
 * captured objects, and invoke switches on kind to cast those objects and run the matching action.
 * The actions share or open a store page, navigate to dialogs, launch refresh coroutines, start
 * save or load LiveData blocks observed on a lifecycle owner, save refractometer results and
 * forward selections to callbacks. What first, second and third hold differs per kind, so each
 * constructor must be paired with a kind whose branch casts the fields the way they were filled; a
 * wrong pairing fails with ClassCastException inside invoke.
 */
package app.promotion;

import app.analytics.ShareAnalytics;

import android.content.Context;
import android.content.Intent;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Bundle;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.ProduceStateScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.CoroutineLiveDataKt;

import com.jalrezo.library.methods.MethodsWrapper;
import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType;
import com.jalrezo.masterapp.data.model.local.RecordingLabel;
import com.jalrezo.masterapp.recipes.RecipesViewModel;
import com.jalrezo.masterapp.recipes.ReloadDataCoroutine;
import com.jalrezo.masterapp.tools.items.refractometer_brix_correction.ToolRefractometerBrixCorrectionFragment;
import com.jalrezo.masterapp.tools.items.refractometer_brix_correction.ToolRefractometerBrixCorrectionInputItem;
import com.jalrezo.masterapp.tools.items.refractometer_brix_correction.ToolRefractometerBrixCorrectionMethod;

import zalranex.ui.UpdateProjectContinuation;
import zalranex.ui.ZalraNexViewModel;

import app.recipe.ui.RecipeSaveAction;
import app.recipe.ui.AddRecipeViewModel;

import java.util.Date;
import java.util.UUID;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.ui2.ItemSelection;
import app.ui2.PdfRendererCloser;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.batches.ClearLoadingContinuation;
import app.batches.ProjectListViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.EmptyCoroutineContext;

import addbatch.navigation.AddBatchViewModel;
import addbatch.navigation.SaveStyleContinuation;
import addbatch.navigation.PremiumDialogRoute;
import addbatch.navigation.AssociateInstrumentDialog;

import app.brewing.project.LabelEntity;
import app.brewing.project.ProjectData;

import app.measure4.AdditionalValueInput;
import app.measure4.LabelEntry;

import app.graph.FunctionWrapper;

import app.deviceupdate.ObserverFunctionAdapter;

import account.CallbackAdapter;

import app.tools.ToolMethodCalculateResult;

import tools.ToolsViewModel;

import app.recording.RecordingValueStore;

import app.ui.fermentation.WineStandardViewModel;
import app.ui.fermentation.WineStandardLoader;

import app.dataview.DataViewModel;
import app.dataview.DataLoader;



import numberparse.NumberParser;

public final class ActionLambda implements Function0 {
    /**
     * Selects the branch in invoke; values 0 to 14 have their own case and any other value runs
     * the DataViewModel load in default.
     */
    public final int kind;
    /**
     * The types of these three depend on kind; for example kind 9 keeps the Context here, the
     * fragment in second and the selected method state in third.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public ActionLambda(NavController nav, UUID instrumentId, MutableState dialogState) {
        // Fixed to kind 2: the navigation controller, the optional instrument id and the dialog
        // flag that is read when the action runs.
        this.kind = 2;
        this.first = nav;
        this.second = instrumentId;
        this.third = dialogState;
    }

    /**
     * Kind 1 (the batches list's refresh, StatefulContent): the composition's scope, the refreshing flag, the list's
     * view model.
     */
    public ActionLambda(CoroutineScope scope, MutableState loadingState, ProjectListViewModel viewModel, int kind) {
        // The view model goes to second and the loading flag to third, matching the casts in case
        // 1; kind itself comes from the caller.
        this.kind = kind;
        this.first = scope;
        this.second = viewModel;
        this.third = loadingState;
    }

    @Override
    public final Object invoke() {
        // Every branch returns Unit.INSTANCE; the action's effect is only in what it starts or
        // sets.
        switch (this.kind) {
            case 0: {
                // Analytics is recorded first on both paths; a prepared intent in the state has
                // its action forced to SEND and is started, otherwise a VIEW intent opens the
                // store page for the package name held in second.
                Object obj4 = this.third;
                Context context = (Context) this.first;
                ShareAnalytics.trackShare();
                Intent shareIntent = (Intent) ((MutableState) obj4).getValue();
                if (shareIntent != null) {
                    shareIntent.setAction("android.intent.action.SEND");

                    context.startActivity(shareIntent);
                } else {
                    String url = "https://play.google.com/store/apps/details?id=" + (String) this.second;
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                MutableState loadingState = (MutableState) this.third;
                // The flag is raised before the launch so the UI shows refreshing at once; the
                // launched continuation gets this same state object together with the view model.
                loadingState.setValue(true);

                ClearLoadingContinuation continuation = new ClearLoadingContinuation((ProjectListViewModel) this.second, loadingState, null);
                // Launched in the captured scope with no extra context and default start, so the
                // coroutine is cancelled along with that scope.
                BuildersKt.launch((CoroutineScope) this.first, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, continuation);
                return Unit.INSTANCE;
            }
            case 2: {
                NavController nav = (NavController) this.first;
                MutableState dialogState = (MutableState) this.third;

                // True opens the instrument dialog with the id as text, or with null when there is
                // no id; false opens the premium dialog.
                boolean newState = (Boolean) dialogState.getValue();
                if (newState) {
                    UUID buzzLink = (UUID) this.second;
                    // A null id reaches the dialog route as null rather than as a text such as
                    // "null".
                    String link = (buzzLink == null ? null : buzzLink.toString());
                    nav.navigate(new AssociateInstrumentDialog(link));
                } else {
                    PremiumDialogRoute back = PremiumDialogRoute.INSTANCE;
                    nav.navigate(back);
                }

                return Unit.INSTANCE;
            }
            case 3: {
                AddBatchViewModel viewModel = (AddBatchViewModel) this.third;

                // Each invoke builds a fresh LiveData running SaveStyleContinuation on the view
                // model's io context; the 5000 ms timeout keeps the block running that long after
                // the last active observer leaves before it is cancelled.
                LiveData liveData = CoroutineLiveDataKt.liveData(viewModel.getIo(), 5000L, new SaveStyleContinuation(viewModel, null));
                FunctionWrapper wrapper = new FunctionWrapper((Function1) this.second, 5);
                ObserverFunctionAdapter observerAdapter = new ObserverFunctionAdapter(wrapper, 8);
                // Observing with the lifecycle owner in first means results reach the wrapped
                // Function1 from second only while that owner is at least started, and the
                // observer is dropped when it is destroyed; invoking again adds a second LiveData
                // and observer.
                liveData.observe((LifecycleOwner) this.first, observerAdapter);

                return Unit.INSTANCE;
            }
            case 4: {
                // A non-null Integer in first raises the flag in third; a null one raises the flag
                // in second instead, so only one of the two changes per call.
                Integer param = (Integer) this.first;

                if (param != null) {
                    Boolean trueValue = true;
                    ((MutableState) this.third).setValue((boolean) trueValue);
                } else {
                    MutableState flag = (MutableState) this.second;
                    Boolean trueValue = true;
                    flag.setValue((boolean) trueValue);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                MutableState refreshingState = (MutableState) this.third;
                // Same pattern as case 1 for recipes: refreshing is raised before
                // ReloadDataCoroutine is launched in the captured scope with the recipes view
                // model from second.
                refreshingState.setValue(true);

                ReloadDataCoroutine coroutine = new ReloadDataCoroutine((RecipesViewModel) this.second, refreshingState);
                BuildersKt.launch((CoroutineScope) this.first, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);

                return Unit.INSTANCE;
            }
            case 6: {
                AdditionalValueInput entry = (AdditionalValueInput) this.first;

                LabelEntity label = entry.getType();
                MutableState targetState = (MutableState) this.third;
                // The entry's type is stored before the visibility flag turns true, so whatever
                // reacts to the flag already finds the label set.
                targetState.setValue(label);

                MutableState visibilityState = (MutableState) this.second;
                Boolean trueValue = true;
                visibilityState.setValue((boolean) trueValue);

                return Unit.INSTANCE;
            }
            case 7: {
                LabelEntry entry = (LabelEntry) this.first;

                // Same order as case 6, but the label comes from the LabelEntry's label field.
                RecordingLabel label = entry.label;
                MutableState targetState = (MutableState) this.third;
                targetState.setValue(label);

                MutableState visibilityState = (MutableState) this.second;
                Boolean trueValue = true;
                visibilityState.setValue((boolean) trueValue);

                return Unit.INSTANCE;
            }
            case 8: {
                ZalraNexViewModel viewModel = (ZalraNexViewModel) this.third;

                // Same LiveData pattern as case 3 with UpdateProjectContinuation; the callback in
                // second is a Function0 here, so it is wrapped by CallbackAdapter instead of
                // FunctionWrapper.
                LiveData liveData = CoroutineLiveDataKt.liveData(viewModel.getIo(), 5000L, new UpdateProjectContinuation(viewModel, null));
                CallbackAdapter wrapper = new CallbackAdapter((Function0) this.second, 4);
                ObserverFunctionAdapter observerAdapter = new ObserverFunctionAdapter(wrapper, 15);
                liveData.observe((LifecycleOwner) this.first, observerAdapter);

                return Unit.INSTANCE;
            }
            case 9: {
                Context context = (Context) this.first;
                State selectedMethodState = (MutableState) this.third;

                int idx = ToolRefractometerBrixCorrectionFragment.INITIAL_TAB_INDEX;

                // The method's ordinal decides how original gravity is read: ordinal 0 parses the
                // Plato field directly, ordinal 1 parses the specific gravity field and converts
                // it to Plato, and any other ordinal throws NoWhenBranchMatchedException.
                ToolRefractometerBrixCorrectionMethod method = (ToolRefractometerBrixCorrectionMethod) selectedMethodState.getValue();
                int ordinal = method.ordinal();
                ToolRefractometerBrixCorrectionFragment fragment = (ToolRefractometerBrixCorrectionFragment) this.second;

                Double originalPlato;
                switch (ordinal) {
                    case 0: {
                        ToolsViewModel toolViewModel = fragment.getViewModel();
                        ToolRefractometerBrixCorrectionInputItem inputItem = ToolRefractometerBrixCorrectionInputItem.originalGravityPlato;
                        String inputText = toolViewModel.getValueCache().get(inputItem);

                        // A missing or unparsable Plato field leaves originalPlato null, and that
                        // null is passed to calculate unchanged.
                        if (inputText != null) {
                            Double parsed = NumberParser.INSTANCE.parseDouble(inputText);
                            originalPlato = parsed;
                        } else {
                            originalPlato = null;
                        }
                        break;
                    }
                    case 1: {
                        ToolsViewModel toolViewModel = fragment.getViewModel();
                        ToolRefractometerBrixCorrectionInputItem inputItem = ToolRefractometerBrixCorrectionInputItem.originalGravitySG;
                        String inputText = toolViewModel.getValueCache().get(inputItem);

                        if (inputText != null) {
                            Double parsed = NumberParser.INSTANCE.parseDouble(inputText);
                            if (parsed != null) {
                                // Example: the text "1.050" parses to 1.050 and is converted by
                                // specificGravityToPlato before use; text that parseDouble rejects
                                // gives null instead.
                                double sg = parsed.doubleValue();
                                originalPlato = MethodsWrapper.Helpers.Generic.SpecificGravity.INSTANCE.specificGravityToPlato(sg);
                            } else {
                                originalPlato = null;
                            }
                        } else {
                            originalPlato = null;
                        }
                        break;
                    }
                    default: {
                        throw new NoWhenBranchMatchedException();
                    }
                }

                ToolRefractometerBrixCorrectionMethod selectedMethod = (ToolRefractometerBrixCorrectionMethod) selectedMethodState.getValue();

                ToolsViewModel toolViewModel = fragment.getViewModel();
                ToolRefractometerBrixCorrectionInputItem inputItem = ToolRefractometerBrixCorrectionInputItem.brix;
                String brixText = toolViewModel.getValueCache().get(inputItem);

                Double brixValue = brixText != null ? NumberParser.INSTANCE.parseDouble(brixText) : null;
                // Brix falls back to 0.0 when the field is absent or does not parse, so calculate
                // always receives a number here.
                double brix = (brixValue != null) ? brixValue.doubleValue() : 0.0;

                toolViewModel = fragment.getViewModel();
                inputItem = ToolRefractometerBrixCorrectionInputItem.zalraNexFactor;
                String factorText = toolViewModel.getValueCache().get(inputItem);

                Double factorParsed = (factorText != null) ? NumberParser.INSTANCE.parseDouble(factorText) : null;
                // The factor falls back to 1.03 when the field is absent or unparsable; any parsed
                // entry replaces it.
                double zalraNexFactor = (factorParsed != null) ? factorParsed.doubleValue() : 1.03;

                ToolsViewModel viewModel = fragment.getViewModel();
                ToolsViewModel settingsViewModel = fragment.getViewModel();
                ToolsViewModel anotherViewModel = fragment.getViewModel();

                // calculate gets the context, the two numbers, the possibly null original Plato
                // and three collaborators from the fragment's view model; a null result means
                // nothing is saved and no navigation happens.
                ToolMethodCalculateResult result = selectedMethod.calculate(
                    context,
                    brix,
                    zalraNexFactor,
                    originalPlato,
                    viewModel.getDataStoreRepository(),
                    settingsViewModel.getMeasurementSettings(),
                    anotherViewModel.getMeasureUnitsFactory()
                );

                if (result != null) {
                    // Results are saved before navigating, tagged with the current measurement's
                    // id, or null when there is no current measurement, and with the selected
                    // method's additional value type.
                    RecordingValueStore valueStore = fragment.getSharedViewModelLazy().getValue();

                    ProjectData projectData = fragment.getViewModel().getCurrentMeasurement();
                    UUID recordId = projectData != null ? projectData.getId() : null;

                    RecordingCustomValueDefaultType additionalType = ((ToolRefractometerBrixCorrectionMethod) selectedMethodState.getValue()).getAdditionalValueType();

                    valueStore.saveResults(result.getToolResult(), result.getCardItems(), recordId, additionalType);

                    // Navigation to the results screen carries an empty bundle and no navigation
                    // options.
                    NavController navController = NavHostFragment.findNavController(fragment);

                    int actionId = R.id.action_refractometerBrixCorrectionFragment_to_toolsResultFragment;
                    Bundle bundle = new Bundle();

                    navController.getClass();
                    navController.navigate(actionId, bundle, null);
                }

                return Unit.INSTANCE;
            }
            case 10: {
                AddRecipeViewModel viewModel = (AddRecipeViewModel) this.third;

                // Same LiveData pattern as case 3, running RecipeSaveAction and delivering to a
                // Function1 callback from second.
                LiveData liveData = CoroutineLiveDataKt.liveData(viewModel.getIo(), 5000L, new RecipeSaveAction(viewModel, null));
                FunctionWrapper wrapper = new FunctionWrapper((Function1) this.second, 15);
                ObserverFunctionAdapter observerAdapter = new ObserverFunctionAdapter(wrapper, 16);
                liveData.observe((LifecycleOwner) this.first, observerAdapter);

                return Unit.INSTANCE;
            }
            case 11: {
                WineStandardViewModel viewModel = (WineStandardViewModel) this.third;

                // Same LiveData pattern as case 8, running WineStandardLoader and delivering to a
                // Function0 callback from second.
                LiveData liveData = CoroutineLiveDataKt.liveData(viewModel.getIo(), 5000L, new WineStandardLoader(viewModel, null));
                CallbackAdapter wrapper = new CallbackAdapter((Function0) this.second, 5);
                ObserverFunctionAdapter observerAdapter = new ObserverFunctionAdapter(wrapper, 18);
                liveData.observe((LifecycleOwner) this.first, observerAdapter);

                return Unit.INSTANCE;
            }
            case 12: {
                Object dateCallbackObj = this.third;
                // The date callback in third runs before the Function0 in second, so the date is
                // handed over before the follow-up action.
                Date date = (Date) this.first;

                ((Function1) dateCallbackObj).invoke(date);
                ((Function0) this.second).invoke();

                return Unit.INSTANCE;
            }
            case 13: {
                Function1 onItemSelected = (Function1) this.third;
                ItemSelection item = (ItemSelection) this.first;
                // The chosen item goes to the selection callback first; only then does the
                // callback in second receive false.
                onItemSelected.invoke(item);

                Function1 expandedState = (Function1) this.second;
                Boolean falseValue = false;
                expandedState.invoke(falseValue);

                return Unit.INSTANCE;
            }
            case 14: {
                ProduceStateScope rendererHolder = (ProduceStateScope) this.third;
                // The renderer is read from the produce-state scope at the moment the action runs,
                // not when it was built.
                PdfRenderer renderer = (PdfRenderer) rendererHolder.getValue();

                kotlinx.coroutines.CoroutineDispatcher ioDispatcherContext = Dispatchers.getIO();
                PdfRendererCloser continuation = new PdfRendererCloser((Mutex) this.second, renderer, null);

                // PdfRendererCloser gets the mutex from second and that renderer, and runs on the
                // IO dispatcher inside the captured scope.
                BuildersKt.launch((CoroutineScope) this.first, ioDispatcherContext, CoroutineStart.DEFAULT, continuation);

                return Unit.INSTANCE;
            }
            default: {
                DataViewModel viewModel = (DataViewModel) this.third;

                // Any kind not matched above lands here: a DataLoader LiveData observed with a
                // Function0 callback, as in case 8.
                LiveData liveData = CoroutineLiveDataKt.liveData(viewModel.getIo(), 5000L, new DataLoader(viewModel, null));
                CallbackAdapter wrapper = new CallbackAdapter((Function0) this.second, 6);
                ObserverFunctionAdapter observerAdapter = new ObserverFunctionAdapter(wrapper, 19);
                liveData.observe((LifecycleOwner) this.first, observerAdapter);

                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixed to kind 9; the arguments arrive in the reverse of the field order.
     */
    public ActionLambda(MutableState selectedMethodState, ToolRefractometerBrixCorrectionFragment fragment, Context context) {
        this.kind = 9;
        this.third = selectedMethodState;
        this.second = fragment;
        this.first = context;
    }

    /**
     * Generic form: first, second and third keep their names, and only the declared type of third
     * is narrowed to MutableState.
     */
    public ActionLambda(Object first, MutableState third, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * The first two arguments land swapped compared with the previous form: arguments (a, b, c, k)
     * give third = a and first = b here, but first = a and third = b there. Java picks the
     * previous form whenever the second argument's static type is MutableState, so the static
     * types at a call site decide the mapping.
     */
    public ActionLambda(Object third, Object first, Object second, int kind) {
        this.kind = kind;
        this.third = third;
        this.first = first;
        this.second = second;
    }
}
