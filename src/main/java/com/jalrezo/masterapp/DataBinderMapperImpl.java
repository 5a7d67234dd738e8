/*
 * Resolves this module's data-binding layouts in two directions: from an R.layout id plus an
 * inflated root view to a ViewDataBinding, and from a root tag string back to the R.layout id. The
 * forward path is two lookups. INTERNAL_LAYOUT_ID_LOOKUP turns the resource id into a small
 * private int, and a switch on that int checks that the root's tag equals "layout/<name>_0" before
 * it builds the binding. Most cases call a binding constructor directly. A few map the view tree
 * into a slot array and assemble the binding themselves, in a fixed order: construct, set dirty
 * flags, clear child tags, set root tag, invalidate. Both lookup tables are static, filled once by
 * static initializers when the class loads, and only read afterwards, so instances carry no state
 * of their own.
 */
package com.jalrezo.masterapp;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.MapperBindingAccess;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ActionBarBinding;
import app.ui.binding.ArchivedObjectsBinding;
//import app.ui.binding.BadgeItemBindingImpl;
import app.ui.binding.CameraPreviewBinding;
import app.ui.binding.ComposeBinding;
import app.ui.binding.ComposeViewBinding;
//import app.ui.binding.DeviceFormBinding;
import app.ui.binding.AppBarBinding;
import app.ui.binding.EditTextBindingImpl;
import app.ui.binding.EmojiBindingImpl;
import app.ui.binding.EmptyBinding;
import app.ui.binding.FormSelectionBinding;
//import app.ui.binding.FormSelectionBinding2;
//import app.ui.binding.FormSelectionBinding3;
import app.ui.binding.FragmentAbvCalculationMethodDialogBinding;
import app.ui.binding.FragmentZenmeVanBinding;
import com.jalrezo.masterapp.databinding.FragmentDebugBindingImpl;
import com.jalrezo.masterapp.databinding.FragmentDeviceDiagnosisEasyDensBindingImpl;
import com.jalrezo.masterapp.databinding.FragmentDeviceInformationBindingImpl;
import com.jalrezo.masterapp.databinding.FragmentDma35AdBindingImpl;
import com.jalrezo.masterapp.databinding.FragmentEasyDens2SettingsBindingImpl;
import com.jalrezo.masterapp.databinding.FragmentEasyDeviceSettingsBindingImpl;
import com.jalrezo.masterapp.databinding.FragmentForceEasyDeviceUpdateBindingImpl;
import com.jalrezo.masterapp.databinding.FragmentFoundBluetoothDevicesBindingImpl;
import com.jalrezo.masterapp.databinding.FragmentInfoBottomSheetBindingImpl;
import com.jalrezo.masterapp.databinding.FragmentLogsBindingImpl;
import com.jalrezo.masterapp.databinding.FragmentMeasurementBindingImpl;
import com.jalrezo.masterapp.databinding.FragmentMeasurementUnitBindingImpl;
import com.jalrezo.masterapp.databinding.FragmentTriggerErrorBindingImpl;
import com.jalrezo.masterapp.databinding.FragmentTriggerWarningBindingImpl;
import com.jalrezo.masterapp.databinding.FragmentZeroAdjustmentEasyDensBindingImpl;
import com.jalrezo.masterapp.databinding.ItemPremiumProDurationBindingImpl;
import com.jalrezo.masterapp.databinding.ItemViewFoundBluetoothDevicesBindingImpl;
import com.jalrezo.masterapp.databinding.LayoutFormAddNewDeviceBindingImpl;
import com.jalrezo.masterapp.databinding.LayoutFormMeasurementValueBindingImpl;
import com.jalrezo.masterapp.databinding.LayoutFormSelectionItemBindingImpl;
import com.jalrezo.masterapp.databinding.LayoutFormStandardElementBindingImpl;
import com.jalrezo.masterapp.databinding.LayoutFormStartTextEndButtonBindingImpl;
import com.jalrezo.masterapp.databinding.LayoutMeasureAbvDevicesConnectionActionItemBindingImpl;
import com.jalrezo.masterapp.databinding.LayoutMeasureAbvDevicesConnectionBindingImpl;
import com.jalrezo.masterapp.databinding.LayoutMeasureAbvDevicesConnectionItemBindingImpl;
import com.jalrezo.masterapp.databinding.LayoutMeasureAbvMeasureResultBindingImpl;
import com.jalrezo.masterapp.databinding.LayoutMeasureUnitBubbleBindingImpl;
import com.jalrezo.masterapp.databinding.LayoutMeasurementResultViewBindingImpl;
import com.jalrezo.masterapp.databinding.LayoutMeasurementStartViewBindingImpl;
import com.jalrezo.masterapp.databinding.LayoutProjectStyleBindingImpl;
import com.jalrezo.masterapp.databinding.LayoutUnitPickerBindingImpl;
import app.ui.binding.FragmentDeviceGroupHostBinding;
//import app.ui.binding.FragmentEasyDens2SettingsBinding;
import app.ui.binding.FragmentLoadingDialogBinding;
import app.ui.binding.FragmentSignUpBinding;
import com.jalrezo.masterapp.databinding.FragmentTemperatureCoefficientBindingImpl;
import app.ui.binding.FragmentToolsResultBinding;
import app.ui.binding.FrameBindingImpl;
//import app.ui.binding.HomeDeviceSectionBinding;
import app.ui.binding.HorizontalPickerBinding;
import app.ui.binding.ImageStatusBinding;
//import app.ui.binding.ImageStatusBindingImpl;
import app.ui.binding.ItemArchivedObjectBinding;
import app.ui.binding.ItemChooseProjectBinding;
import app.ui.binding.ItemCustomSegmentControlBinding;
import app.ui.binding.ItemDetailResultsBinding;
import app.ui.binding.ItemFeatureBinding;
import app.ui.binding.ItemHorizontalPickerScrollviewBinding;
import app.ui.binding.ItemSwipeableInfoCardBinding;
import com.jalrezo.masterapp.databinding.LayoutFormSwitchBinding;
import com.jalrezo.masterapp.databinding.LayoutFormTextProBadgeBinding;
//import app.ui.binding.LayoutListViewSortingPopupwindowBinding;
import app.ui.binding.LayoutLoadingButtonBinding;
import app.ui.binding.LayoutLoadingIndicatorBinding;
import app.ui.binding.LoginButtonsBinding;
import app.ui.binding.MainActivityBinding;
import app.ui.binding.MeasureAbvBinding;
import app.ui.binding.MeasurementLayoutBinding;
//import app.ui.binding.NameInputBindingImpl;
import app.ui.binding.NavHostBinding;
import app.ui.binding.ProjectCardBindingImpl;
//import app.ui.binding.ProjectPopupBinding;
//import app.ui.binding.ProjectsListBindingImpl;
import app.ui.binding.PurchaseBinding;
import app.ui.binding.RecyclerItemBindingImpl;
import app.ui.binding.RecyclerListBinding;
//import app.ui.binding.ResettableInputBinding;
import app.ui.binding.SegmentControlBinding;
import app.ui.binding.SettingsFragmentBinding;
import app.ui.binding.SingleTextBindingImpl;
//import app.ui.binding.SummaryItemBinding;
import app.ui.binding.TextInputBinding;
import app.ui.binding.TitleSubtitleBindingImpl;
import app.ui.binding.TopBarBannerBinding;
//import app.ui.binding.TwoTextBinding;
//import app.ui.binding.UnitResultBinding;

