package animation

/**
 * The injector interface of AddDeviceFragment's Hilt base (HiltAddDeviceFragmentBase casts its component to it),
 * written from that caller: the fragment has no injected members, so it declares nothing.
 */
interface AddDeviceComponent
