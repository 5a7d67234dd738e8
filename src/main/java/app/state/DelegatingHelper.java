package app.state;

// import firestoreproto.ProtoArray;
// import firestoreproto.ProtoValue;

// import firestoreutil.ServerTimestampValues;

// import shape.OutlineShape;
// import shape.PathOutline;
// import shape.ShapeOutline;
// import shape.ShapeSource;

// import snapshot.SnapshotDefaults;

// import coroutines.CancellableContinuation;
import coroutines.CoroutineLauncher;

// import kotlin.coroutines.intrinsics.CoroutineSingletons;

// import animation.AnimationStates;
// import animation.DecaySpec;
// import animation.IndexedAccessor;
// import animation.IndexedValue;

// import firestore.Blob;
// import firestore.GeoPointValue;
// import firestore.ReferenceValue;
// import firestore.VectorValue;

// import viewmodel.AppViewModel;

// import foundation.AnimationScope;
// import foundation.RequestEntry;

// import tracing.SupportLog;

import app.debug2.SetFeatureFlagCoroutine;

// import repository.RecordSnapshot;

// import app.dispatch.BundleArgsValidator;
// import dispatch.RenderData;

// import app.delegate.TaggedDelegate;

// import app.chart.collections.ChartModifierCollection;

// import app.bytes.AndroidComposeView;
// import support.Checks;
// import support.Logs;

// import logging.Logger;

// import enums.EnumValues;

// import com.jalrezo.masterapp.fermentation.models.Result;
// import kotlin.Unit;

// import timestamp.Timestamp;

// import collection.MutableVector;

// import sparse.LongSparseMap;

// import ranges.ScopeHandle;

// import compat.IncludedLayouts;

// import inputcontent.UriContent;

// import contentinfo.ContentInfoProvider;
// import contentinfo.ContentInfoWrapper;

// import contenthelpers.ContentInfoHelper;

// import menu.MenuBuilder;
// import menu.MenuCallback;

// import screens.RefreshableScreen;
// import screens.ViewHost;

// import appcompat.MenuDelegate;
// import appcompat.WindowCallbackWrapper;

// import gestures.AnimationCallback;
// import gestures.AnimationContinuation;
// import gestures.AnimationResult;
// import gestures.AnimationStateHolder;
// import gestures.DecayAnimations;

// import com.jalrezo.masterapp.measurement.models.Density;
// import androidx.compose.ui.unit.LayoutDirection;

// import changes.ChangeType;
// import changes.DocumentChange;

// import navigation.ItemSelectedListener;

// import input.SeriesInput;
// import input.SeriesOutput;
// import input.SeriesState;

// import encoding.JsonEncoderConfig;
// import encoding.JsonEncoderContext;

// import encoders.DataEncoder;

import listeners.ToggleListener;

import observers.ChangeObserver;

import events.EventCallback;

// import transport.RequestHolder;
// import transport.RequestSender;

// import codec.ByteCodec;

import androidx.core.splashscreen.R;

// import com.google.protobuf.ByteString;

// import android.app.ActivityManager;
// import android.content.ClipData;
// import android.content.ClipDescription;
// import android.content.Context;
import android.content.res.Resources;
// import android.net.Uri;
// import android.os.Build;
// import android.os.Bundle;
import android.util.TypedValue;
// import android.view.ContentInfo;
// import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.InputMethodManager;

import com.jalrezo.masterapp.MainActivity;
import com.jalrezo.masterapp.debug.views.DebugFragment;
// import com.google.android.material.bottomnavigation.BottomNavigationView;
// import com.google.firebase.firestore.FirebaseFirestore;
// import com.google.firebase.firestore.model.DatabaseId;
// import com.google.firebase.firestore.model.DocumentKey;

// import java.io.IOException;
// import java.io.StringWriter;
// import java.util.ArrayList;
// import java.util.HashMap;
import java.util.Iterator;
// import java.util.List;
// import java.util.Map;
// import java.util.Set;
// import java.util.TreeMap;
// import java.util.concurrent.CancellationException;

