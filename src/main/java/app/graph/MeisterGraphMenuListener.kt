/*
 * Adds the filter menu to the graph screen. Choosing its filter item sets the fragment's loading
 * flag to true and consumes the click; any other item returns false so that other providers can
 * handle it.
 */
package app.graph

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.graph.MeisterGraphFragment

class MeisterGraphMenuListener(val fragment: MeisterGraphFragment) :
   MenuProvider {
   override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
      menuInflater.inflate(R.menu.filter, menu)
   }

   override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
      if (menuItem.itemId == R.id.filter) {
         fragment.isLoadingState.value = true
         return true
      } else {
         return false
      }
   }
}
