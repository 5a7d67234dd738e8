/*
 * Function wrapper around a BatchNotesFragment: id 0 returns its arguments, throwing
 * IllegalStateException if null; other ids return the fragment.
 */
package app.batch.detail

import com.jalrezo.masterapp.projects.detail.BatchNotesFragment

class BatchNotesFragmentProvider(val fragment: BatchNotesFragment, val id:Int) : () -> Any {
    override operator fun invoke():Any{
        return when(id){
            0->fragment.arguments?:throw IllegalStateException("Fragment ${fragment} has null arguments")
            else->fragment
        }
    }
}