/**
 * Shared implementation of several small callbacks; {@code kind} tells which one an instance serves
 * and what {@code target} holds.
 */
// R8 merged into this class library callbacks beside the project's (Firestore's value reader and change set, Compose's
// pointer input, decay animation, outline and frame-clock internals, coil's empty strong cache, Picasso's LRU
// size, ContentInfoCompat's builder, appcompat's and BottomNavigationView's menu callbacks, datatransport's JSON
// encoder and request sender): those members, with the interfaces they implement, are kept as comments, not
// built; the served libraries run their own (Firestore and datatransport are not served).
// public class DelegatingHelper implements DataEncoder, IndexedAccessor, ToggleListener, MenuCallback, ChangeObserver, AnimationCallback, ViewHost, coil3.memory.StrongMemoryCache, EventCallback, ContentInfoProvider, OutlineShape {
public class DelegatingHelper implements ToggleListener, ChangeObserver, EventCallback {
    public final int kind;
    public Object target;

    public DelegatingHelper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public void applyPostSplashTheme(Resources.Theme theme, TypedValue typedValue) {
        // A resource id of 0 means no theme was resolved, so the current theme is kept.
        if (theme.resolveAttribute(R.attr.postSplashScreenTheme, typedValue, true)) {
            int i = typedValue.resourceId;
            if (i != 0) {
                ((MainActivity) this.target).setTheme(i);
            }
        }
    }

    /**
     * The same TypedValue is reused for every lookup, so each attribute's result is overwritten by
     * the next one. Only the post-splash theme is applied.
     */
    public void applySplashTheme() {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = ((MainActivity) this.target).getTheme();
        theme.resolveAttribute(R.attr.windowSplashScreenBackground, typedValue, true);
        if (theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, typedValue, true)) {
            theme.getDrawable(typedValue.resourceId);
        }
        theme.resolveAttribute(R.attr.splashScreenIconSize, typedValue, true);
        applyPostSplashTheme(theme, typedValue);
    }

    public static DelegatingHelper obtainCollectionInfo(int i, int i2, int i3, boolean z) {
        // The flag goes third and i3 last, matching obtain(rowCount, columnCount, hierarchical,
        // selectionMode).
        return new DelegatingHelper(AccessibilityNodeInfo.CollectionInfo.obtain(i, i2, z, i3), 25);
    }

//     @Override
//     public ContentInfoWrapper build() {
//         return new ContentInfoWrapper(new TaggedDelegate(((ContentInfo.Builder) this.target).build()));
//     }

    @Override
    public void onChanged() {
        com.ixvevio.charting.visuals.renderableSeries.l_2 series = (com.ixvevio.charting.visuals.renderableSeries.l_2) this.target;
        series.notifyListeners(series.isVisibleListeners);
        series.invalidateElement();
    }

//     @Override
//     public Object animate(AnimationScope animationScope, Float value, Float velocity, AnimationStateHolder animationStateHolder, AnimationContinuation continuation) {
//         Object result = DecayAnimations.animateDecay(animationScope, value.floatValue(), AnimationStates.create(0.0f, velocity.floatValue(), 28), (DecaySpec) this.target, animationStateHolder, continuation);
//         // The suspension marker passes through unchanged, so the caller can suspend. Any other
//         // result must be an AnimationResult.
//         return result != CoroutineSingletons.COROUTINE_SUSPENDED ? (AnimationResult) result : result;
//     }

//     @Override
//     public void clear() {
//     }

//     @Override
//     public ShapeOutline createOutline_Pq9zytI(long j, LayoutDirection layoutDirection, Density density) {
//         return new PathOutline((ShapeSource) this.target);
//     }

    @Override
    public void onToggled(boolean z) {
        CoroutineLauncher.launch(new SetFeatureFlagCoroutine((DebugFragment) this.target, z));
    }

