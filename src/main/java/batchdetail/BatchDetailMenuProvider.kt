package batchdetail

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import app.callbacks.SettingsDialogClickListener
import androidx.core.view.MenuProvider
import androidx.navigation.fragment.findNavController
import app.batch.detail.BatchDetailCallback
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment

/**
 * The batch detail's menu provider (written from its caller, which builds it and adds it to the activity): the
 * older detail's menu entries that the new detail has a screen or handler for. The export hands the batch's CSV
 * table to [BatchDetailCallback] kind 0, which writes and shares it; the edit opens the add-batch sheet on this batch
 * (its name, saved, renames the batch); the corrections open their sheets; the archive, confirmed, archives the
 * batch (SettingsDialogClickListener kind 3).
 */
class BatchDetailMenuProvider(private val fragment: BatchDetailFragment) : MenuProvider {
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.batch_detail, menu)
    }

    override fun onPrepareMenu(menu: Menu) {
        // As the older detail's menu: the corrections only for a refractometer batch read in a ByND unit, in BrewMeister.
        val factorUnit = UnitEnum.getDefinedUnit(MeasureType.refractometer)
        val corrections = fragment.viewModel.projectDetailsLiveData.value?.project?.measureType == MeasureType.refractometer &&
            (factorUnit == UnitEnum.platoByND || factorUnit == UnitEnum.sg2020BeerByND) && JalreZoApp.isBrewMeister
        menu.findItem(R.id.wortCorrection)?.isVisible = corrections
        menu.findItem(R.id.alcoholCorrection)?.isVisible = corrections
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        val projectId = fragment.navArgs.projectId
        when (menuItem.itemId) {
            R.id.export -> {
                val callback = BatchDetailCallback(fragment, 0)
                fragment.viewModel.exportCsv(fragment.requireContext()).observe(fragment.viewLifecycleOwner) { callback(it) }
            }
            R.id.edit -> fragment.openBatchEdit()
            R.id.wortCorrection -> fragment.findNavController().navigate(R.id.projectZalraNexFragment, bundleOf("id" to projectId))
            R.id.alcoholCorrection -> fragment.findNavController().navigate(R.id.projectAlcoholCorrectionFragment, bundleOf("project" to projectId))
            // Asked first, as the older detail asked before its delete; the confirmed batch is archived and the detail left.
            R.id.archive -> AlertDialog.Builder(fragment.requireContext())
                .setTitle(R.string.archive_title)
                .setMessage(fragment.navArgs.batchName)
                .setPositiveButton(R.string.archive_title, SettingsDialogClickListener(fragment, 3))
                .setNegativeButton(R.string.general_cancel, null)
                .show()
            else -> return false
        }
        return true
    }
}
