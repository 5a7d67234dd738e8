package com.jalrezo.masterapp.base.views

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the old generation's bottom sheets (info sheet, action sheet): a material bottom-sheet
 * dialog that MainActivity.showBottomSheet shows.
 */
abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment()