//import callbacks.BindingCallback;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps this module's layout resource ids to their binding classes. Each layout listed here gets a
 * private id from 1 to 89. b() turns a layout resource id and an inflated root view into the
 * matching ViewDataBinding, after checking that the root carries the expected layout tag.
 *
 * Lines commented out from the first column name a binding or layout that is not in the build yet (README, "The
 * data-binding mapper"); each comes back when its part brings the binding in. Until then getDataBinder answers
 * null for that layout and the old generation's mapper, which the app-level mapper asks first, answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private ids start at 1 and not 0 because SparseIntArray.get answers 0 for a key it does not
   * hold. getDataBinder treats only values above 0 as a hit, so 0 has to stay free to mean that a
   * resource id does not belong to this mapper.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYSPLASH = 2;

  private static final int LAYOUT_CUSTOMVIEWTOAST = 3;

  private static final int LAYOUT_FRAGMENTABVCALCULATIONMETHODDIALOG = 4;

  private static final int LAYOUT_FRAGMENTABVRECORDING = 5;

  private static final int LAYOUT_FRAGMENTARCHIVEDOBJECTS = 6;

  private static final int LAYOUT_FRAGMENTBOTTOMSHEETCOMPOSEVIEW = 7;

  /**
   * This id has an entry in INTERNAL_LAYOUT_ID_LOOKUP, but its switch case is commented out. A
   * view tagged for fragment_change_led therefore passes the null-tag check, matches no case, and
   * getDataBinder returns null. If the view has no tag at all, it still throws. Ids 9 and 10
   * behave the same way.
   */
  private static final int LAYOUT_FRAGMENTCHANGELED = 8;

  private static final int LAYOUT_FRAGMENTCHANGENAME = 9;

  private static final int LAYOUT_FRAGMENTCHANGESTANDBYTIME = 10;

  private static final int LAYOUT_FRAGMENTCHOOSEPROJECTSTYLEICON = 11;

  private static final int LAYOUT_FRAGMENTCOMPOSEVIEW = 12;

  private static final int LAYOUT_FRAGMENTDEBUG = 13;

  private static final int LAYOUT_FRAGMENTDEVICEDIAGNOSISEASYDENS = 14;

  private static final int LAYOUT_FRAGMENTDEVICEGROUPHOST = 15;

  private static final int LAYOUT_FRAGMENTDEVICEINFORMATION = 16;

  private static final int LAYOUT_FRAGMENTDMA35AD = 17;

  /**
   * As with id 8, this id is in the lookup while its case is commented out. A correctly tagged
   * view for fragment_easy_dens1_settings therefore gets null from getDataBinder instead of a
   * binding.
   */
  private static final int LAYOUT_FRAGMENTEASYDENS1SETTINGS = 18;

  private static final int LAYOUT_FRAGMENTEASYDENS2SETTINGS = 19;

  private static final int LAYOUT_FRAGMENTEASYDEVICESETTINGS = 20;

  private static final int LAYOUT_FRAGMENTFORCEEASYDEVICEUPDATE = 21;

  private static final int LAYOUT_FRAGMENTFOUNDBLUETOOTHDEVICES = 22;

  private static final int LAYOUT_FRAGMENTINFOBOTTOMSHEET = 23;

  private static final int LAYOUT_FRAGMENTLOADINGDIALOG = 24;

  private static final int LAYOUT_FRAGMENTLOGS = 25;

  /**
   * In the lookup but without an active case, so fragment_manage_devices resolves to 26, is
   * tag-checked, and then falls out of the switch to the final return null.
   */
  private static final int LAYOUT_FRAGMENTMANAGEDEVICES = 26;

  private static final int LAYOUT_FRAGMENTMEASUREABV = 27;

  /**
   * No lookup entry maps to 28. For fragment_measure_unit_configuration_dialog, get returns 0 and
   * getDataBinder returns null without reading the view's tag, so even an untagged view does not
   * throw for this layout.
   */
  private static final int LAYOUT_FRAGMENTMEASUREUNITCONFIGURATIONDIALOG = 28;

  private static final int LAYOUT_FRAGMENTMEASUREMENT = 29;

  private static final int LAYOUT_FRAGMENTMEASUREMENTUNIT = 30;

  private static final int LAYOUT_FRAGMENTMEASUREMENTUNITDIALOG = 31;

  private static final int LAYOUT_FRAGMENTNAVIGABLEDIALOGHOSTFRAGMENT = 32;

  private static final int LAYOUT_FRAGMENTONBOARDINGABV = 33;

  private static final int LAYOUT_FRAGMENTONBOARDINGABVSTEP = 34;

  private static final int LAYOUT_FRAGMENTRECIPEDIALOG = 35;

  private static final int LAYOUT_FRAGMENTSCANBARCODE = 36;

  private static final int LAYOUT_FRAGMENTSETTINGS = 37;

  private static final int LAYOUT_FRAGMENTSIGNUP = 38;

  private static final int LAYOUT_FRAGMENTSWIPEABLEINFOCARDS = 39;

  private static final int LAYOUT_FRAGMENTTEMPERATURECOEFFICIENT = 40;

  private static final int LAYOUT_FRAGMENTTOOLSRESULT = 41;

  private static final int LAYOUT_FRAGMENTTRIGGERERROR = 42;

  private static final int LAYOUT_FRAGMENTTRIGGERWARNING = 43;

  private static final int LAYOUT_FRAGMENTUSER = 44;

  private static final int LAYOUT_FRAGMENTZEROADJUSTMENTEASYDENS = 45;

  private static final int LAYOUT_ITEMARCHIVEDOBJECT = 46;

  private static final int LAYOUT_ITEMCHOOSEPROJECT = 47;

  private static final int LAYOUT_ITEMCUSTOMSEGMENTCONTROL = 48;

  private static final int LAYOUT_ITEMDETAILRESULTS = 49;

  private static final int LAYOUT_ITEMFEATURE = 50;

  private static final int LAYOUT_ITEMHORIZONTALPICKERSCROLLVIEW = 51;

  /**
   * Ids 52, 54 and 57 keep their lookup entries while their cases are commented out. Each of those
   * layouts goes through the tag check and then reaches return null.
   */
  private static final int LAYOUT_ITEMPREMIUMFEATURE = 52;

  private static final int LAYOUT_ITEMPREMIUMPRODURATION = 53;

  private static final int LAYOUT_ITEMPROJECTSLISTVIEWPOPUPWINDOW = 54;

  private static final int LAYOUT_ITEMSWIPEABLEINFOCARD = 55;

  private static final int LAYOUT_ITEMVIEWFOUNDBLUETOOTHDEVICES = 56;

  private static final int LAYOUT_ITEMVIEWLOGS = 57;

  private static final int LAYOUT_LAYOUTACCOUNTINPUT = 58;

  private static final int LAYOUT_LAYOUTBADGEVIEW = 59;

  private static final int LAYOUT_LAYOUTFORMADDNEWDEVICE = 60;

  private static final int LAYOUT_LAYOUTFORMMEASUREMENTVALUE = 61;

  private static final int LAYOUT_LAYOUTFORMSELECTION = 62;

  private static final int LAYOUT_LAYOUTFORMSELECTIONITEM = 63;

  private static final int LAYOUT_LAYOUTFORMSTANDARDELEMENT = 64;

  private static final int LAYOUT_LAYOUTFORMSTARTTEXTENDBUTTON = 65;

  private static final int LAYOUT_LAYOUTFORMSWITCH = 66;

  private static final int LAYOUT_LAYOUTFORMTEXTPROBADGE = 67;

  private static final int LAYOUT_LAYOUTHORIZONTALPICKERSCROLLVIEW = 68;

  /**
   * Like id 28, id 69 has no lookup entry. The same holds for 70, 85 and 88, so those four
   * resource ids also return null before any tag check.
   */
  private static final int LAYOUT_LAYOUTLISTVIEWPOPUPWINDOW = 69;

  private static final int LAYOUT_LAYOUTLISTVIEWSORTINGPOPUPWINDOW = 70;

  private static final int LAYOUT_LAYOUTLOADINGBUTTON = 71;

  private static final int LAYOUT_LAYOUTLOADINGINDICATOR = 72;

  private static final int LAYOUT_LAYOUTMEASUREABVDEVICESCONNECTION = 73;

  private static final int LAYOUT_LAYOUTMEASUREABVDEVICESCONNECTIONACTIONITEM = 74;

  private static final int LAYOUT_LAYOUTMEASUREABVDEVICESCONNECTIONITEM = 75;

  private static final int LAYOUT_LAYOUTMEASUREABVMEASURERESULT = 76;

  /**
   * Id 77 has a lookup entry but no active case, so layout_measure_abv_measure_result_item ends in
   * the final return null after its tag check.
   */
  private static final int LAYOUT_LAYOUTMEASUREABVMEASURERESULTITEM = 77;

  private static final int LAYOUT_LAYOUTMEASUREABVSTART = 78;

  private static final int LAYOUT_LAYOUTMEASURERESULTFEEDBACK = 79;

  private static final int LAYOUT_LAYOUTMEASUREUNITBUBBLE = 80;

  private static final int LAYOUT_LAYOUTMEASUREMENTRESULTVIEW = 81;

  private static final int LAYOUT_LAYOUTMEASUREMENTSTARTVIEW = 82;

  private static final int LAYOUT_LAYOUTPHOTOGALLERY = 83;

  private static final int LAYOUT_LAYOUTPROJECTSTYLE = 84;

  private static final int LAYOUT_LAYOUTRECIPESLISTVIEWPOPUPWINDOW = 85;

  private static final int LAYOUT_LAYOUTSCANINPUT = 86;

  private static final int LAYOUT_LAYOUTSEGMENTEDUICONTROL = 87;

  private static final int LAYOUT_LAYOUTSWIPEUPRESULTVIEW = 88;

  /**
   * The largest private id, 89, equals the initial capacity passed to INTERNAL_LAYOUT_ID_LOOKUP
   * and to LAYOUT_IDS. Any new layout would take 90, and it would need an entry in both tables and
   * a case in the switch.
   */
  private static final int LAYOUT_LAYOUTUNITPICKER = 89;

  /**
   * The map is keyed by R.layout resource id, with the private ids above as values. 89 is only a
   * starting size; SparseIntArray grows past it if more keys are put. Keys are kept sorted and
   * found by binary search, so the order of the puts below does not affect lookups.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(89);

  static {
    // Each put pairs one resource id with one private id. Calling put again with the same resource
    // id replaces the earlier value, so a copied line with the wrong constant would silently
    // redirect that layout to another case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_view_toast, LAYOUT_CUSTOMVIEWTOAST);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_abv_calculation_method_dialog, LAYOUT_FRAGMENTABVCALCULATIONMETHODDIALOG);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_abv_recording, LAYOUT_FRAGMENTABVRECORDING);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_archived_objects, LAYOUT_FRAGMENTARCHIVEDOBJECTS);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottomsheet_compose_view, LAYOUT_FRAGMENTBOTTOMSHEETCOMPOSEVIEW);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_led, LAYOUT_FRAGMENTCHANGELED);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_name, LAYOUT_FRAGMENTCHANGENAME);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_stand_by_time, LAYOUT_FRAGMENTCHANGESTANDBYTIME);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_project_style_icon, LAYOUT_FRAGMENTCHOOSEPROJECTSTYLEICON);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_compose_view, LAYOUT_FRAGMENTCOMPOSEVIEW);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_debug, LAYOUT_FRAGMENTDEBUG);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_diagnosis_easy_dens, LAYOUT_FRAGMENTDEVICEDIAGNOSISEASYDENS);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_group_host, LAYOUT_FRAGMENTDEVICEGROUPHOST);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_information, LAYOUT_FRAGMENTDEVICEINFORMATION);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dma35_ad, LAYOUT_FRAGMENTDMA35AD);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_easy_dens1_settings, LAYOUT_FRAGMENTEASYDENS1SETTINGS);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_easy_dens2_settings, LAYOUT_FRAGMENTEASYDENS2SETTINGS);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_easy_device_settings, LAYOUT_FRAGMENTEASYDEVICESETTINGS);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_force_easy_device_update, LAYOUT_FRAGMENTFORCEEASYDEVICEUPDATE);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_found_bluetooth_devices, LAYOUT_FRAGMENTFOUNDBLUETOOTHDEVICES);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_info_bottom_sheet, LAYOUT_FRAGMENTINFOBOTTOMSHEET);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loading_dialog, LAYOUT_FRAGMENTLOADINGDIALOG);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_logs, LAYOUT_FRAGMENTLOGS);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manage_devices, LAYOUT_FRAGMENTMANAGEDEVICES);
      // The resource name carries the _v2 suffix, while the constant does not. The case for 27
      // compares the tag against "layout/fragment_measure_abv_v2_0" to match this resource.
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_measure_abv_v2, LAYOUT_FRAGMENTMEASUREABV);
//      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_measure_unit_configuration_dialog, LAYOUT_FRAGMENTMEASUREUNITCONFIGURATIONDIALOG);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_measurement, LAYOUT_FRAGMENTMEASUREMENT);
      // fragment_measurement and fragment_measurement_unit are separate resources with separate
      // ids, 29 and 30. Each case checks its own tag string, so a root inflated from one layout
      // cannot be bound as the other.
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_measurement_unit, LAYOUT_FRAGMENTMEASUREMENTUNIT);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_measurement_unit_dialog, LAYOUT_FRAGMENTMEASUREMENTUNITDIALOG);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_navigable_dialog_host_fragment, LAYOUT_FRAGMENTNAVIGABLEDIALOGHOSTFRAGMENT);
      // Both onboarding resources use the _v2 name and map to ids 33 and 34. Their cases check the
      // _v2 tags, though the exception messages name the layouts without the suffix.
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_abv_v2, LAYOUT_FRAGMENTONBOARDINGABV);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_abv_step_v2, LAYOUT_FRAGMENTONBOARDINGABVSTEP);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recipe_dialog, LAYOUT_FRAGMENTRECIPEDIALOG);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_barcode, LAYOUT_FRAGMENTSCANBARCODE);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up, LAYOUT_FRAGMENTSIGNUP);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_swipeable_info_cards, LAYOUT_FRAGMENTSWIPEABLEINFOCARDS);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_temperature_coefficient, LAYOUT_FRAGMENTTEMPERATURECOEFFICIENT);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tools_result, LAYOUT_FRAGMENTTOOLSRESULT);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trigger_error, LAYOUT_FRAGMENTTRIGGERERROR);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trigger_warning, LAYOUT_FRAGMENTTRIGGERWARNING);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user, LAYOUT_FRAGMENTUSER);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zero_adjustment_easy_dens, LAYOUT_FRAGMENTZEROADJUSTMENTEASYDENS);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_archived_object, LAYOUT_ITEMARCHIVEDOBJECT);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_project, LAYOUT_ITEMCHOOSEPROJECT);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_custom_segment_control, LAYOUT_ITEMCUSTOMSEGMENTCONTROL);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_detail_results, LAYOUT_ITEMDETAILRESULTS);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feature, LAYOUT_ITEMFEATURE);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_horizontal_picker_scrollview, LAYOUT_ITEMHORIZONTALPICKERSCROLLVIEW);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_premium_feature, LAYOUT_ITEMPREMIUMFEATURE);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_premium_pro_duration, LAYOUT_ITEMPREMIUMPRODURATION);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_projects_list_view_popupwindow, LAYOUT_ITEMPROJECTSLISTVIEWPOPUPWINDOW);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_swipeable_info_card, LAYOUT_ITEMSWIPEABLEINFOCARD);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_found_bluetooth_devices, LAYOUT_ITEMVIEWFOUNDBLUETOOTHDEVICES);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_logs, LAYOUT_ITEMVIEWLOGS);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_account_input, LAYOUT_LAYOUTACCOUNTINPUT);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_badge_view, LAYOUT_LAYOUTBADGEVIEW);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_form_add_new_device, LAYOUT_LAYOUTFORMADDNEWDEVICE);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_form_measurement_value, LAYOUT_LAYOUTFORMMEASUREMENTVALUE);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_form_selection, LAYOUT_LAYOUTFORMSELECTION);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_form_selection_item, LAYOUT_LAYOUTFORMSELECTIONITEM);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_form_standard_element, LAYOUT_LAYOUTFORMSTANDARDELEMENT);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_form_start_text_end_button, LAYOUT_LAYOUTFORMSTARTTEXTENDBUTTON);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_form_switch, LAYOUT_LAYOUTFORMSWITCH);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_form_text_pro_badge, LAYOUT_LAYOUTFORMTEXTPROBADGE);
      // This is the last entry before three popup-window entries that are commented out. After
      // them the sequence resumes at 71, so ids 69 and 70 never come out of this table.
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_horizontal_picker_scrollview, LAYOUT_LAYOUTHORIZONTALPICKERSCROLLVIEW);
//      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_list_view_popupwindow, LAYOUT_LAYOUTLISTVIEWPOPUPWINDOW);
//      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_list_view_sorting_popupwindow, LAYOUT_LAYOUTLISTVIEWSORTINGPOPUPWINDOW);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loading_button, LAYOUT_LAYOUTLOADINGBUTTON);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loading_indicator, LAYOUT_LAYOUTLOADINGINDICATOR);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_measure_abv_devices_connection, LAYOUT_LAYOUTMEASUREABVDEVICESCONNECTION);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_measure_abv_devices_connection_action_item, LAYOUT_LAYOUTMEASUREABVDEVICESCONNECTIONACTIONITEM);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_measure_abv_devices_connection_item, LAYOUT_LAYOUTMEASUREABVDEVICESCONNECTIONITEM);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_measure_abv_measure_result, LAYOUT_LAYOUTMEASUREABVMEASURERESULT);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_measure_abv_measure_result_item, LAYOUT_LAYOUTMEASUREABVMEASURERESULTITEM);
      // layout_measure_abv_start_v2 maps to 78. Its case expects the tag
      // "layout/layout_measure_abv_start_v2_0", which matches the key used for the same resource
      // in LAYOUT_IDS.
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_measure_abv_start_v2, LAYOUT_LAYOUTMEASUREABVSTART);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_measure_result_feedback, LAYOUT_LAYOUTMEASURERESULTFEEDBACK);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_measure_unit_bubble, LAYOUT_LAYOUTMEASUREUNITBUBBLE);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_measurement_result_view, LAYOUT_LAYOUTMEASUREMENTRESULTVIEW);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_measurement_start_view, LAYOUT_LAYOUTMEASUREMENTSTARTVIEW);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_photo_gallery, LAYOUT_LAYOUTPHOTOGALLERY);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_project_style, LAYOUT_LAYOUTPROJECTSTYLE);
//      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recipes_list_view_popupwindow, LAYOUT_LAYOUTRECIPESLISTVIEWPOPUPWINDOW);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_scan_input, LAYOUT_LAYOUTSCANINPUT);
//      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_segmented_ui_control, LAYOUT_LAYOUTSEGMENTEDUICONTROL);
//      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_swipe_up_result_view, LAYOUT_LAYOUTSWIPEUPRESULTVIEW);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_unit_picker, LAYOUT_LAYOUTUNITPICKER);
  }

  /**
   * A new list is built on every call, sized for its single element. The element is a fresh
   * instance of the base-adapters mapper from the data-binding library, which names that library's
   * mapper as this mapper's only dependency.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Trace for R.layout.fragment_debug: the lookup gives 13, the root tag must equal
   * "layout/fragment_debug_0", and the result is new FragmentDebugBindingImpl(component, view).
   * Only cases that construct with (component, view) pass the component on; the others ignore it
   * and the inline-built bindings receive null in its place. A resource id unknown to the lookup
   * returns null without the view being touched.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a missing key, so a foreign resource id lands on 0 and the
    // method skips straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every stored value is between 1 and 89, so this test is true exactly when the resource id
    // has an entry in the lookup.
    if(localizedLayoutId > 0) {
      // The tag is read once and then compared by whichever case matches. Every inline case works
      // on the same view object passed in as the root.
      final Object tag = view.getTag();
      // A null tag is rejected before the switch. This applies to every id found in the lookup,
      // including those whose case is commented out, which would otherwise have returned null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. A private id with no case falls past the switch to return
      // null, the same result as a resource id unknown to the lookup.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // Calling equals on the string literal cannot throw, whatever the tag holds. A tag that
          // is not a String, or any other string, fails the test and reaches the
          // IllegalArgumentException below.
          if ("layout/activity_main_0".equals(tag)) {
            // The view tree is mapped into 7 slots using MainActivityBinding.sViewIds. This case
            // reads indexes 0 through 6, so every index it reads is below the count it passed.
            Object[] mappedViews = MapperBindingAccess.mapBindings(view, 7, null, MainActivityBinding.sViewIds);
            Object include = mappedViews[1];
            // The include in slot 1 is passed twice, once as a View and once cast to LinearLayout.
            // An empty slot leaves includeBinding null instead of failing. If that slot held a
            // view of another type, the cast would throw ClassCastException.
            ActionBarBinding includeBinding = include != null ? new ActionBarBinding(null, (View) include, (LinearLayout) include) : null;
            LinearLayout linearLayout = (LinearLayout) mappedViews[4];
            FrameLayout firstFrame = (FrameLayout) mappedViews[6];
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) mappedViews[0];
            FrameLayout secondFrame = (FrameLayout) mappedViews[5];
            BottomNavigationView navigationView = (BottomNavigationView) mappedViews[3];
            FragmentContainerView containerView = (FragmentContainerView) mappedViews[2];
            // The argument order is not the slot order. firstFrame comes from slot 6 and
            // secondFrame from slot 5, and both are passed in that order, so exchanging them here
            // would swap which frame each binding field refers to.
            MainActivityBinding binding = new MainActivityBinding(null, view, includeBinding, firstFrame, coordinatorLayout,
                secondFrame, navigationView, containerView);
            // -1L has all 64 bits set, so every flag in the word is set before invalidateAll runs.
            binding.mDirtyFlags = -1L;
            // Of the mapped views, only the one held in coordinatorLayout, taken from slot 0, has
            // its tag cleared here. Every call to setTag(null) comes before setRootTag.
            binding.coordinatorLayout.setTag(null);
            // setRootTag runs after the tag clearing. In the reverse order, clearing the root
            // view's own tag, whenever that view sits in a cleared field, would wipe the tag
            // setRootTag had just written.
            MapperBindingAccess.setRootTag(binding, view);
            // invalidateAll comes last, once every field is assigned and the root tag is set, so
            // the first rebind sees a fully built binding.
            binding.invalidateAll();
            return binding;
          }
          // The message embeds the tag as received. A root tagged "layout/activity_splash_0" but
          // passed with R.layout.activity_main's id produces "The tag for activity_main is
          // invalid. Received: layout/activity_splash_0".
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            // The class built for each layout is decided only by this switch, not by any naming
            // rule. Here activity_splash gets a TopBarBannerBinding built from the view alone,
            // with no component.
            return new TopBarBannerBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMVIEWTOAST: {
          if ("layout/custom_view_toast_0".equals(tag)) {
            // custom_view_toast is bound by TitleSubtitleBindingImpl, whose constructor receives
            // only the root view.
            return new TitleSubtitleBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for custom_view_toast is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABVCALCULATIONMETHODDIALOG: {
          if ("layout/fragment_abv_calculation_method_dialog_0".equals(tag)) {
            // This binding takes the view alone. Any mapping of children happens inside its
            // constructor rather than in this mapper.
            return new FragmentAbvCalculationMethodDialogBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_abv_calculation_method_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABVRECORDING: {
          if ("layout/fragment_abv_recording_0".equals(tag)) {
            // fragment_abv_recording yields FragmentZenmeVanBinding. The name is used as it
            // stands; only the tag string ties it to this layout.
            return new FragmentZenmeVanBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_abv_recording is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTARCHIVEDOBJECTS: {
          if ("layout/fragment_archived_objects_0".equals(tag)) {
            // fragment_archived_objects is bound by ArchivedObjectsBinding built from the root
            // view.
            return new ArchivedObjectsBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_archived_objects is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOTTOMSHEETCOMPOSEVIEW: {
          if ("layout/fragment_bottomsheet_compose_view_0".equals(tag)) {
            // The view tree is mapped into 3 slots using ComposeBinding.viewIds. Slot 1 may hold
            // an included view, slot 2 the ComposeView and slot 0 the root LinearLayout.
            Object[] mappedViews = MapperBindingAccess.mapBindings(view, 3, null, ComposeBinding.viewIds);
            Object include = mappedViews[1];
            // AppBarBinding.bind runs only when slot 1 holds a view. With no include, the
            // ComposeBinding receives null for its include argument.
            AppBarBinding includeBinding = include != null ? AppBarBinding.bind((View) include) : null;
            ComposeView composeView = (ComposeView) mappedViews[2];
            LinearLayout rootLayout = (LinearLayout) mappedViews[0];
            ComposeBinding binding = new ComposeBinding(null, view, includeBinding, composeView, rootLayout);
            binding.dirtyFlags = -1L;
            // Only the view held in the binding's container field has its tag cleared. This
            // happens before setRootTag, following the same order as activity_main.
            binding.container.setTag(null);
            MapperBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_bottomsheet_compose_view is invalid. Received: " + tag);
        }
//        case  LAYOUT_FRAGMENTCHANGELED: {
//          if ("layout/fragment_change_led_0".equals(tag)) {
//            return new FormSelectionBinding2(view);
//          }
//          throw new IllegalArgumentException("The tag for fragment_change_led is invalid. Received: " + tag);
//        }
//        case  LAYOUT_FRAGMENTCHANGENAME: {
//          if ("layout/fragment_change_name_0".equals(tag)) {
//            return new NameInputBindingImpl(view);
//          }
//          throw new IllegalArgumentException("The tag for fragment_change_name is invalid. Received: " + tag);
//        }
//        case  LAYOUT_FRAGMENTCHANGESTANDBYTIME: {
//          if ("layout/fragment_change_stand_by_time_0".equals(tag)) {
//            return new FormSelectionBinding3(view);
//          }
//          throw new IllegalArgumentException("The tag for fragment_change_stand_by_time is invalid. Received: " + tag);
//        }
        case  LAYOUT_FRAGMENTCHOOSEPROJECTSTYLEICON: {
          // This case maps with ActionBarBinding.sViewsWithIds and builds an ActionBarBinding
          // through its three-argument constructor, unlike activity_main, which builds one from
          // the include view.
          if ("layout/fragment_choose_project_style_icon_0".equals(tag)) {
            Object[] mappedViews = MapperBindingAccess.mapBindings(view, 3, null, ActionBarBinding.sViewsWithIds);
            Object include = mappedViews[1];
            // AppBarBinding.bind runs on the included view only when slot 1 is non-null, so an
            // absent include skips the call instead of casting null.
            if (include != null) {
              AppBarBinding.bind((View) include);
            }
            RecyclerView recyclerView = (RecyclerView) mappedViews[2];
            LinearLayout rootLayout = (LinearLayout) mappedViews[0];
            // The ActionBarBinding receives the root view and the LinearLayout from slot 0.
            ActionBarBinding binding = new ActionBarBinding(null, view, rootLayout);
            // The same sequence as the other inline cases follows: flags, then clearing the
            // container's tag, then the root tag, then invalidateAll.
            binding.dirtyFlags = -1L;
            binding.container.setTag(null);
            MapperBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_choose_project_style_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPOSEVIEW: {
          if ("layout/fragment_compose_view_0".equals(tag)) {
            // With a count of 1 and null tables, only slot 0 is read. It is cast to ComposeView
            // and handed to ComposeViewBinding as its single child.
            ComposeView composeView = (ComposeView) MapperBindingAccess.mapBindings(view, 1, null, null)[0];
            ComposeViewBinding binding = new ComposeViewBinding(null, view, composeView);
            binding.dirtyFlags = -1L;
            // The ComposeView's tag is cleared before setRootTag, keeping the same order as the
            // other inline builds.
            binding.composeView.setTag(null);
            MapperBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_compose_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEBUG: {
          if ("layout/fragment_debug_0".equals(tag)) {
            // FragmentDebugBindingImpl receives the caller's component. Bindings with a component
            // argument get exactly the value passed to getDataBinder, which may be null.
            return new FragmentDebugBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_debug is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICEDIAGNOSISEASYDENS: {
          if ("layout/fragment_device_diagnosis_easy_dens_0".equals(tag)) {
            // fragment_device_diagnosis_easy_dens is built with component and view, like the other
            // *BindingImpl classes from the module's databinding package.
            return new FragmentDeviceDiagnosisEasyDensBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_diagnosis_easy_dens is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICEGROUPHOST: {
          if ("layout/fragment_device_group_host_0".equals(tag)) {
            // FragmentDeviceGroupHostBinding takes only the view, so the component is not used for
            // this layout.
            return new FragmentDeviceGroupHostBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_group_host is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICEINFORMATION: {
          if ("layout/fragment_device_information_0".equals(tag)) {
            // The device information screen gets its component-aware binding once the tag
            // "layout/fragment_device_information_0" matches.
            return new FragmentDeviceInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_information is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDMA35AD: {
          if ("layout/fragment_dma35_ad_0".equals(tag)) {
            // fragment_dma35_ad is bound by FragmentDma35AdBindingImpl with component and view.
            return new FragmentDma35AdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dma35_ad is invalid. Received: " + tag);
        }
//        case  LAYOUT_FRAGMENTEASYDENS1SETTINGS: {
//          if ("layout/fragment_easy_dens1_settings_0".equals(tag)) {
//            return new HomeDeviceSectionBinding(view);
//          }
//          throw new IllegalArgumentException("The tag for fragment_easy_dens1_settings is invalid. Received: " + tag);
//        }
        case  LAYOUT_FRAGMENTEASYDENS2SETTINGS: {
          if ("layout/fragment_easy_dens2_settings_0".equals(tag)) {
            // Only fragment_easy_dens2_settings has an active case. Its sibling,
            // fragment_easy_dens1_settings, returns null after its tag check.
            return new FragmentEasyDens2SettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_easy_dens2_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEASYDEVICESETTINGS: {
          if ("layout/fragment_easy_device_settings_0".equals(tag)) {
            // fragment_easy_device_settings is bound with component and view.
            return new FragmentEasyDeviceSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_easy_device_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORCEEASYDEVICEUPDATE: {
          if ("layout/fragment_force_easy_device_update_0".equals(tag)) {
            // The forced-update screen is built the same way, with the component passed through.
            return new FragmentForceEasyDeviceUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_force_easy_device_update is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOUNDBLUETOOTHDEVICES: {
          if ("layout/fragment_found_bluetooth_devices_0".equals(tag)) {
            // fragment_found_bluetooth_devices uses a component-aware binding. Its list rows,
            // item_view_found_bluetooth_devices, have their own case further down.
            return new FragmentFoundBluetoothDevicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_found_bluetooth_devices is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINFOBOTTOMSHEET: {
          if ("layout/fragment_info_bottom_sheet_0".equals(tag)) {
            // fragment_info_bottom_sheet is bound by FragmentInfoBottomSheetBindingImpl with
            // component and view.
            return new FragmentInfoBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_info_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOADINGDIALOG: {
          if ("layout/fragment_loading_dialog_0".equals(tag)) {
            // FragmentLoadingDialogBinding is built from the view alone.
            return new FragmentLoadingDialogBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_loading_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGS: {
          if ("layout/fragment_logs_0".equals(tag)) {
            // fragment_logs has a component-aware binding, while its row layout item_view_logs has
            // no active case and yields null.
            return new FragmentLogsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_logs is invalid. Received: " + tag);
        }
//        case  LAYOUT_FRAGMENTMANAGEDEVICES: {
//          if ("layout/fragment_manage_devices_0".equals(tag)) {
//            return new DeviceFormBinding(view);
//          }
//          throw new IllegalArgumentException("The tag for fragment_manage_devices is invalid. Received: " + tag);
//        }
        case  LAYOUT_FRAGMENTMEASUREABV: {
          if ("layout/fragment_measure_abv_v2_0".equals(tag)) {
            // The tag is checked with the _v2 name, while the exception below names
            // fragment_measure_abv. Both the tag and the LAYOUT_IDS key must keep the _v2 suffix.
            return new MeasureAbvBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_measure_abv is invalid. Received: " + tag);
        }
//        case  LAYOUT_FRAGMENTMEASUREUNITCONFIGURATIONDIALOG: {
//          if ("layout/fragment_measure_unit_configuration_dialog_0".equals(tag)) {
//            // Slots 0 to 8 are read. Slot 0 is the LinearLayout root and slot 3 the EditText.
//            Object[] mappedViews = MapperBindingAccess.mapBindings(view, 9, null, ResettableInputBinding.viewsWithIds);
//            TextView textView1 = (TextView) mappedViews[1];
//            TextView textView5 = (TextView) mappedViews[5];
//            EditText editText = (EditText) mappedViews[3];
//            TextView textView2 = (TextView) mappedViews[2];
//            View lineView = (View) mappedViews[7];
//            TextView textView6 = (TextView) mappedViews[6];
//            TextView textView8 = (TextView) mappedViews[8];
//            LinearLayout rootLayout = (LinearLayout) mappedViews[0];
//            TextView textView4 = (TextView) mappedViews[4];
//            ResettableInputBinding binding = new ResettableInputBinding(null, view, textView1, textView5, editText,
//                textView2, lineView, textView6, textView8, rootLayout, textView4);
//            // Assigned before dirtyFlags is set and before invalidateAll, so the callback already
//            // exists when the binding is first invalidated.
//            binding.callback = new BindingCallback(binding, 24);
//            binding.dirtyFlags = -1L;
//            // Every view passed in has its tag cleared except textView6 and textView4.
//            binding.textView1.setTag(null);
//            binding.textView5.setTag(null);
//            binding.editText.setTag(null);
//            binding.textView2.setTag(null);
//            binding.lineView.setTag(null);
//            binding.textView8.setTag(null);
//            binding.rootLayout.setTag(null);
//            MapperBindingAccess.setRootTag(binding, view);
//            binding.invalidateAll();
//            return binding;
//          }
//          throw new IllegalArgumentException("The tag for fragment_measure_unit_configuration_dialog is invalid. Received: " + tag);
//        }
        case  LAYOUT_FRAGMENTMEASUREMENT: {
          if ("layout/fragment_measurement_0".equals(tag)) {
            // fragment_measurement is built with component and view.
            return new FragmentMeasurementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_measurement is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEASUREMENTUNIT: {
          if ("layout/fragment_measurement_unit_0".equals(tag)) {
            // fragment_measurement_unit is built with component and view. Its dialog variant, id
            // 31, uses a different binding.
            return new FragmentMeasurementUnitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_measurement_unit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEASUREMENTUNITDIALOG: {
          if ("layout/fragment_measurement_unit_dialog_0".equals(tag)) {
            // The dialog variant is bound by FormSelectionBinding, built from the view alone
            // without the component.
            return new FormSelectionBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_measurement_unit_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNAVIGABLEDIALOGHOSTFRAGMENT: {
          if ("layout/fragment_navigable_dialog_host_fragment_0".equals(tag)) {
            // The view tree is mapped into 3 slots using NavHostBinding.viewIds. The shape matches
            // the bottom-sheet case, with a FragmentContainerView in slot 2 instead of a
            // ComposeView.
            Object[] mappedViews = MapperBindingAccess.mapBindings(view, 3, null, NavHostBinding.viewIds);
            Object include = mappedViews[1];
            // An empty slot 1 gives a null include binding, and AppBarBinding.bind is not called
            // in that case.
            AppBarBinding includeBinding = include != null ? AppBarBinding.bind((View) include) : null;
            FragmentContainerView containerView = (FragmentContainerView) mappedViews[2];
            LinearLayout rootLayout = (LinearLayout) mappedViews[0];
            // The constructor takes the include binding, the container view from slot 2 and the
            // root LinearLayout from slot 0, in that order.
            NavHostBinding binding = new NavHostBinding(null, view, includeBinding, containerView, rootLayout);
            binding.dirtyFlags = -1L;
            // Only the container field's view has its tag cleared, and this happens before
            // setRootTag.
            binding.container.setTag(null);
            MapperBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_navigable_dialog_host_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGABV: {
          if ("layout/fragment_onboarding_abv_v2_0".equals(tag)) {
            // fragment_onboarding_abv_v2 yields a PurchaseBinding; the class is tied to this
            // layout only by the tag check.
            return new PurchaseBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_abv is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGABVSTEP: {
          if ("layout/fragment_onboarding_abv_step_v2_0".equals(tag)) {
            // The onboarding step layout is bound by ProjectCardBindingImpl, built from the view
            // alone.
            return new ProjectCardBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_abv_step is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECIPEDIALOG: {
          if ("layout/fragment_recipe_dialog_0".equals(tag)) {
            // A single slot is mapped, and its view is cast to FrameLayout for FrameBindingImpl's
            // frame field.
            FrameLayout frameLayout = (FrameLayout) MapperBindingAccess.mapBindings(view, 1, null, null)[0];
            FrameBindingImpl binding = new FrameBindingImpl(null, view, frameLayout);
            binding.dirtyFlags = -1L;
            // Clearing the frame's tag precedes setRootTag, keeping the same order as the other
            // inline builds.
            binding.frame.setTag(null);
            MapperBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_recipe_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCANBARCODE: {
          if ("layout/fragment_scan_barcode_0".equals(tag)) {
            // fragment_scan_barcode is bound by CameraPreviewBinding.
            return new CameraPreviewBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_barcode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            // fragment_settings is bound by SettingsFragmentBinding, built from the view alone.
            return new SettingsFragmentBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUP: {
          if ("layout/fragment_sign_up_0".equals(tag)) {
            // fragment_sign_up is bound by FragmentSignUpBinding.
            return new FragmentSignUpBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSWIPEABLEINFOCARDS: {
          if ("layout/fragment_swipeable_info_cards_0".equals(tag)) {
            // fragment_swipeable_info_cards yields a RecyclerItemBindingImpl. Its cards,
            // item_swipeable_info_card, are bound separately under id 55.
            return new RecyclerItemBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_swipeable_info_cards is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEMPERATURECOEFFICIENT: {
          if ("layout/fragment_temperature_coefficient_0".equals(tag)) {
            // fragment_temperature_coefficient is built with component and view.
            return new FragmentTemperatureCoefficientBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_temperature_coefficient is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLSRESULT: {
          if ("layout/fragment_tools_result_0".equals(tag)) {
            // FragmentToolsResultBinding is built from the view alone.
            return new FragmentToolsResultBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_tools_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRIGGERERROR: {
          if ("layout/fragment_trigger_error_0".equals(tag)) {
            // The error and warning trigger screens each have their own component-aware binding
            // and their own tag string.
            return new FragmentTriggerErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trigger_error is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRIGGERWARNING: {
          if ("layout/fragment_trigger_warning_0".equals(tag)) {
            return new FragmentTriggerWarningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trigger_warning is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSER: {
          if ("layout/fragment_user_0".equals(tag)) {
            // fragment_user is bound by LoginButtonsBinding.
            return new LoginButtonsBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTZEROADJUSTMENTEASYDENS: {
          if ("layout/fragment_zero_adjustment_easy_dens_0".equals(tag)) {
            // fragment_zero_adjustment_easy_dens is built with component and view.
            return new FragmentZeroAdjustmentEasyDensBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_zero_adjustment_easy_dens is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMARCHIVEDOBJECT: {
          if ("layout/item_archived_object_0".equals(tag)) {
            // item_archived_object rows are bound by ItemArchivedObjectBinding, taken from the
            // view alone.
            return new ItemArchivedObjectBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_archived_object is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHOOSEPROJECT: {
          if ("layout/item_choose_project_0".equals(tag)) {
            // A single slot is mapped and cast to TextView. The row binding is then assembled in
            // the same order as the larger inline cases.
            TextView textView = (TextView) MapperBindingAccess.mapBindings(view, 1, null, null)[0];
            ItemChooseProjectBinding binding = new ItemChooseProjectBinding(null, view, textView);
            binding.dirtyFlags = -1L;
            // The TextView's tag is cleared before the root tag is set.
            binding.textView.setTag(null);
            MapperBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_choose_project is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCUSTOMSEGMENTCONTROL: {
          if ("layout/item_custom_segment_control_0".equals(tag)) {
            // item_custom_segment_control is bound by ItemCustomSegmentControlBinding.
            return new ItemCustomSegmentControlBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_custom_segment_control is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILRESULTS: {
          if ("layout/item_detail_results_0".equals(tag)) {
            // item_detail_results is bound by ItemDetailResultsBinding.
            return new ItemDetailResultsBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_detail_results is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEATURE: {
          if ("layout/item_feature_0".equals(tag)) {
            // item_feature is bound by ItemFeatureBinding. Its premium counterpart, id 52, has no
            // active case.
            return new ItemFeatureBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_feature is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHORIZONTALPICKERSCROLLVIEW: {
          if ("layout/item_horizontal_picker_scrollview_0".equals(tag)) {
            // The shape is the same as item_choose_project: one slot, cast to TextView, stored in
            // the binding's textView field.
            TextView textView = (TextView) MapperBindingAccess.mapBindings(view, 1, null, null)[0];
            ItemHorizontalPickerScrollviewBinding binding = new ItemHorizontalPickerScrollviewBinding(null, view, textView);
            binding.dirtyFlags = -1L;
            binding.textView.setTag(null);
            MapperBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_horizontal_picker_scrollview is invalid. Received: " + tag);
        }
//        case  LAYOUT_ITEMPREMIUMFEATURE: {
//          if ("layout/item_premium_feature_0".equals(tag)) {
//            return new BadgeItemBindingImpl(view);
//          }
//          throw new IllegalArgumentException("The tag for item_premium_feature is invalid. Received: " + tag);
//        }
        case  LAYOUT_ITEMPREMIUMPRODURATION: {
          if ("layout/item_premium_pro_duration_0".equals(tag)) {
            // item_premium_pro_duration is the item binding here that receives the component.
            return new ItemPremiumProDurationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_premium_pro_duration is invalid. Received: " + tag);
        }
//        case  LAYOUT_ITEMPROJECTSLISTVIEWPOPUPWINDOW: {
//          if ("layout/item_projects_list_view_popupwindow_0".equals(tag)) {
//            return new ImageStatusBindingImpl(view);
//          }
//          throw new IllegalArgumentException("The tag for item_projects_list_view_popupwindow is invalid. Received: " + tag);
//        }
        case  LAYOUT_ITEMSWIPEABLEINFOCARD: {
          if ("layout/item_swipeable_info_card_0".equals(tag)) {
            // item_swipeable_info_card is bound by ItemSwipeableInfoCardBinding.
            return new ItemSwipeableInfoCardBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_swipeable_info_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWFOUNDBLUETOOTHDEVICES: {
          if ("layout/item_view_found_bluetooth_devices_0".equals(tag)) {
            // Each found-device row is built with component and view, like its parent fragment.
            return new ItemViewFoundBluetoothDevicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_found_bluetooth_devices is invalid. Received: " + tag);
        }
//        case  LAYOUT_ITEMVIEWLOGS: {
//          if ("layout/item_view_logs_0".equals(tag)) {
//            return new SummaryItemBinding(view);
//          }
//          throw new IllegalArgumentException("The tag for item_view_logs is invalid. Received: " + tag);
//        }
        case  LAYOUT_LAYOUTACCOUNTINPUT: {
          if ("layout/layout_account_input_0".equals(tag)) {
            // layout_account_input is bound by TextInputBinding.
            return new TextInputBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_account_input is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBADGEVIEW: {
          if ("layout/layout_badge_view_0".equals(tag)) {
            // Slot 0 is cast to AppCompatTextView, not plain TextView. A badge root of another
            // type would throw ClassCastException here.
            AppCompatTextView textView = (AppCompatTextView) MapperBindingAccess.mapBindings(view, 1, null, null)[0];
            SingleTextBindingImpl binding = new SingleTextBindingImpl(null, view, textView);
            binding.dirtyFlags = -1L;
            // The text view's tag is cleared before setRootTag, keeping the same order as the
            // other single-slot cases.
            binding.textView.setTag(null);
            MapperBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_badge_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFORMADDNEWDEVICE: {
          if ("layout/layout_form_add_new_device_0".equals(tag)) {
            // The form layouts that follow, up to the text-with-pro-badge layout, are each built
            // with component and view, except layout_form_selection, which uses
            // RecyclerListBinding.
            return new LayoutFormAddNewDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_form_add_new_device is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFORMMEASUREMENTVALUE: {
          if ("layout/layout_form_measurement_value_0".equals(tag)) {
            return new LayoutFormMeasurementValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_form_measurement_value is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFORMSELECTION: {
          if ("layout/layout_form_selection_0".equals(tag)) {
            // layout_form_selection yields a RecyclerListBinding built from the view alone.
            return new RecyclerListBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_form_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFORMSELECTIONITEM: {
          if ("layout/layout_form_selection_item_0".equals(tag)) {
            // Each selection row gets a LayoutFormSelectionItemBindingImpl with the component.
            return new LayoutFormSelectionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_form_selection_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFORMSTANDARDELEMENT: {
          if ("layout/layout_form_standard_element_0".equals(tag)) {
            return new LayoutFormStandardElementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_form_standard_element is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFORMSTARTTEXTENDBUTTON: {
          if ("layout/layout_form_start_text_end_button_0".equals(tag)) {
            return new LayoutFormStartTextEndButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_form_start_text_end_button is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFORMSWITCH: {
          if ("layout/layout_form_switch_0".equals(tag)) {
            // LayoutFormSwitchBinding has no Impl suffix but still takes component and view, so
            // constructor arguments have to be checked per class and not inferred from the name.
            return new LayoutFormSwitchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_form_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFORMTEXTPROBADGE: {
          if ("layout/layout_form_text_pro_badge_0".equals(tag)) {
            // LayoutFormTextProBadgeBinding also takes component and view.
            return new LayoutFormTextProBadgeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_form_text_pro_badge is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHORIZONTALPICKERSCROLLVIEW: {
          if ("layout/layout_horizontal_picker_scrollview_0".equals(tag)) {
            // Two slots are mapped. Slot 0 is the HorizontalScrollView and slot 1 the LinearLayout
            // that holds the items.
            Object[] mappedViews = MapperBindingAccess.mapBindings(view, 2, null, null);
            LinearLayout itemsLayout = (LinearLayout) mappedViews[1];
            HorizontalPickerBinding binding = new HorizontalPickerBinding(null, view, itemsLayout);
            binding.dirtyFlags = -1L;
            ((HorizontalScrollView) mappedViews[0]).setTag(null);
            binding.itemsLayout.setTag(null);
            MapperBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_horizontal_picker_scrollview is invalid. Received: " + tag);
        }
//        case  LAYOUT_LAYOUTLISTVIEWPOPUPWINDOW: {
//          if ("layout/layout_list_view_popupwindow_0".equals(tag)) {
//            return new ProjectPopupBinding(view);
//          }
//          throw new IllegalArgumentException("The tag for layout_list_view_popupwindow is invalid. Received: " + tag);
//        }
//        case  LAYOUT_LAYOUTLISTVIEWSORTINGPOPUPWINDOW: {
//          if ("layout/layout_list_view_sorting_popupwindow_0".equals(tag)) {
//            // The includes table is passed here, so slots 2, 3 and 4 hold ImageStatusBinding
//            // objects rather than views. Slot 1 is a LinearLayout and slot 0 the RelativeLayout
//            // root.
//            Object[] mappedViews = MapperBindingAccess.mapBindings(view, 5, LayoutListViewSortingPopupwindowBinding.includes, null);
//            RelativeLayout rootLayout = (RelativeLayout) mappedViews[0];
//            ImageStatusBinding itemBinding3 = (ImageStatusBinding) mappedViews[3];
//            ImageStatusBinding itemBinding2 = (ImageStatusBinding) mappedViews[2];
//            ImageStatusBinding itemBinding4 = (ImageStatusBinding) mappedViews[4];
//            // The included bindings are passed in slot order 3, 2, 4.
//            LayoutListViewSortingPopupwindowBinding binding = new LayoutListViewSortingPopupwindowBinding(null, view,
//                rootLayout, itemBinding3, itemBinding2, itemBinding4);
//            binding.dirtyFlags = -1L;
//            ((LinearLayout) mappedViews[1]).setTag(null);
//            binding.rootLayout.setTag(null);
//            // attach the included item bindings to this binding
//            ViewDataBinding firstItem = binding.firstItem;
//            // Each included binding is linked to this binding through mContainingBinding. A null
//            // field is skipped, so an absent include does not throw.
//            if (firstItem != null) {
//              MapperBindingAccess.setContainedBinding(binding, firstItem);
//            }
//            ViewDataBinding secondItem = binding.secondItem;
//            if (secondItem != null) {
//              MapperBindingAccess.setContainedBinding(binding, secondItem);
//            }
//            ViewDataBinding thirdItem = binding.thirdItem;
//            if (thirdItem != null) {
//              MapperBindingAccess.setContainedBinding(binding, thirdItem);
//            }
//            // All links above are made before setRootTag and invalidateAll.
//            MapperBindingAccess.setRootTag(binding, view);
//            binding.invalidateAll();
//            return binding;
//          }
//          throw new IllegalArgumentException("The tag for layout_list_view_sorting_popupwindow is invalid. Received: " + tag);
//        }
        case  LAYOUT_LAYOUTLOADINGBUTTON: {
          if ("layout/layout_loading_button_0".equals(tag)) {
            // Three slots are mapped: slot 1 is the TextView, slot 2 the ProgressBar and slot 0
            // the FrameLayout.
            Object[] mappedViews = MapperBindingAccess.mapBindings(view, 3, null, null);
            TextView textView = (TextView) mappedViews[1];
            ProgressBar progressBar = (ProgressBar) mappedViews[2];
            LayoutLoadingButtonBinding binding = new LayoutLoadingButtonBinding(null, view, textView, progressBar);
            binding.dirtyFlags = -1L;
            // All three mapped views have their tags cleared, the FrameLayout from slot 0 last and
            // only through a cast, since the binding does not keep it.
            binding.textView.setTag(null);
            binding.progressBar.setTag(null);
            ((FrameLayout) mappedViews[0]).setTag(null);
            // setRootTag follows the three clearings, so a cleared root cannot wipe the tag it
            // writes.
            MapperBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_loading_button is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOADINGINDICATOR: {
          if ("layout/layout_loading_indicator_0".equals(tag)) {
            // A single slot is mapped and cast to ProgressBar, which becomes the binding's only
            // child field.
            ProgressBar progressBar = (ProgressBar) MapperBindingAccess.mapBindings(view, 1, null, null)[0];
            LayoutLoadingIndicatorBinding binding = new LayoutLoadingIndicatorBinding(null, view, progressBar);
            binding.dirtyFlags = -1L;
            binding.progressBar.setTag(null);
            MapperBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_loading_indicator is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMEASUREABVDEVICESCONNECTION: {
          if ("layout/layout_measure_abv_devices_connection_0".equals(tag)) {
            // The measure-ABV connection screen and its two row types each have their own
            // component-aware binding and tag.
            return new LayoutMeasureAbvDevicesConnectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_measure_abv_devices_connection is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMEASUREABVDEVICESCONNECTIONACTIONITEM: {
          if ("layout/layout_measure_abv_devices_connection_action_item_0".equals(tag)) {
            return new LayoutMeasureAbvDevicesConnectionActionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_measure_abv_devices_connection_action_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMEASUREABVDEVICESCONNECTIONITEM: {
          if ("layout/layout_measure_abv_devices_connection_item_0".equals(tag)) {
            return new LayoutMeasureAbvDevicesConnectionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_measure_abv_devices_connection_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMEASUREABVMEASURERESULT: {
          if ("layout/layout_measure_abv_measure_result_0".equals(tag)) {
            // layout_measure_abv_measure_result is built with component and view. Its row layout,
            // id 77, has no active case.
            return new LayoutMeasureAbvMeasureResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_measure_abv_measure_result is invalid. Received: " + tag);
        }
//        case  LAYOUT_LAYOUTMEASUREABVMEASURERESULTITEM: {
//          if ("layout/layout_measure_abv_measure_result_item_0".equals(tag)) {
//            return new TwoTextBinding(view);
//          }
//          throw new IllegalArgumentException("The tag for layout_measure_abv_measure_result_item is invalid. Received: " + tag);
//        }
        case  LAYOUT_LAYOUTMEASUREABVSTART: {
          if ("layout/layout_measure_abv_start_v2_0".equals(tag)) {
            // The tag is checked with the _v2 name, while the exception text names
            // layout_measure_abv_start.
            return new MeasurementLayoutBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_measure_abv_start is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMEASURERESULTFEEDBACK: {
          if ("layout/layout_measure_result_feedback_0".equals(tag)) {
            // layout_measure_result_feedback is bound by EmojiBindingImpl.
            return new EmojiBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for layout_measure_result_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMEASUREUNITBUBBLE: {
          if ("layout/layout_measure_unit_bubble_0".equals(tag)) {
            // layout_measure_unit_bubble is built with component and view.
            return new LayoutMeasureUnitBubbleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_measure_unit_bubble is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMEASUREMENTRESULTVIEW: {
          if ("layout/layout_measurement_result_view_0".equals(tag)) {
            // The measurement result and start views each get a component-aware binding.
            return new LayoutMeasurementResultViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_measurement_result_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMEASUREMENTSTARTVIEW: {
          if ("layout/layout_measurement_start_view_0".equals(tag)) {
            return new LayoutMeasurementStartViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_measurement_start_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPHOTOGALLERY: {
          if ("layout/layout_photo_gallery_0".equals(tag)) {
            // One slot is mapped. Its view is cast to ConstraintLayout only to clear its tag, and
            // EmptyBinding keeps no child field for it.
            Object[] mappedViews = MapperBindingAccess.mapBindings(view, 1, null, null);
            // EmptyBinding receives null for the component, the root view, and 0 as its third
            // argument.
            EmptyBinding binding = new EmptyBinding(null, view, 0);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) mappedViews[0]).setTag(null);
            MapperBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for layout_photo_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPROJECTSTYLE: {
          if ("layout/layout_project_style_0".equals(tag)) {
            // layout_project_style is built with component and view.
            return new LayoutProjectStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_project_style is invalid. Received: " + tag);
        }
//        case  LAYOUT_LAYOUTRECIPESLISTVIEWPOPUPWINDOW: {
//          if ("layout/layout_recipes_list_view_popupwindow_0".equals(tag)) {
//            return new ProjectsListBindingImpl(view);
//          }
//          throw new IllegalArgumentException("The tag for layout_recipes_list_view_popupwindow is invalid. Received: " + tag);
//        }
        case  LAYOUT_LAYOUTSCANINPUT: {
          if ("layout/layout_scan_input_0".equals(tag)) {
            // layout_scan_input is bound by EditTextBindingImpl.
            return new EditTextBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for layout_scan_input is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEGMENTEDUICONTROL: {
          if ("layout/layout_segmented_ui_control_0".equals(tag)) {
            return new SegmentControlBinding(view);
          }
          throw new IllegalArgumentException("The tag for layout_segmented_ui_control is invalid. Received: " + tag);
        }
//        case  LAYOUT_LAYOUTSWIPEUPRESULTVIEW: {
//          if ("layout/layout_swipe_up_result_view_0".equals(tag)) {
//            return new UnitResultBinding(view);
//          }
//          throw new IllegalArgumentException("The tag for layout_swipe_up_result_view is invalid. Received: " + tag);
//        }
        case  LAYOUT_LAYOUTUNITPICKER: {
          if ("layout/layout_unit_picker_0".equals(tag)) {
            // The unit picker at private id 89 is the last case, built with component and view.
            return new LayoutUnitPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_unit_picker is invalid. Received: " + tag);
        }
      }
    }
    // Reached in two ways: when the resource id is unknown to the lookup, and when it is known,
    // tagged, but has no active case.
    return null;
  }

  /**
   * Every path returns null or throws. An empty array gives null before any lookup. For an id
   * found in the lookup, views[0] must carry a tag or a RuntimeException is thrown. Otherwise the
   * result is null. A null array throws NullPointerException at the length check.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking the length first means views[0] is read only when it exists.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other elements of the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Ids unknown to the lookup and tagged known ids both end here with null.
    return null;
  }

  /**
   * The tags of this mapper's layouts ("layout/<name>_0") and their layout resource ids, for getLayoutId.
   */
  private static final java.util.HashMap<String, Integer> LAYOUT_IDS = new java.util.HashMap<String, Integer>(89);

  static {
      // Keys are the exact tag strings the switch compares, and values are R.layout ids boxed as
      // Integer. The table lists the same 83 layouts as INTERNAL_LAYOUT_ID_LOOKUP, including
      // fragment_change_led, so getLayoutId can resolve tags for which getDataBinder returns null.
      LAYOUT_IDS.put("layout/activity_main_0", R.layout.activity_main);
      LAYOUT_IDS.put("layout/activity_splash_0", R.layout.activity_splash);
      LAYOUT_IDS.put("layout/custom_view_toast_0", R.layout.custom_view_toast);
      LAYOUT_IDS.put("layout/fragment_abv_calculation_method_dialog_0", R.layout.fragment_abv_calculation_method_dialog);
      LAYOUT_IDS.put("layout/fragment_abv_recording_0", R.layout.fragment_abv_recording);
      LAYOUT_IDS.put("layout/fragment_archived_objects_0", R.layout.fragment_archived_objects);
      LAYOUT_IDS.put("layout/fragment_bottomsheet_compose_view_0", R.layout.fragment_bottomsheet_compose_view);
      LAYOUT_IDS.put("layout/fragment_change_led_0", R.layout.fragment_change_led);
      LAYOUT_IDS.put("layout/fragment_change_name_0", R.layout.fragment_change_name);
      LAYOUT_IDS.put("layout/fragment_change_stand_by_time_0", R.layout.fragment_change_stand_by_time);
      LAYOUT_IDS.put("layout/fragment_choose_project_style_icon_0", R.layout.fragment_choose_project_style_icon);
      LAYOUT_IDS.put("layout/fragment_compose_view_0", R.layout.fragment_compose_view);
      LAYOUT_IDS.put("layout/fragment_debug_0", R.layout.fragment_debug);
      LAYOUT_IDS.put("layout/fragment_device_diagnosis_easy_dens_0", R.layout.fragment_device_diagnosis_easy_dens);
      LAYOUT_IDS.put("layout/fragment_device_group_host_0", R.layout.fragment_device_group_host);
      LAYOUT_IDS.put("layout/fragment_device_information_0", R.layout.fragment_device_information);
      LAYOUT_IDS.put("layout/fragment_dma35_ad_0", R.layout.fragment_dma35_ad);
      LAYOUT_IDS.put("layout/fragment_easy_dens1_settings_0", R.layout.fragment_easy_dens1_settings);
      LAYOUT_IDS.put("layout/fragment_easy_dens2_settings_0", R.layout.fragment_easy_dens2_settings);
      LAYOUT_IDS.put("layout/fragment_easy_device_settings_0", R.layout.fragment_easy_device_settings);
      LAYOUT_IDS.put("layout/fragment_force_easy_device_update_0", R.layout.fragment_force_easy_device_update);
      LAYOUT_IDS.put("layout/fragment_found_bluetooth_devices_0", R.layout.fragment_found_bluetooth_devices);
      LAYOUT_IDS.put("layout/fragment_info_bottom_sheet_0", R.layout.fragment_info_bottom_sheet);
      LAYOUT_IDS.put("layout/fragment_loading_dialog_0", R.layout.fragment_loading_dialog);
      LAYOUT_IDS.put("layout/fragment_logs_0", R.layout.fragment_logs);
      LAYOUT_IDS.put("layout/fragment_manage_devices_0", R.layout.fragment_manage_devices);
      // The key keeps the _v2 suffix to match the tag checked for LAYOUT_FRAGMENTMEASUREABV.
      LAYOUT_IDS.put("layout/fragment_measure_abv_v2_0", R.layout.fragment_measure_abv_v2);
//      LAYOUT_IDS.put("layout/fragment_measure_unit_configuration_dialog_0", R.layout.fragment_measure_unit_configuration_dialog);
      LAYOUT_IDS.put("layout/fragment_measurement_0", R.layout.fragment_measurement);
      LAYOUT_IDS.put("layout/fragment_measurement_unit_0", R.layout.fragment_measurement_unit);
      LAYOUT_IDS.put("layout/fragment_measurement_unit_dialog_0", R.layout.fragment_measurement_unit_dialog);
      LAYOUT_IDS.put("layout/fragment_navigable_dialog_host_fragment_0", R.layout.fragment_navigable_dialog_host_fragment);
      LAYOUT_IDS.put("layout/fragment_onboarding_abv_v2_0", R.layout.fragment_onboarding_abv_v2);
      LAYOUT_IDS.put("layout/fragment_onboarding_abv_step_v2_0", R.layout.fragment_onboarding_abv_step_v2);
      LAYOUT_IDS.put("layout/fragment_recipe_dialog_0", R.layout.fragment_recipe_dialog);
      LAYOUT_IDS.put("layout/fragment_scan_barcode_0", R.layout.fragment_scan_barcode);
      LAYOUT_IDS.put("layout/fragment_settings_0", R.layout.fragment_settings);
      LAYOUT_IDS.put("layout/fragment_sign_up_0", R.layout.fragment_sign_up);
      LAYOUT_IDS.put("layout/fragment_swipeable_info_cards_0", R.layout.fragment_swipeable_info_cards);
      LAYOUT_IDS.put("layout/fragment_temperature_coefficient_0", R.layout.fragment_temperature_coefficient);
      LAYOUT_IDS.put("layout/fragment_tools_result_0", R.layout.fragment_tools_result);
      LAYOUT_IDS.put("layout/fragment_trigger_error_0", R.layout.fragment_trigger_error);
      LAYOUT_IDS.put("layout/fragment_trigger_warning_0", R.layout.fragment_trigger_warning);
      LAYOUT_IDS.put("layout/fragment_user_0", R.layout.fragment_user);
      LAYOUT_IDS.put("layout/fragment_zero_adjustment_easy_dens_0", R.layout.fragment_zero_adjustment_easy_dens);
      LAYOUT_IDS.put("layout/item_archived_object_0", R.layout.item_archived_object);
      LAYOUT_IDS.put("layout/item_choose_project_0", R.layout.item_choose_project);
      LAYOUT_IDS.put("layout/item_custom_segment_control_0", R.layout.item_custom_segment_control);
      LAYOUT_IDS.put("layout/item_detail_results_0", R.layout.item_detail_results);
      LAYOUT_IDS.put("layout/item_feature_0", R.layout.item_feature);
      LAYOUT_IDS.put("layout/item_horizontal_picker_scrollview_0", R.layout.item_horizontal_picker_scrollview);
      LAYOUT_IDS.put("layout/item_premium_feature_0", R.layout.item_premium_feature);
      LAYOUT_IDS.put("layout/item_premium_pro_duration_0", R.layout.item_premium_pro_duration);
      LAYOUT_IDS.put("layout/item_projects_list_view_popupwindow_0", R.layout.item_projects_list_view_popupwindow);
      LAYOUT_IDS.put("layout/item_swipeable_info_card_0", R.layout.item_swipeable_info_card);
      LAYOUT_IDS.put("layout/item_view_found_bluetooth_devices_0", R.layout.item_view_found_bluetooth_devices);
      LAYOUT_IDS.put("layout/item_view_logs_0", R.layout.item_view_logs);
      LAYOUT_IDS.put("layout/layout_account_input_0", R.layout.layout_account_input);
      LAYOUT_IDS.put("layout/layout_badge_view_0", R.layout.layout_badge_view);
      LAYOUT_IDS.put("layout/layout_form_add_new_device_0", R.layout.layout_form_add_new_device);
      LAYOUT_IDS.put("layout/layout_form_measurement_value_0", R.layout.layout_form_measurement_value);
      LAYOUT_IDS.put("layout/layout_form_selection_0", R.layout.layout_form_selection);
      LAYOUT_IDS.put("layout/layout_form_selection_item_0", R.layout.layout_form_selection_item);
      LAYOUT_IDS.put("layout/layout_form_standard_element_0", R.layout.layout_form_standard_element);
      LAYOUT_IDS.put("layout/layout_form_start_text_end_button_0", R.layout.layout_form_start_text_end_button);
      LAYOUT_IDS.put("layout/layout_form_switch_0", R.layout.layout_form_switch);
      LAYOUT_IDS.put("layout/layout_form_text_pro_badge_0", R.layout.layout_form_text_pro_badge);
      // After this entry, two popup-window keys are commented out, as in
      // INTERNAL_LAYOUT_ID_LOOKUP, so those tags resolve to 0.
      LAYOUT_IDS.put("layout/layout_horizontal_picker_scrollview_0", R.layout.layout_horizontal_picker_scrollview);
//      LAYOUT_IDS.put("layout/layout_list_view_popupwindow_0", R.layout.layout_list_view_popupwindow);
//      LAYOUT_IDS.put("layout/layout_list_view_sorting_popupwindow_0", R.layout.layout_list_view_sorting_popupwindow);
      LAYOUT_IDS.put("layout/layout_loading_button_0", R.layout.layout_loading_button);
      LAYOUT_IDS.put("layout/layout_loading_indicator_0", R.layout.layout_loading_indicator);
      LAYOUT_IDS.put("layout/layout_measure_abv_devices_connection_0", R.layout.layout_measure_abv_devices_connection);
      LAYOUT_IDS.put("layout/layout_measure_abv_devices_connection_action_item_0", R.layout.layout_measure_abv_devices_connection_action_item);
      LAYOUT_IDS.put("layout/layout_measure_abv_devices_connection_item_0", R.layout.layout_measure_abv_devices_connection_item);
      LAYOUT_IDS.put("layout/layout_measure_abv_measure_result_0", R.layout.layout_measure_abv_measure_result);
      LAYOUT_IDS.put("layout/layout_measure_abv_measure_result_item_0", R.layout.layout_measure_abv_measure_result_item);
      LAYOUT_IDS.put("layout/layout_measure_abv_start_v2_0", R.layout.layout_measure_abv_start_v2);
      LAYOUT_IDS.put("layout/layout_measure_result_feedback_0", R.layout.layout_measure_result_feedback);
      LAYOUT_IDS.put("layout/layout_measure_unit_bubble_0", R.layout.layout_measure_unit_bubble);
      LAYOUT_IDS.put("layout/layout_measurement_result_view_0", R.layout.layout_measurement_result_view);
      LAYOUT_IDS.put("layout/layout_measurement_start_view_0", R.layout.layout_measurement_start_view);
      LAYOUT_IDS.put("layout/layout_photo_gallery_0", R.layout.layout_photo_gallery);
      LAYOUT_IDS.put("layout/layout_project_style_0", R.layout.layout_project_style);
//      LAYOUT_IDS.put("layout/layout_recipes_list_view_popupwindow_0", R.layout.layout_recipes_list_view_popupwindow);
      LAYOUT_IDS.put("layout/layout_scan_input_0", R.layout.layout_scan_input);
//      LAYOUT_IDS.put("layout/layout_segmented_ui_control_0", R.layout.layout_segmented_ui_control);
//      LAYOUT_IDS.put("layout/layout_swipe_up_result_view_0", R.layout.layout_swipe_up_result_view);
      LAYOUT_IDS.put("layout/layout_unit_picker_0", R.layout.layout_unit_picker);
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag skips the map lookup. Both a null tag and a tag that is not a key end up as a
    // null Integer, for example "layout/layout_swipe_up_result_view_0".
    Integer id = tag == null ? null : LAYOUT_IDS.get(tag);
    // The Integer is unboxed only when non-null, which avoids a NullPointerException and maps
    // every unmatched tag to 0. For example, "layout/item_feature_0" returns
    // R.layout.item_feature.
    return id == null ? 0 : id;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Returns null for every id, whatever value is passed in.
    return null;
  }
}
