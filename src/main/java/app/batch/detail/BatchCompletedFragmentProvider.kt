/*
 * Wraps a BatchCompletedFragment as a no-argument function: id 0 yields its arguments, throwing
 * IllegalStateException when null, and any other id yields the fragment.
 */
package app.batch.detail

import com.jalrezo.masterapp.projects.detail.BatchCompletedFragment

class BatchCompletedFragmentProvider(val fragment: BatchCompletedFragment, val id:Int) : () -> Any {
    override operator fun invoke():Any{
        return when(id){
            0->fragment.arguments ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
            else->fragment
        }
    }
}
