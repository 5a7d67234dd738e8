package app.ui.providers

import com.jalrezo.masterapp.bluetooth.ui.views.FoundBluetoothDevicesFragment

/**
 * Supplies the activity's view-model store, creation extras or factory, or the fragment itself,
 * depending on [type].
 */
class FragmentStoreProvider(private val fragment: FoundBluetoothDevicesFragment, private val type: Int) : () -> Any
{
	// Types 0 to 2 read from the hosting activity, so every fragment of that activity shares the
	// store; requireActivity throws once detached.
	override fun invoke(): Any
	{
		when (type) {
			0 -> {
				return fragment.requireActivity().viewModelStore
			}
			1 -> {
				return fragment.requireActivity().defaultViewModelCreationExtras
			}
			2 -> {
				return fragment.requireActivity().defaultViewModelProviderFactory
			}
			else -> {
				return fragment;
			}
		}
	}
}
