package app.debug2;

/**
 * The injector interface DebugFragmentBase casts its component to (the debug menu injects nothing; its view
 * models come through factories), implemented by app.di.FragmentInjector.
 */
public interface DebugFragmentComponent {
}
