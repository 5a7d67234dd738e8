/*
 * Holds the per-layout registry of constraint references and helpers. References live in
 * referenceMap keyed by caller id, and the root reference is stored there under key 0 from
 * construction. Helpers live in helperMap under keys generated from a running counter. Guidelines
 * reuse the reference of their key and attach a guideline facade to it. Adding a tag only records
 * it in pendingTags and marks the tags dirty.
 */
package app.constraint;

import app.dispatch.SettingsMenuCallback;

import java.util.ArrayList;
import java.util.HashMap;

import helpers.AlignmentHelper;
import helpers.BarrierHelper;
import helpers.FlowHelper;
import helpers.GridHelper;
import helpers.GuidelineHelper;
import helpers.HorizontalChainHelper;
import helpers.VerticalChainHelper;

import validation.MeasurementValidity;

import references.HelperEntry;
import references.ReferenceEntry;
import references.WidgetReference;

import support.StringFormat;

import units.LayoutDensity;

public final class ConstraintLayoutState {
    public final ArrayList tagList;
    public boolean changed = true;
    public final HashMap referenceMap = new HashMap();
    public final HashMap helperMap = new HashMap();
    public final HashMap idMap = new HashMap();
    public final WidgetReference rootReference = new WidgetReference(this);
    public final ArrayList pendingTags = new ArrayList();
    public int helperCount = 0;
    public boolean tagsDirty;
    public final LayoutDensity density;
    public long lastSize;
    public SettingsMenuCallback measureHolder;

    public ConstraintLayoutState(LayoutDensity layoutDensity) {
        this.tagList = new ArrayList();
        this.tagsDirty = true;
        // The root is registered under the integer key 0, so getOrCreateReference(0) returns it
        // instead of creating a new reference.
        this.rootReference.key = 0;
        this.referenceMap.put(0, this.rootReference);
        this.density = layoutDensity;
        this.lastSize = MeasurementValidity.create(0, 0, 15);
        this.measureHolder = new SettingsMenuCallback(this, 7);
    }

    public final void addTag(Object obj) {
        // Tags are only queued; the dirty flag tells other code that the queue has changed.
        this.pendingTags.add(obj);
        this.tagsDirty = true;
    }

    /**
     * Math.round rounds half up, so 2.5f gives 3 and -2.5f gives -2; a null argument throws when
     * unboxed.
     */
    public final int toRoundedInt(Float f) {
        return Math.round(f.floatValue());
    }

    public final GuidelineHelper getOrCreateGuideline(int orientation, String key) {
        WidgetReference orCreateReference = getOrCreateReference(key);
        Object facade = orCreateReference.facade;
        // A reference whose facade is missing or of another kind gets a fresh guideline in its
        // place. An existing guideline is returned as is, so a second call for the same key with a
        // different orientation keeps the first orientation.
        if (facade == null || !(facade instanceof GuidelineHelper)) {
            GuidelineHelper guideline = new GuidelineHelper(this);
            guideline.orientation = orientation;
            guideline.key = key;
            orCreateReference.facade = guideline;
            // The reference is pointed at the guideline's own constraint widget, so later work on
            // either reaches the same widget.
            orCreateReference.setConstraintWidget(guideline.getConstraintWidget());
        }
        return (GuidelineHelper) orCreateReference.facade;
    }

    public final HelperEntry createHelper(int i) {
        // The counter makes each call's key new: the first call uses "__HELPER_KEY_0__" and the
        // next "__HELPER_KEY_1__". The lookup below finds an entry only if that key was put into
        // helperMap some other way.
        String concat = "__HELPER_KEY_" + this.helperCount + "__";
        this.helperCount = this.helperCount + 1;
        HashMap hashMap = this.helperMap;
        HelperEntry helper = (HelperEntry) hashMap.get(concat);
        if (helper == null) {
            AlignmentHelper alignment;
            // The switch runs on the ordinal of the requested type: 0 horizontal chain, 1 vertical
            // chain, 2 and 3 alignment helpers with bias 0.5 and second argument 0 or 1, and 4
            // barrier. Ordinals 6–7 build a flow and 8–10 a grid, both given the raw type, while 5
            // and anything else fall to a plain HelperEntry.
            switch (StringFormat.ordinalOf(i)) {
                case 0:
                    helper = new HorizontalChainHelper(this, 1);
                    break;
                case 1:
                    helper = new VerticalChainHelper(this, 2);
                    break;
                case 2:
                    alignment = new AlignmentHelper(this, 4, 0);
                    helper = alignment;
                    alignment.bias = 0.5f;
                    break;
                case 3:
                    alignment = new AlignmentHelper(this, 4, 1);
                    helper = alignment;
                    alignment.bias = 0.5f;
                    break;
                case 4:
                    helper = new BarrierHelper(this, 5);
                    break;
                case 6:
                case 7:
                    helper = new FlowHelper(this, i);
                    break;
                case 8:
                case 9:
                case 10:
                    helper = new GridHelper(this, i);
                    break;
                default:
                    helper = new HelperEntry(this, i);
                    break;
            }
            // The key is set before the helper is stored, so the entry in helperMap always knows
            // the key it sits under.
            helper.key = concat;
            hashMap.put(concat, helper);
        }
        return helper;
    }

    public final WidgetReference getOrCreateReference(Object obj) {
        HashMap hashMap = this.referenceMap;
        ReferenceEntry existing = (ReferenceEntry) hashMap.get(obj);
        ReferenceEntry entry = existing;
        // A missing key gets a new WidgetReference registered under it and tagged with that key,
        // so repeated calls with an equal key return the same object.
        if (existing == null) {
            WidgetReference created = new WidgetReference(this);
            hashMap.put(obj, created);
            entry = created;
            created.key = obj;
        }
        // An existing entry of another ReferenceEntry kind is left in place, and the caller
        // receives null instead.
        if (entry instanceof WidgetReference) {
            return (WidgetReference) entry;
        }
        return null;
    }
}