//     private void discardMenu(MenuBuilder menuBuilder) {
//     }

//     @Override
//     public void onMenuModeChange(MenuBuilder menuBuilder) {
//         // Kind 4 ignores mode changes.
//         switch (this.kind) {
//             case 4:
//                 break;
//             default:
//                 MenuDelegate menuDelegate = (MenuDelegate) this.target;
//                 WindowCallbackWrapper callback = menuDelegate.windowCallback;
//                 // While the overflow menu shows, the panel is reported closed. Otherwise it is
//                 // reported opened only if onPreparePanel accepts the menu.
//                 if (menuDelegate.decorToolbar.toolbar.isOverflowMenuShowing()) {
//                     callback.onPanelClosed(108, menuBuilder);
//                     break;
//                 } else if (callback.onPreparePanel(0, null, menuBuilder)) {
//                     callback.onMenuOpened(108, menuBuilder);
//                     break;
//                 }
//                 break;
//         }
//     }

//     @Override
//     public void setLinkUri(Uri uri) {
//         ContentInfoHelper.setLinkUri((ContentInfo.Builder) this.target, uri);
//     }

//     @Override
//     public void setFlags(int i) {
//         ContentInfoHelper.setFlags((ContentInfo.Builder) this.target, i);
//     }

//     /**
//      * This cache keeps nothing: lookups miss, keys are empty, sizes are 0, and removals report
//      * false. Only set forwards to the weak cache.
//      */
//     @Override
//     public coil3.memory.MemoryCache.Value get(coil3.memory.MemoryCache.Key key) {
//         return null;
//     }

//     @Override
//     public Set getKeys() {
//         return kotlin.collections.EmptySet.INSTANCE;
//     }

//     @Override
//     public long getMaxSize() {
//         return 0L;
//     }

//     @Override
//     public long getSize() {
//         return 0L;
//     }

//     @Override
//     public boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
//         // For kind 4 this returns true only when a listener is set and onItemSelected returns
//         // false. With no listener it returns false.
//         switch (this.kind) {
//             case 4:
//                 ItemSelectedListener listener = ((BottomNavigationView) this.target).e;
//                 return (listener == null || listener.onItemSelected(menuItem)) ? false : true;
//             default:
//                 return false;
//         }
//     }

//     /**
//      * Folds a new change into the pending change for the same document key, so each key holds at
//      * most one net change.
//      */
//     public void applyDocumentChange(DocumentChange change) {
//         ChangeType newType;
//         DocumentKey documentKey = change.document.a;
//         TreeMap treeMap = (TreeMap) this.target;
//         DocumentChange existing = (DocumentChange) treeMap.get(documentKey);
//         if (existing == null) {
//             treeMap.put(documentKey, change);
//             return;
//         }
//         ChangeType added = ChangeType.ADDED;
//         ChangeType metadata = ChangeType.METADATA;
//         ChangeType oldType = existing.type;
//         newType = change.type;
//         // Anything other than ADDED replaces a pending METADATA change outright.
//         if (newType != added && oldType == metadata) {
//             treeMap.put(documentKey, change);
//         } else {
//             ChangeType removed = ChangeType.REMOVED;
//             // A METADATA change keeps the earlier type but takes the newer document, unless the
//             // earlier change was REMOVED.
//             if (newType == metadata && oldType != removed) {
//                 treeMap.put(documentKey, new DocumentChange(oldType, change.document));
//             } else {
//                 ChangeType modified = ChangeType.MODIFIED;
//                 if (newType == modified && oldType == modified) {
//                     treeMap.put(documentKey, new DocumentChange(ChangeType.MODIFIED, change.document));
//                 } else if (newType == modified && oldType == added) {
//                     treeMap.put(documentKey, new DocumentChange(added, change.document));
//                 } else {
//                     if (newType == removed && oldType == added) {
//                         // ADDED then REMOVED cancels out, so the key is dropped.
//                         treeMap.remove(documentKey);
//                     } else if (newType == removed && oldType == modified) {
//                         // REMOVED after MODIFIED keeps the earlier document rather than the
//                         // removed one.
//                         treeMap.put(documentKey, new DocumentChange(removed, existing.document));
//                     } else {
//                         // ADDED after REMOVED becomes MODIFIED; every combination not handled
//                         // above fails.
//                         if (newType != added || oldType != removed) {
//                             Logger.fail("Unsupported combination of changes %s after %s", newType, oldType);
//                             throw null;
//                         }
//                         treeMap.put(documentKey, new DocumentChange(modified, change.document));
//                     }
//                 }
//             }
//         }
//     }

