/*
 * Inflates the about layout under Robolectric, binds a fresh AboutViewModel through the generated
 * binding class and checks that its first two lines show the build's version name and version
 * code.
 */
package com.jalrezo.masterapp.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.test.core.app.ApplicationProvider
import com.jalrezo.masterapp.BuildConfig
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.databinding.FragmentAboutBindingImpl
import com.jalrezo.masterapp.settings.about.viewmodels.AboutViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AboutBindingTest {
    @Test
    fun aboutScreenShowsTheInstalledVersionAndBuild() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // A parent is passed for layout parameters, but the view is not attached to it, since the
        // binding only needs the view tree.
        val root = LayoutInflater.from(context).inflate(R.layout.fragment_about, FrameLayout(context), false) as ViewGroup
        val binding = FragmentAboutBindingImpl(object : DataBindingComponent {}, root)
        binding.setViewModel(AboutViewModel())
        // Data binding otherwise applies values on a later frame, so the texts are read only after
        // this call.
        binding.executePendingBindings()
        // The root's first two children are taken as the version and build lines, so reordering
        // the layout breaks these casts or values.
        assertEquals("Version ${BuildConfig.VERSION_NAME}", (root.getChildAt(0) as TextView).text.toString())
        assertEquals("Build ${BuildConfig.VERSION_CODE}", (root.getChildAt(1) as TextView).text.toString())
    }
}
