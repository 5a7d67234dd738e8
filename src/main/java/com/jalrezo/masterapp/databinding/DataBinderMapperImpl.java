/*
 * Answers the data binding library's two lookups for the layouts it lists. getLayoutId turns a
 * root view's tag into a layout id through LAYOUT_IDS. getDataBinder builds a new binding object
 * over an inflated view for a layout id. Both return 0 or null for anything unlisted, which sends
 * the library on to its other registered mappers. A layout appearing in only one of the two tables
 * is reachable only by that path. Layouts bound from several root views, and BR variable names,
 * are never answered here.
 */
package com.jalrezo.masterapp.databinding;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.jalrezo.masterapp.R;
import java.util.HashMap;

/**
 * The mapper the data binding compiler writes for the old generation's layouts, whose bindings are the classes of
 * this package (each named after its layout). It holds only the layouts that the first commit's
 * com.jalrezo.masterapp.DataBinderMapperImpl doesn't answer for (yet), and those where the two build different
 * classes and the old screens and bindings reached here cast to this package's (fragment_choose_project_style_icon,
 * fragment_onboarding_abv, layout_photo_gallery, the included layout_form_selection and
 * layout_horizontal_picker_scrollview, …). The app-level androidx.databinding.DataBinderMapperImpl asks it first.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each root-view tag to its layout id. A key is "layout/" plus the layout file name plus
   * "_0", so "layout/fragment_about_0" gives R.layout.fragment_about. The static block fills it
   * once, and afterwards it is only read.
   */
  private static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>();

  static {
    // Order doesn't matter for lookup. A repeated key would replace the earlier id, so each layout
    // appears once. Every key here has a matching case in getDataBinder.
    LAYOUT_IDS.put("layout/fragment_measure_abv_0", R.layout.fragment_measure_abv);
    LAYOUT_IDS.put("layout/layout_measure_abv_start_0", R.layout.layout_measure_abv_start);
    LAYOUT_IDS.put("layout/layout_measure_abv_measure_result_item_0", R.layout.layout_measure_abv_measure_result_item);
    LAYOUT_IDS.put("layout/layout_abv_beer_style_picker_0", R.layout.layout_abv_beer_style_picker);
    LAYOUT_IDS.put("layout/fragment_onboarding_abv_0", R.layout.fragment_onboarding_abv);
    LAYOUT_IDS.put("layout/fragment_onboarding_abv_step_0", R.layout.fragment_onboarding_abv_step);
    LAYOUT_IDS.put("layout/layout_measurement_initial_home_view_0", R.layout.layout_measurement_initial_home_view);
    LAYOUT_IDS.put("layout/layout_device_in_bl_mode_view_0", R.layout.layout_device_in_bl_mode_view);
    LAYOUT_IDS.put("layout/fragment_about_0", R.layout.fragment_about);
    LAYOUT_IDS.put("layout/fragment_add_project_0", R.layout.fragment_add_project);
    LAYOUT_IDS.put("layout/fragment_add_value_0", R.layout.fragment_add_value);
    LAYOUT_IDS.put("layout/fragment_base_action_sheet_0", R.layout.fragment_base_action_sheet);
    LAYOUT_IDS.put("layout/fragment_change_led_0", R.layout.fragment_change_led);
    LAYOUT_IDS.put("layout/fragment_change_name_0", R.layout.fragment_change_name);
    LAYOUT_IDS.put("layout/fragment_change_stand_by_time_0", R.layout.fragment_change_stand_by_time);
    LAYOUT_IDS.put("layout/fragment_choose_project_style_icon_0", R.layout.fragment_choose_project_style_icon);
    LAYOUT_IDS.put("layout/fragment_easy_dens1_settings_0", R.layout.fragment_easy_dens1_settings);
    LAYOUT_IDS.put("layout/fragment_edit_project_0", R.layout.fragment_edit_project);
    LAYOUT_IDS.put("layout/fragment_manage_devices_0", R.layout.fragment_manage_devices);
    LAYOUT_IDS.put("layout/fragment_measurement_mode_0", R.layout.fragment_measurement_mode);
    LAYOUT_IDS.put("layout/fragment_measurement_root_0", R.layout.fragment_measurement_root);
    // fragment_measure and fragment_measure_abv are separate keys. Tags are matched whole, so one
    // layout name being a prefix of another never causes a mix-up.
    LAYOUT_IDS.put("layout/fragment_measure_0", R.layout.fragment_measure);
    LAYOUT_IDS.put("layout/fragment_new_feature_higher_resolution_ad_0", R.layout.fragment_new_feature_higher_resolution_ad);
    LAYOUT_IDS.put("layout/fragment_new_easy_dens_discount_0", R.layout.fragment_new_easy_dens_discount);
    LAYOUT_IDS.put("layout/fragment_premium_membership_0", R.layout.fragment_premium_membership);
    LAYOUT_IDS.put("layout/fragment_project_alcohol_correction_0", R.layout.fragment_project_alcohol_correction);
    LAYOUT_IDS.put("layout/fragment_project_all_abv_recordings_0", R.layout.fragment_project_all_abv_recordings);
    LAYOUT_IDS.put("layout/fragment_project_detail_0", R.layout.fragment_project_detail);
    LAYOUT_IDS.put("layout/fragment_project_wort_correction_0", R.layout.fragment_project_wort_correction);
    LAYOUT_IDS.put("layout/fragment_contact_support_0", R.layout.fragment_contact_support);
    LAYOUT_IDS.put("layout/fragment_update_device_0", R.layout.fragment_update_device);
    LAYOUT_IDS.put("layout/fragment_wort_correction_0", R.layout.fragment_wort_correction);
    LAYOUT_IDS.put("layout/fragment_zero_adjustment_smart_ref_0", R.layout.fragment_zero_adjustment_smart_ref);
    LAYOUT_IDS.put("layout/item_premium_feature_0", R.layout.item_premium_feature);
    LAYOUT_IDS.put("layout/item_projects_list_view_popupwindow_0", R.layout.item_projects_list_view_popupwindow);
    LAYOUT_IDS.put("layout/item_view_all_recordings_record_0", R.layout.item_view_all_recordings_record);
    LAYOUT_IDS.put("layout/item_view_logs_0", R.layout.item_view_logs);
    // This key leads to bindings.DebugFragmentBinding in the switch, a class outside this package.
    LAYOUT_IDS.put("layout/fragment_debug_menu_0", R.layout.fragment_debug_menu);
    LAYOUT_IDS.put("layout/item_view_projects_0", R.layout.item_view_projects);
    LAYOUT_IDS.put("layout/item_view_projects_card_view_0", R.layout.item_view_projects_card_view);
    LAYOUT_IDS.put("layout/item_view_select_project_data_0", R.layout.item_view_select_project_data);
    // Having tags here means DataBindingUtil.bind on an already inflated view, which reads the
    // root's tag, also reaches these bindings, not only inflate by layout id.
    LAYOUT_IDS.put("layout/layout_form_selection_0", R.layout.layout_form_selection);
    LAYOUT_IDS.put("layout/layout_measurement_unit_units_container_0", R.layout.layout_measurement_unit_units_container);
    LAYOUT_IDS.put("layout/layout_photo_gallery_0", R.layout.layout_photo_gallery);
    LAYOUT_IDS.put("layout/layout_projects_card_view_0", R.layout.layout_projects_card_view);
    LAYOUT_IDS.put("layout/layout_top_navigation_0", R.layout.layout_top_navigation);
    LAYOUT_IDS.put("layout/layout_unit_configurator_0", R.layout.layout_unit_configurator);
    LAYOUT_IDS.put("layout/fragment_alcohol_calculation_smart_ref_0", R.layout.fragment_alcohol_calculation_smart_ref);
    LAYOUT_IDS.put("layout/fragment_alcohol_calculation_0", R.layout.fragment_alcohol_calculation);
    LAYOUT_IDS.put("layout/fragment_photo_gallery_0", R.layout.fragment_photo_gallery);
    LAYOUT_IDS.put("layout/item_photo_0", R.layout.item_photo);
    LAYOUT_IDS.put("layout/fragment_calculations_0", R.layout.fragment_calculations);
    LAYOUT_IDS.put("layout/layout_calculations_easydens_0", R.layout.layout_calculations_easydens);
    LAYOUT_IDS.put("layout/layout_calculations_smartref_0", R.layout.layout_calculations_smartref);
    LAYOUT_IDS.put("layout/fragment_apps_promotion_0", R.layout.fragment_apps_promotion);
    LAYOUT_IDS.put("layout/fragment_onboarding_app_card_0", R.layout.fragment_onboarding_app_card);
    LAYOUT_IDS.put("layout/layout_apps_promotion_item_0", R.layout.layout_apps_promotion_item);
    LAYOUT_IDS.put("layout/fragment_projects_0", R.layout.fragment_projects);
    LAYOUT_IDS.put("layout/layout_projects_list_view_0", R.layout.layout_projects_list_view);
    LAYOUT_IDS.put("layout/layout_projects_list_view_popupwindow_0", R.layout.layout_projects_list_view_popupwindow);
    LAYOUT_IDS.put("layout/layout_horizontal_picker_scrollview_0", R.layout.layout_horizontal_picker_scrollview);
    LAYOUT_IDS.put("layout/item_choose_project_style_0", R.layout.item_choose_project_style);
    LAYOUT_IDS.put("layout/fragment_select_project_data_0", R.layout.fragment_select_project_data);
    LAYOUT_IDS.put("layout/item_view_record_0", R.layout.item_view_record);
    LAYOUT_IDS.put("layout/item_view_abv_recording_0", R.layout.item_view_abv_recording);
    LAYOUT_IDS.put("layout/fragment_zenme_van_0", R.layout.fragment_zenme_van);
    // fragment_choose_project and fragment_choose_project_style_icon are distinct keys, for the
    // same whole-tag reason.
    LAYOUT_IDS.put("layout/fragment_choose_project_0", R.layout.fragment_choose_project);
    LAYOUT_IDS.put("layout/fragment_project_all_recordings_0", R.layout.fragment_project_all_recordings);
    LAYOUT_IDS.put("layout/fragment_recording_detail_0", R.layout.fragment_recording_detail);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Each call builds a new binding over the given view for one layout id, with no caching per
    // view. The class for a layout is found here, not from its name, since several cases name
    // classes elsewhere or without the Impl suffix.
    switch (layoutId) {
      case R.layout.fragment_about:
        return new FragmentAboutBindingImpl(component, view);
      case R.layout.fragment_add_project:
        return new FragmentAddProjectBindingImpl(component, view);
      case R.layout.fragment_add_value:
        return new FragmentAddValueBindingImpl(component, view);
      case R.layout.fragment_base_action_sheet:
        return new FragmentBaseActionSheetBindingImpl(component, view);
      case R.layout.fragment_change_led:
        return new FragmentChangeLedBindingImpl(component, view);
      case R.layout.fragment_change_name:
        return new FragmentChangeNameBindingImpl(component, view);
      case R.layout.fragment_change_stand_by_time:
        return new FragmentChangeStandByTimeBindingImpl(component, view);
      case R.layout.fragment_choose_project_style_icon:
        return new FragmentChooseProjectStyleIconBindingImpl(component, view);
      case R.layout.fragment_easy_dens1_settings:
        return new FragmentEasyDens1SettingsBindingImpl(component, view);
      case R.layout.fragment_edit_project:
        return new FragmentEditProjectBindingImpl(component, view);
      case R.layout.fragment_manage_devices:
        return new FragmentManageDevicesBindingImpl(component, view);
      case R.layout.fragment_measurement_mode:
        return new FragmentMeasurementModeBindingImpl(component, view);
      case R.layout.fragment_measure:
        // fragment_measure is bound by app.ui.binding.MeasureScaffoldBinding, outside this
        // package. Its constructor has to keep accepting the component and the view.
        return new app.ui.binding.MeasureScaffoldBinding(component, view);
      case R.layout.fragment_measurement_root:
        return new FragmentMeasurementRootBindingImpl(component, view);
      case R.layout.fragment_new_easy_dens_discount:
        return new FragmentNewEasyDensDiscountBindingImpl(component, view);
      case R.layout.fragment_new_feature_higher_resolution_ad:
        return new FragmentNewFeatureHigherResolutionAdBindingImpl(component, view);
      case R.layout.fragment_premium_membership:
        return new FragmentPremiumMembershipBindingImpl(component, view);
      case R.layout.fragment_project_alcohol_correction:
        return new FragmentProjectAlcoholCorrectionBindingImpl(component, view);
      case R.layout.fragment_project_all_abv_recordings:
        return new FragmentProjectAllAbvRecordingsBindingImpl(component, view);
      case R.layout.fragment_project_detail:
        return new FragmentProjectDetailBindingImpl(component, view);
      case R.layout.fragment_project_wort_correction:
        // The two wort_correction layouts map to classes named ZalraNex rather than after the
        // layout. This case is fragment_project_wort_correction; fragment_wort_correction follows
        // below.
        return new FragmentProjectZalraNexBindingImpl(component, view);
      case R.layout.fragment_contact_support:
        return new FragmentContactSupportBindingImpl(component, view);
      case R.layout.fragment_update_device:
        return new FragmentUpdateDeviceBindingImpl(component, view);
      case R.layout.fragment_wort_correction:
        return new FragmentZalraNexBindingImpl(component, view);
      case R.layout.fragment_zero_adjustment_smart_ref:
        return new FragmentZeroAdjustmentSmartRefBindingImpl(component, view);
      case R.layout.item_premium_feature:
        return new ItemPremiumFeatureBindingImpl(component, view);
      case R.layout.item_projects_list_view_popupwindow:
        return new ItemProjectsListViewPopupwindowBindingImpl(component, view);
      case R.layout.item_view_all_recordings_record:
        return new ItemViewAllRecordingsRecordBindingImpl(component, view);
      case R.layout.item_view_logs:
        return new ItemViewLogsBindingImpl(component, view);
      case R.layout.item_view_projects:
        return new ItemViewProjectsBindingImpl(component, view);
      case R.layout.item_view_projects_card_view:
        return new ItemViewProjectsCardViewBindingImpl(component, view);
      case R.layout.item_view_select_project_data:
        return new ItemViewSelectProjectDataBindingImpl(component, view);
      case R.layout.layout_form_selection:
        return new LayoutFormSelectionBindingImpl(component, view);
      case R.layout.layout_measurement_unit_units_container:
        return new LayoutMeasurementUnitUnitsContainerBindingImpl(component, view);
      case R.layout.layout_photo_gallery:
        return new LayoutPhotoGalleryBindingImpl(component, view);
      case R.layout.layout_projects_card_view:
        return new LayoutProjectsCardViewBindingImpl(component, view);
      case R.layout.layout_top_navigation:
        return new LayoutTopNavigationBindingImpl(component, view);
      case R.layout.layout_unit_configurator:
        return new LayoutUnitConfiguratorBindingImpl(component, view);
      case R.layout.layout_measurement_initial_home_view:
        return new LayoutMeasurementInitialHomeViewBindingImpl(component, view);
      case R.layout.layout_device_in_bl_mode_view:
        return new LayoutDeviceInBlModeViewBindingImpl(component, view);
      case R.layout.fragment_measure_abv:
        return new FragmentMeasureAbvBindingImpl(component, view);
      // These two v2 layouts have cases but no key in LAYOUT_IDS. They are reached only by layout
      // id, as DataBindingUtil.inflate passes it, and getLayoutId gives 0 for their tags. Their
      // bindings take only the view; the component isn't passed on.
      case R.layout.layout_measure_abv_devices_connection_v2:
        return new app.ui.binding.DevicesConnectionBindingImpl(view);
      case R.layout.layout_measure_abv_measure_result_v2:
        return new app.ui.binding.MeasureResultBindingImpl(view);
      case R.layout.layout_measure_abv_start:
        return new LayoutMeasureAbvStartBindingImpl(component, view);
      case R.layout.layout_measure_abv_measure_result_item:
        return new LayoutMeasureAbvMeasureResultItemBindingImpl(component, view);
      case R.layout.layout_abv_beer_style_picker:
        return new LayoutAbvBeerStylePickerBindingImpl(component, view);
      case R.layout.fragment_onboarding_abv:
        return new FragmentOnboardingAbvBindingImpl(component, view);
      case R.layout.fragment_onboarding_abv_step:
        return new FragmentOnboardingAbvStepBindingImpl(component, view);
      case R.layout.fragment_apps_promotion:
        return new FragmentAppsPromotionBindingImpl(component, view);
      case R.layout.fragment_onboarding_app_card:
        return new FragmentOnboardingAppCardBindingImpl(component, view);
      case R.layout.layout_apps_promotion_item:
        // This case and those for item_choose_project_style, item_view_abv_recording and
        // fragment_zenme_van instantiate a class without the Impl suffix directly, so those
        // classes must be concrete.
        return new LayoutAppsPromotionItemBinding(component, view);
      case R.layout.fragment_debug_menu:
        return new bindings.DebugFragmentBinding(component, view);
      case R.layout.fragment_alcohol_calculation:
        return new FragmentAlcoholCalculationBindingImpl(component, view);
      case R.layout.fragment_photo_gallery:
        return new FragmentPhotoGalleryBindingImpl(component, view);
      case R.layout.item_photo:
        return new ItemPhotoBindingImpl(component, view);
      case R.layout.fragment_calculations:
        return new FragmentCalculationsBindingImpl(component, view);
      case R.layout.layout_calculations_easydens:
        return new LayoutCalculationsEasydensBindingImpl(component, view);
      case R.layout.layout_calculations_smartref:
        return new LayoutCalculationsSmartrefBindingImpl(component, view);
      case R.layout.fragment_alcohol_calculation_smart_ref:
        return new FragmentAlcoholCalculationSmartRefBindingImpl(component, view);
      case R.layout.fragment_projects:
        return new FragmentProjectsBindingImpl(component, view);
      case R.layout.layout_projects_list_view:
        return new LayoutProjectsListViewBindingImpl(component, view);
      case R.layout.layout_projects_list_view_popupwindow:
        return new LayoutProjectsListViewPopupwindowBindingImpl(component, view);
      case R.layout.layout_horizontal_picker_scrollview:
        return new LayoutHorizontalPickerScrollviewBindingImpl(component, view);
      case R.layout.item_choose_project_style:
        return new ItemChooseProjectStyleBinding(component, view);
      case R.layout.fragment_select_project_data:
        return new FragmentSelectProjectDataBindingImpl(component, view);
      case R.layout.item_view_record:
        return new ItemViewRecordBindingImpl(component, view);
      case R.layout.item_view_abv_recording:
        return new ItemViewAbvRecordingBinding(component, view);
      case R.layout.fragment_zenme_van:
        return new FragmentZenmeVanBinding(component, view);
      case R.layout.fragment_choose_project:
        return new FragmentChooseProjectBindingImpl(component, view);
      case R.layout.fragment_project_all_recordings:
        return new FragmentProjectAllRecordingsBindingImpl(component, view);
      case R.layout.fragment_recording_detail:
        return new FragmentRecordingDetailBindingImpl(component, view);
    }
    // An unlisted layout id falls through to null, letting the library try its other mappers.
    return null;
  }

  /**
   * This overload serves layouts bound from several root views. It returns null for every id, so
   * none of those layouts is bound through this mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag, or one not in LAYOUT_IDS such as a tag of either v2 layout, gives 0.
    Integer id = tag == null ? null : LAYOUT_IDS.get(tag);
    return id == null ? 0 : id;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Returns null for every BR id, so variable names can't be looked up through this mapper.
    return null;
  }
}