//     /**
//      * Continuations are copied out first so the loop does not index into the vector while
//      * cancellation removes entries. Afterwards every entry must be gone, or the method throws.
//      */
//     public void cancelAll(CancellationException cause) {
//         MutableVector mutableVector = (MutableVector) this.target;
//         CancellableContinuation[] continuations = new CancellableContinuation[mutableVector.size];
//         int i = 0;
//         for (int i2 = 0; i2 < continuations.length; i2++) {
//             continuations[i2] = ((RequestEntry) mutableVector.content[i2]).continuation;
//         }
//         while (i < continuations.length) {
//             continuations[i].cancel(cause);
//             i++;
//         }
//         if (!mutableVector.isEmpty()) {
//             throw new IllegalStateException("uncancelled requests present");
//         }
//     }

//     /**
//      * Keys are cast to String, and each value is converted recursively into a new HashMap.
//      */
//     public HashMap convertMap(Map map) {
//         HashMap hashMap = new HashMap();
//         for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
//             hashMap.put((String) entry.getKey(), convertValue((ProtoValue) entry.getValue()));
//         }
//         return hashMap;
//     }

//     public Object convertValue(ProtoValue value) {
//         int k = com.google.firebase.firestore.model.o_2.k(value);
//         Object obj = null;
//         int i = 0;
//         switch (k) {
//             case 0:
//                 return null;
//             case 1:
//                 return value.getBooleanValue();
//             case 2:
//                 // Integer-typed values come back as Long and all other numbers as Double, so
//                 // whole-number doubles stay Double.
//                 return EnumValues.matches(value.getValueTypeCase(), 3) ? (Object) Long.valueOf(value.getIntegerValue()) : Double.valueOf(value.getDoubleValue());
//             case 3:
//                 timestamp.Timestamp timestampValue = value.getTimestampValue();
//                 long j = timestampValue.getSeconds();
//                 int i2 = timestampValue.getNanos();
//                 // Timestamp takes nanos before seconds here.
//                 return new Timestamp(i2, j);
//             case 4:
//                 // Ordinal 1 uses the local write time and 2 the previous value, converted
//                 // recursively. Any other ordinal, or a missing previous value, gives null.
//                 int l = EnumValues.ordinal(SnapshotDefaults.serverTimestampBehavior);
//                 if (l == 1) {
//                     timestamp.Timestamp localWriteTime = ServerTimestampValues.getLocalWriteTime(value);
//                     long j2 = localWriteTime.getSeconds();
//                     int nanos = localWriteTime.getNanos();
//                     obj = new Timestamp(nanos, j2);
//                 } else if (l == 2) {
//                     ProtoValue previousValue = ServerTimestampValues.getPreviousValue(value);
//                     if (previousValue != null) {
//                         obj = convertValue(previousValue);
//                     }
//                 }
//                 return obj;
//             case 5:
//                 return value.getStringValue();
//             case 6:
//                 ByteString bytes = value.getBytesValue();
//                 Checks.checkNotNull(bytes, "Provided ByteString must not be null.");
//                 return new Blob(bytes);
//             case 7:
//                 com.google.firebase.firestore.model.e_2 resourcePath = com.google.firebase.firestore.model.m_2.fromString(value.getReferenceValue());
//                 boolean z = false;
//                 // A reference must have more than three segments, with "projects" at segment 0 and
//                 // "databases" at segment 2. Segment 1 is then the project id and segment 3 the
//                 // database name.
//                 if (resourcePath.length() > 3 && resourcePath.getSegment(0).equals("projects") && resourcePath.getSegment(2).equals("databases")) {
//                     z = true;
//                 }
//                 Logger.hardAssert(z, "Tried to parse an invalid resource name: %s", resourcePath);
//                 String projectId = resourcePath.getSegment(1);
//                 String databaseName = resourcePath.getSegment(3);
//                 DatabaseId databaseId = new DatabaseId(projectId, databaseName);
//                 DocumentKey documentKey = DocumentKey.c(value.getReferenceValue());
//                 FirebaseFirestore firebaseFirestore = (FirebaseFirestore) this.target;
//                 DatabaseId databaseId2 = firebaseFirestore.c;
//                 // A reference into a different database is only logged. It is still resolved
//                 // against this instance.
//                 if (!databaseId.equals(databaseId2)) {
//                     Object[] objArr = new Object[5];
//                     objArr[0] = documentKey.a;
//                     objArr[1] = projectId;
//                     objArr[2] = databaseName;
//                     objArr[3] = databaseId2.a;
//                     objArr[4] = databaseId2.b;
//                     Logs.log(2, "DocumentSnapshot", "Document %s contains a document reference within a different database (%s/%s) which is not supported. It will be treated as a reference in the current database (%s/%s) instead.", objArr);
//                 }
//                 return new ReferenceValue(documentKey, firebaseFirestore);
//             case 8:
//                 double latitude = value.getGeoPointValue().getLatitude();
//                 double longitude = value.getGeoPointValue().getLongitude();
//                 return new GeoPointValue(latitude, longitude);
//             case 9:
//                 ProtoArray array = value.getArrayValue();
//                 int count = array.getValuesCount();
//                 ArrayList arrayList = new ArrayList(count);
//                 for (ProtoValue element : (List<ProtoValue>) array.getValuesList()) {
//                     arrayList.add(convertValue(element));
//                 }
//                 return arrayList;
//             case 10:
//                 // A vector is stored as a map whose "value" field holds an array of doubles.
//                 List list = ((ProtoValue) value.getMapValue().getFieldsMap().get("value")).getArrayValue().getValuesList();
//                 double[] values = new double[list.size()];
//                 while (i < list.size()) {
//                     values[i] = ((ProtoValue) list.get(i)).getDoubleValue();
//                     i++;
//                 }
//                 return new VectorValue(values);
//             case 11:
//                 return convertMap(value.getMapValue().getFieldsMap());
//             default:
//                 Logger.fail("Unknown value type: ".concat(BundleArgsValidator.typeName(value.getValueTypeCase())));
//                 throw null;
//         }
//     }

