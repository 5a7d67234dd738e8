/*
 * Binds one onboarding row. From the JalreZoApp value it sets the title text and icon drawable,
 * and it chooses the icon background and three colors by checking whether the value is labMeister.
 * setJalreZoApp stores the value, sets a dirty bit and requests a rebind. executeBindings then
 * reads and clears the bits under the lock and applies every view update in one block, so the row
 * is always styled as a whole.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Styles one onboarding row by JalreZoApp; labMeister gets the highlight background and its own
 * tints. Dirty bits: 0x1 app set, 0x2 full invalidation; mask 0x3 covers both.
 */
public class CustomViewCustomFormElementOnboardingBindingImpl extends CustomViewCustomFormElementOnboardingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; only the divider is looked up by id (slot 4). Slots 0 to
        // 3 are found by their binding tags, which the constructor clears.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalrezo.masterapp.R.id.divider, 4);
    }
    // views
    @NonNull
    private final android.widget.ImageView boundIcon;

    public CustomViewCustomFormElementOnboardingBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots hold the row layout, icon, title, the private boundIcon (slot 3) and the
        // divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CustomViewCustomFormElementOnboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields: the app value is not observed, so only setJalreZoApp or
        // invalidateAll triggers a rebind.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementDivider) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.customViewCustomFormElementOnboarding.setTag(null);
        this.icon.setTag(null);
        // Kept privately so executeBindings can tint it.
        this.boundIcon = (android.widget.ImageView) bindings[3];
        this.boundIcon.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Ensures the first pass styles the row even if setJalreZoApp is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, but 0x2 alone still satisfies the 0x3 mask, so no
                // update is skipped.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings to check, so a set bit is the only pending state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the only one handled; any other id returns false.
        if (5 == variableId) {
            setJalreZoApp((com.jalrezo.masterapp.enums.JalreZoApp) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setJalreZoApp(@Nullable com.jalrezo.masterapp.enums.JalreZoApp JalreZoApp) {
        // Stores the value without registering a listener, then marks bit 0x1 and asks for a
        // rebind. The views change on the next pass, not here.
        this.mJalreZoApp = JalreZoApp;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty and always returns false, because no field was registered.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String jalreZoAppOnboardingTitle = null;
        // Read once into a local, so the whole pass uses one value even if the setter runs
        // meanwhile.
        com.jalrezo.masterapp.enums.JalreZoApp jalreZoApp = mJalreZoApp;
        android.graphics.drawable.Drawable jalreZoAppOnboardingIcon = null;
        boolean jalreZoAppLabMeister = false;
        int titleTextColor = 0;
        android.graphics.drawable.Drawable iconBackground = null;
        int boundIconTint = 0;
        int iconTint = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null app leaves the title and icon drawable null, so the text and image are
                // cleared rather than kept from the previous value. Null is also not labMeister,
                // so the plain styling applies.
                if (jalreZoApp != null) {
                    // read JalreZoApp.onboardingTitle(context)
                    jalreZoAppOnboardingTitle = getRoot().getContext().getString(jalreZoApp.onboardingTitle());
                    // read JalreZoApp.onboardingIcon(context)
                    jalreZoAppOnboardingIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), jalreZoApp.onboardingIcon());
                }


            // read JalreZoApp == JalreZoApp.labMeister
            jalreZoAppLabMeister = (jalreZoApp) == (com.jalrezo.masterapp.enums.JalreZoApp.labMeister);
            if((dirtyFlags & 0x3L) != 0) {
                if(jalreZoAppLabMeister) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read JalreZoApp == JalreZoApp.labMeister ? R.drawable.background_onboarding_screen_icon_highlight : R.drawable.background_onboarding_screen_icon
                iconBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.icon.getContext(), ((jalreZoAppLabMeister) ? (com.jalrezo.masterapp.R.drawable.background_onboarding_screen_icon_highlight) : (com.jalrezo.masterapp.R.drawable.background_onboarding_screen_icon)));
                // read JalreZoApp == JalreZoApp.labMeister ? R.color.topNavigationBarButton : R.color.welcomeIconTint
                titleTextColor = ((jalreZoAppLabMeister) ? (getColorFromResource(title, com.jalrezo.masterapp.R.color.topNavigationBarButton)) : (getColorFromResource(title, com.jalrezo.masterapp.R.color.welcomeIconTint)));
                // read JalreZoApp == JalreZoApp.labMeister ? R.color.topNavigationBarButton : R.color.gray40
                boundIconTint = ((jalreZoAppLabMeister) ? (getColorFromResource(boundIcon, com.jalrezo.masterapp.R.color.topNavigationBarButton)) : (getColorFromResource(boundIcon, com.jalrezo.masterapp.R.color.gray40)));
                // read JalreZoApp == JalreZoApp.labMeister ? R.color.light100 : R.color.primary
                iconTint = ((jalreZoAppLabMeister) ? (getColorFromResource(icon, com.jalrezo.masterapp.R.color.light100)) : (getColorFromResource(icon, com.jalrezo.masterapp.R.color.primary)));
        }
        // For example, labMeister gives the highlight icon background, icon tint light100, and
        // topNavigationBarButton for both the boundIcon tint and the title color. Any other app,
        // or null, gives the plain background, primary, gray40 and welcomeIconTint.
        if ((dirtyFlags & 0x3L) != 0) {

                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.icon, iconBackground);
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, jalreZoAppOnboardingIcon);
                com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setImageTint(this.icon, iconTint);
                com.jalrezo.masterapp.bindingadapters.BindingAdaptersKt.setImageTint(this.boundIcon, boundIconTint);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, jalreZoAppOnboardingTitle);
            // The color was already resolved through getColorFromResource, so this receives a
            // color int, not a resource id.
            this.title.setTextColor(titleTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
