/*
 * Builds a view model chosen by kind, not by the requested class: 0 gives LoaderViewModel, 1 an
 * A_2, and any other value an n0_2 created with true.
 */
package loader;

import P2.A_2;

import androidx.fragment.app.n0_2;
import androidx.lifecycle.D0_2;
import androidx.lifecycle.ViewModel;

public final class ViewModelFactory implements D0_2 {
    public final int kind;
    public ViewModelFactory(int kind) { this.kind = kind; }
    @Override
    public final ViewModel a(Class modelClass) {
        switch (kind) {
            case 0: return new LoaderViewModel();
            case 1: return new A_2();
            default: return new n0_2(true);
        }
    }
}