//     /**
//      * Pairs each input with the state stored under its id in the previous pass, then updates that
//      * state for the next pass.
//      */
//     public RenderData buildRenderData(RecordSnapshot recordSnapshot, AndroidComposeView androidComposeView) {
//         ArrayList arrayList = (ArrayList) recordSnapshot.entries;
//         LongSparseMap longSparseMap = new LongSparseMap(arrayList.size());
//         int size = arrayList.size();
//         for (int i = 0; i < size; i++) {
//             SeriesInput seriesInput = (SeriesInput) arrayList.get(i);
//             long j = seriesInput.id;
//             LongSparseMap longSparseMap2 = (LongSparseMap) this.target;
//             SeriesState seriesState = (SeriesState) longSparseMap2.get(j);
//             long j2 = seriesInput.time;
//             // Without earlier state, the previous time and position equal the current ones and the
//             // previous pressed flag is false.
//             if (seriesState == null) {
//                 boolean z = false;
//                 long j3 = seriesInput.position;
//                 longSparseMap.put(seriesInput.id, new SeriesOutput(seriesInput.id, seriesInput.time, seriesInput.position, seriesInput.pressed, seriesInput.pressure, j2, j3, z, seriesInput.type, seriesInput.history, seriesInput.scrollDelta, seriesInput.originalPosition));
//             } else {
//                 // The stored screen position is converted into this view's local coordinates.
//                 long localPosition = androidComposeView.screenToLocal(seriesState.screenPosition);
//                 long previousTime = seriesState.time;
//                 boolean z2 = seriesState.pressed;
//                 longSparseMap.put(seriesInput.id, new SeriesOutput(seriesInput.id, seriesInput.time, seriesInput.position, seriesInput.pressed, seriesInput.pressure, previousTime, localPosition, z2, seriesInput.type, seriesInput.history, seriesInput.scrollDelta, seriesInput.originalPosition));
//             }
//             // The state update comes after the output is built, so the output uses the previous
//             // pass's values. Pressed ids keep state and released ids are forgotten.
//             long id = seriesInput.id;
//             boolean pressed = seriesInput.pressed;
//             if (pressed) {
//                 longSparseMap2.put(id, new SeriesState(seriesInput.time, seriesInput.screenPosition, pressed));
//             } else {
//                 longSparseMap2.remove(id);
//             }
//         }
//         return new RenderData(longSparseMap, recordSnapshot);
//     }

    /**
     * A null target does nothing.
     */
    public void hideKeyboard() {
        View view = (View) this.target;
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onEvent(Object obj) {
        // The render message goes to each modifier in collection order.
        com.ixvevio.charting.visuals.rendering.h_2 message = (com.ixvevio.charting.visuals.rendering.h_2) obj;
        // The target is the charting ChartModifierCollection (out of the build), read as the collection it is.
        Iterator it = ((Iterable) this.target).iterator();
        while (it.hasNext()) {
            ((com.ixvevio.charting.modifiers.e_2) it.next()).onRenderSurfaceRendered(message);
        }
    }

//     public String encode(Object obj) {
//         StringWriter writer = new StringWriter();
//         try {
//             JsonEncoderConfig config = (JsonEncoderConfig) this.target;
//             JsonEncoderContext context = new JsonEncoderContext(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
//             context.add(obj);
//             // The context is closed and the writer flushed before reading the StringWriter, so all
//             // buffered JSON is included.
//             context.close();
//             context.jsonWriter.flush();
//         } catch (IOException e) {
//             // writing into a StringWriter does not fail
//         }
//         return writer.toString();
//     }

    /**
     * The target is used when it is in edit mode or is a text editor, and focus is requested on
     * it. Otherwise the window's focused view is used, then the content root. The task is posted
     * only if that view's window has focus.
     */
    public void requestFocusIfNeeded() {
        View view;
        View view2 = (View) this.target;
        if (view2 == null) {
            return;
        }
        if (view2.isInEditMode() || view2.onCheckIsTextEditor()) {
            view2.requestFocus();
            view = view2;
        } else {
            view = view2.getRootView().findFocus();
        }
        if (view == null) {
            view = view2.getRootView().findViewById(android.R.id.content);
        }
        if (view != null && view.hasWindowFocus()) {
            view.post(new ViewTask(1, view));
        }
    }

//     /**
//      * Each continuation resumes with a successful Unit result, in index order. The vector is
//      * cleared only after all of them have resumed.
//      */
//     public void resumeAll() {
//         MutableVector mutableVector = (MutableVector) this.target;
//         int i = 0;
//         int i2 = new ScopeHandle(0, mutableVector.size - 1, 1).last;
//         if (i2 >= 0) {
//             while (true) {
//                 ((RequestEntry) mutableVector.content[i]).continuation.resumeWith(Result.constructor_impl(Unit.INSTANCE));
//                 if (i == i2) {
//                     break;
//                 } else {
//                     i++;
//                 }
//             }
//         }
//         mutableVector.clear();
//     }

//     @Override
//     public boolean remove(coil3.memory.MemoryCache.Key key) {
//         return false;
//     }

//     /**
//      * Every index returns the same target.
//      */
//     @Override
//     public IndexedValue get(int i) {
//         return (IndexedValue) this.target;
//     }

//     @Override
//     public void set(coil3.memory.MemoryCache.Key key, coil3.Image image, Map map, long j) {
//         ((coil3.memory.WeakMemoryCache) this.target).set(key, image, map, j);
//     }

//     public void sendRequest(AppViewModel viewModel, byte[] payload) {
//         SupportLog.startTask();
//         try {
//             // The path always starts with "/". With a payload, hasBody is set and the encoded
//             // payload is appended after "?".
//             String path = "/" + ((String) ((RequestHolder) this.target).descriptor.path);
//             if (payload != null) {
//                 ((RequestHolder) this.target).hasBody = true;
//                 path = path + "?" + ByteCodec.encoder.encode(payload);
//             }
//             Object lock = ((RequestHolder) this.target).connection.lock;
//             // Sending holds the connection's lock, so sends on one connection do not interleave.
//             synchronized (lock) {
//                 RequestSender.send(((RequestHolder) this.target).connection, viewModel, path);
//             }
//         } catch (Throwable error) {
//             // On failure, the task-end call still runs. Any error it throws is attached as
//             // suppressed, and the original error is rethrown.
//             try {
//                 SupportLog.instance.getClass();
//             } catch (Throwable suppressed) {
//                 error.addSuppressed(suppressed);
//             }
//             throw error;
//         }
//         SupportLog.instance.getClass();
//     }

//     @Override
//     public void setExtras(Bundle bundle) {
//         ContentInfoHelper.setExtras((ContentInfo.Builder) this.target, bundle);
//     }

//     /**
//      * Only kinds 7, 8 and 11 create their own container. Other kinds leave target null until it is
//      * assigned.
//      */
//     public DelegatingHelper(int i) {
//         this.kind = i;
//         switch (i) {
//             case 7:
//                 this.target = new MutableVector(new RequestEntry[16]);
//                 return;
//             case 8:
//                 this.target = new LongSparseMap(null);
//                 return;
//             case 11:
//                 this.target = new TreeMap();
//                 return;
//             default:
//                 return;
//         }
//     }

//     public void setRefreshing(boolean z) {
//         RefreshableScreen refreshableScreen = (RefreshableScreen) this.target;
//         refreshableScreen.refreshController.update(refreshableScreen.refreshTarget, z);
//     }

//     @Override
//     public void trimToSize(long j) {
//     }

//     public DelegatingHelper(Context context) {
//         this.kind = 18;
//         StringBuilder keyBuilder = com.squareup.picasso.b0_2.a;
//         ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
//         // a seventh of the memory class, the large one when the app asks for a large heap
//         int i = (int) (((context.getApplicationInfo().flags & 0x100000) != 0 ? activityManager.getLargeMemoryClass()
//                 : activityManager.getMemoryClass()) * 1048576L / 7L);
//         // Worked example: a memory class of 256 gives 256 * 1048576 / 7 = 38347922 bytes. The long
//         // multiplier keeps the product from overflowing an int.
//         this.target = new com.squareup.picasso.s_2(i);
//     }

//     public DelegatingHelper(ClipData clipData, int i) {
//         this.kind = 21;
//         this.target = ContentInfoHelper.createBuilder(clipData, i);
//     }

//     public DelegatingHelper(Uri uri, ClipDescription clipDescription, Uri uri2) {
//         this.kind = 28;
//         // API 25 and up use UriContent; older versions use IncludedLayouts.
//         if (Build.VERSION.SDK_INT >= 25) {
//             this.target = new UriContent(uri, clipDescription, uri2);
//         } else {
//             this.target = new IncludedLayouts(uri, clipDescription, uri2);
//         }
//     }
}
