/*
 * Checks that two data-binding layouts wire to their view models in both directions under
 * Robolectric. Each test builds a view model, inflates the layout into a detached FrameLayout
 * parent and wraps the root in the generated binding class. It then attaches an already-resumed
 * lifecycle owner and sets the view model. executePendingBindings has to run after each change
 * before the view is read, and typing into an EditText pushes the text back into the view model.
 * The add-value test first inserts a project into Room and idles the main looper, so that posted
 * work has landed before the bindings are compared.
 */
package com.jalrezo.masterapp.projects

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.database.models.Project
import com.jalrezo.masterapp.database.utils.RoomDB
import com.jalrezo.masterapp.databinding.FragmentAddValueBindingImpl
import com.jalrezo.masterapp.databinding.FragmentProjectZalraNexBindingImpl
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.projects.add_value.viewmodels.AddValueViewModel
import com.jalrezo.masterapp.projects.wort_correction.viewmodels.ProjectZalraNexViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class OldProjectBindingsTest {
    private val context = ApplicationProvider.getApplicationContext<MasterApp>()
    private val owner = object : LifecycleOwner {
        // The registry is put in RESUMED at construction, so LiveData read through the binding
        // counts as active and delivers its values at once.
        override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    }

    /**
     * Passing a throwaway parent with attachToRoot false resolves the XML layout params while
     * leaving the root unattached.
     */
    private fun inflate(layout: Int): View = LayoutInflater.from(context).inflate(layout, FrameLayout(context), false)

    @Test
    fun wortCorrectionScreenShowsTheHintAndWritesTheTypedFactorBack() {
        val viewModel = ProjectZalraNexViewModel()
        // Builds the generated binding directly over the inflated root, with no binding component,
        // instead of inflating through a binding utility.
        val screen = FragmentProjectZalraNexBindingImpl(null, inflate(R.layout.fragment_project_wort_correction))
        screen.lifecycleOwner = owner
        screen.setViewModel(viewModel)
        screen.executePendingBindings()
        assertEquals(viewModel.zalraNexHint.get(), screen.zalraNexInputValue.hint.toString())

        // Typed text goes through the view model's clamping setter.
        screen.zalraNexInputValue.setText("7")
        // 7 is above the upper bound, so the setter stores the maximum, formatted with two
        // decimals.
        assertEquals("2.00", viewModel.zalraNexFactor)
        // Turning save off in the observable reaches the button only after the pending bindings
        // are flushed.
        viewModel.saveButtonEnabled.set(false)
        screen.executePendingBindings()
        assertFalse(screen.saveButton.isEnabled)
    }

    @Test
    fun addValueScreenShowsUnitsAndDateAndTakesTheTypedValue() {
        // The add-value view model is set up with a stored project id, so a project is inserted
        // synchronously and its row id narrowed to Int.
        val id = runBlocking {
            RoomDB.Project.insert(Project(name = "Ale", date = 1L, createdAt = 1L, lastProjectDataId = 0, notes = null,
                originalGravityDataId = 0, finalGravityDataId = 0, measureType = MeasureType.densitymeter)).toInt()
        }
        val viewModel = AddValueViewModel()
        viewModel.setupUI(context, id, MeasureType.densitymeter)
        // Fixed fields make the formatted date exact: day 5 and month 3 print as 05 and 03, so
        // both are zero padded and the month has no zero-based offset.
        viewModel.day = 5; viewModel.month = 3; viewModel.year = 2024; viewModel.hour = 9; viewModel.minute = 7
        viewModel.updateDateText()
        val screen = FragmentAddValueBindingImpl(object : androidx.databinding.DataBindingComponent {}, inflate(R.layout.fragment_add_value))
        screen.lifecycleOwner = owner
        screen.setViewModel(viewModel)
        // Drains whatever setupUI posted to the main looper, so the unit observables hold their
        // loaded values before the views are compared with them.
        ShadowLooper.idleMainLooper()
        screen.executePendingBindings()

        assertEquals("05.03.2024, 09:07", screen.fragmentAddValueDateChosen.text.toString())
        assertEquals(viewModel.valueUnit.get(), screen.fragmentAddValueUnitTv.text.toString())
        assertEquals(viewModel.temperatureUnit.get(), screen.fragmentAddValueTempUnitEt.text.toString())
        screen.fragmentAddValueValueEt.setText("1.048")
        // The typed text arrives in value verbatim, with no parsing or reformatting.
        assertEquals("1.048", viewModel.value)
    }
}
