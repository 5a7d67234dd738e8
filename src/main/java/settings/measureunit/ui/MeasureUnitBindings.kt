package settings.measureunit.ui

import com.jalrezo.masterapp.databinding.FragmentMeasurementUnitBinding
import com.jalrezo.masterapp.databinding.LayoutFormSelectionBinding
import com.jalrezo.masterapp.databinding.LayoutFormSelectionItemBinding

// The newer screen reads the newer binding of layout fragment_measurement_unit (a list with a header and an
// action button); the layout's binding in the build is the older one, whose density container holds that list
// and its learn-more button. These name those views as the newer screen reads them.

val FragmentMeasurementUnitBinding.recyclerBinding: LayoutFormSelectionBinding get() = densityUnits.formSelection

val FragmentMeasurementUnitBinding.actionButton get() = densityUnits.learnMoreButton

val LayoutFormSelectionBinding.listView get() = recyclerView

fun LayoutFormSelectionBinding.setExpanded(expanded: Boolean) = setShowHeader(expanded)

val LayoutFormSelectionItemBinding.selectionView get() = root
