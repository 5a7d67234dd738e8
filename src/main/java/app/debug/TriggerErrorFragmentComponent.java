package app.debug;

/**
 * The injector interface HiltTriggerErrorFragment casts its component to (it injects nothing), implemented by
 * app.di.FragmentInjector.
 */
public interface TriggerErrorFragmentComponent {
}
