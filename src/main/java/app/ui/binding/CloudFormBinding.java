/*
 * Holds the views of a cloud settings form as final fields set once by the constructor, plus two
 * nullable variables, environment and validator. Some rows are plain custom views; others are
 * nested bindings of included layouts, so a caller reaches their views through the nested
 * binding's own fields. The superclass is given 13 local observable slots, which a concrete
 * subclass can register and then receive changes for in onFieldChange.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrezo.masterapp.databinding.LayoutFormStandardElementBinding;
import com.jalrezo.masterapp.databinding.LayoutFormSwitchBinding;
import com.jalrezo.masterapp.databinding.LayoutFormTextProBadgeBinding;
import com.jalrezo.masterapp.settings.viewmodels.SettingsViewModel;

import com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementIconText;
import com.jalrezo.masterapp.data.network.CloudEnvironment;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CloudFormBinding extends ViewDataBinding {

	@Nullable
	public CloudEnvironment environment;
	@Nullable
	public SettingsViewModel validator;

	@NonNull
	public final CustomFormElementIconText nameField;

	@NonNull
	public final LinearLayout contentLayout;

	@NonNull
	public final ImageView iconView;

	@NonNull
	public final TextView labelView;

	@NonNull
	public final CustomFormElementIconText emailField;

	/**
	 * A nested binding for an included standard row rather than a view; its views are reached
	 * through that binding.
	 */
	@NonNull
	public final LayoutFormStandardElementBinding phoneField;

	@NonNull
	public final LayoutFormStandardElementBinding addressField;

	@NonNull
	public final CustomFormElementIconText cityField;

	@NonNull
	public final CustomFormElementIconText zipField;

	/**
	 * A nested binding for an included switch row.
	 */
	@NonNull
	public final LayoutFormSwitchBinding countrySwitch;

	@NonNull
	public final LayoutFormStandardElementBinding regionField;

	@NonNull
	public final LayoutFormStandardElementBinding postalField;

	@NonNull
	public final TextView errorView;

	@NonNull
	public final LayoutFormStandardElementBinding websiteField;

	@NonNull
	public final CustomFormElementIconText notesField;

	@NonNull
	public final CustomFormElementIconText faxField;

	@NonNull
	public final LayoutFormStandardElementBinding extraField;

	/**
	 * A nested binding for an included text row with a badge.
	 */
	@NonNull
	public final LayoutFormTextProBadgeBinding sectionView;

	public CloudFormBinding(final DataBindingComponent bindingComponent, final View root, final CustomFormElementIconText nameField, final LinearLayout contentLayout, final ImageView iconView, final TextView labelView, final CustomFormElementIconText emailField, final LayoutFormStandardElementBinding phoneField, final LayoutFormStandardElementBinding addressField, final CustomFormElementIconText cityField, final CustomFormElementIconText zipField, final LayoutFormSwitchBinding countrySwitch, final LayoutFormStandardElementBinding regionField, final LayoutFormStandardElementBinding postalField, final TextView errorView, final LayoutFormStandardElementBinding websiteField, final CustomFormElementIconText notesField, final CustomFormElementIconText faxField, final LayoutFormStandardElementBinding extraField, final LayoutFormTextProBadgeBinding sectionView) {
		// 13 is the number of local observable slots the subclass may use.
		super(bindingComponent, root, 13);
		this.nameField = nameField;
		this.contentLayout = contentLayout;
		this.iconView = iconView;
		this.labelView = labelView;
		this.emailField = emailField;
		this.phoneField = phoneField;
		this.addressField = addressField;
		this.cityField = cityField;
		this.zipField = zipField;
		this.countrySwitch = countrySwitch;
		this.regionField = regionField;
		this.postalField = postalField;
		this.errorView = errorView;
		this.websiteField = websiteField;
		this.notesField = notesField;
		this.faxField = faxField;
		this.extraField = extraField;
		this.sectionView = sectionView;
	}

	/**
	 * Abstract, so each concrete layout binding decides how env reaches its views.
	 */
	public abstract void setEnvironment(@Nullable CloudEnvironment env);
}
