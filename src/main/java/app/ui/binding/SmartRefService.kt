package app.ui.binding

import com.jalrezo.masterapp.databinding.FragmentInfoBottomSheetBinding

/**
 * The newer info sheet's binding (`customviews/bottomsheets/InfoBottomSheetFragment`): the layout
 * `fragment_info_bottom_sheet`, whose built binding is the older `FragmentInfoBottomSheetBinding`; the newer names of its
 * views below.
 */
typealias SmartRefService = FragmentInfoBottomSheetBinding

val SmartRefService.okButton get() = primaryButton
val SmartRefService.closeButton get() = closeContainer
val SmartRefService.titleText get() = title
val SmartRefService.contentText get() = description
val SmartRefService.deviceImage get() = imageView
