@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.brewing.project

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GapWorker
import androidx.recyclerview.widget.RecyclerView
import app.keyed.KeyedItem
import app.ranking.RankedItem
import app.valued.ValueItem
import androidx.core.view.ViewCompat as ViewDepth
import com.jalrezo.masterapp.data.model.local.Recording
import com.jalrezo.masterapp.data.model.local.Style
import com.jalrezo.masterapp.data.model.remote.ApiProject
import com.jalrezo.masterapp.settings.about.AcknowledgmentItem
import java.util.Locale

/**
 * Komparator sortowania, którego wariant wybiera [kind].
 * DESC liczony jest jako porównanie (b, a).
 */
class SortComparator<T>(val kind: Int) : Comparator<T> {

    /**
     * Each kind casts both arguments to one fixed type, so a comparator must only sort lists of
     * the type its kind expects; any other element throws ClassCastException.
     */
    override fun compare(a: T, b: T): Int = when (kind) {

        // Odczyty ciężaru: malejąco po createdAt
        0 -> compareByDesc((a as ProjectData).createdAt, (b as ProjectData).createdAt)

        // Odczyty ABV: malejąco po createdAt
        1 -> compareByDesc((a as AbvReading).createdAt, (b as AbvReading).createdAt)

        // Naturalny porządek Comparable
        2 -> (a as Comparable<Any>).compareTo(b as Comparable<*>)

        // Rosnąco po randze
        3 -> (a as RankedItem).rank - (b as RankedItem).rank

        // Malejąco po archivedAt
        4 -> compareByDesc((a as ApiProject).archivedAt, (b as ApiProject).archivedAt)

        // Malejąco po lastUsedAt
        5 -> compareByDesc((a as Style).lastUsedAt, (b as Style).lastUsedAt)

        // Rosnąco po kategorii
        6 -> compareByAsc((a as Style).category, (b as Style).category)

        // Widoki z wyższą wartością Z najpierw
        7 -> {
            val z = ViewDepth.getZ(a as View)
            val otherZ = ViewDepth.getZ(b as View)
            // Equal Z returns 0, so a stable sort such as sortedWith keeps such views in their
            // original order.
            if (z > otherZ) -1 else if (z < otherZ) 1 else 0
        }

        // Rosnąco po górnej krawędzi widoku
        8 -> (a as View).top - (b as View).top

        // Same order as kind 1: the newest ABV reading comes first.
        9 -> compareByDesc((a as AbvReading).createdAt, (b as AbvReading).createdAt)

        // Recordings are ordered newest first by the wrapped entity's createdAt.
        10 -> compareByDesc((a as Recording).projectData.createdAt, (b as Recording).projectData.createdAt)

        // Odczyty ciężaru: rosnąco po createdAt
        11 -> compareByAsc((a as ProjectData).createdAt, (b as ProjectData).createdAt)

        // 1) pole a rosnąco, 2) pole b rosnąco
        12 -> {
            val first = a as DiffUtil.Diagonal
            val second = b as DiffUtil.Diagonal
            val diff = first.x - second.x
            if (diff == 0) first.y - second.y else diff
        }

        // Najpierw zadania z widokiem, potem z ustawioną flagą,
        // potem malejąco po b, na końcu rosnąco po c
        13 -> {
            val first = a as GapWorker.Task
            val second = b as GapWorker.Task
            val view: RecyclerView? = first.view
            // This is true when exactly one of the two has d set; the one with a non-null d sorts
            // first.
            if ((view == null) != (second.view == null)) {
                if (view == null) 1 else -1
            } else {
                val flag = first.neededNextFrame
                if (flag == second.neededNextFrame) {
                    // Subtracting first from second puts the larger b first; c only breaks ties.
                    val diff = second.viewVelocity - first.viewVelocity
                    if (diff == 0) first.distanceToItem - second.distanceToItem else diff
                } else if (!flag) 1 else -1
            }
        }

        // Same order as kind 10.
        14 -> compareByDesc((a as Recording).projectData.createdAt, (b as Recording).projectData.createdAt)

        // compareValues treats null as smaller, so a null key sorts first. In the descending kinds
        // a null sorts last.
        15 -> compareByAsc((a as KeyedItem).key, (b as KeyedItem).key)

        // Alfabetycznie po nazwie, bez rozróżniania wielkości liter
        16 -> {
            // Locale.ROOT keeps the lowercasing independent of the device language, for example
            // the Turkish dotted and dotless i.
            val locale = Locale.ROOT
            val name = (a as AcknowledgmentItem).name.lowercase(locale)
            val otherName = (b as AcknowledgmentItem).name.lowercase(locale)
            compareByAsc(name, otherName)
        }

        17 -> compareByAsc((a as ValueItem).value, (b as ValueItem).value)

        // Rosnąco po pierwszym elemencie tablicy
        else -> (a as IntArray)[0] - (b as IntArray)[0]
    }

    /** ASC = a < b -> ujemne */
    private fun compareByAsc(aValue: Comparable<*>?, bValue: Comparable<*>?): Int =
        compareValues(aValue, bValue)

    /** DESC = b < a -> ujemne */
    private fun compareByDesc(aValue: Comparable<*>?, bValue: Comparable<*>?): Int =
        compareValues(bValue, aValue)
}
