/*
 * Shows stored logs in a list and lets the user share them as a CSV file or delete them all.
 * setupUI first adds export and delete buttons to the host activity's top navigation. It then
 * attaches the adapter and observes viewModel.logs. Each emission replaces the adapter's list and
 * enables both buttons only when the list is non-empty. Export reads the adapter's current list,
 * writes it to a file in the external cache directory, and passes a FileProvider URI to a share
 * chooser.
 */
package com.jalrezo.masterapp.debug_menu.logs.views

import android.content.Intent
import android.net.Uri
import android.view.View

import androidx.core.content.FileProvider

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.views.BaseFragment
import com.jalrezo.masterapp.custom_views.image_views.TopNavigationButtonImageView
import com.jalrezo.masterapp.database.models.Log
import com.jalrezo.masterapp.databinding.FragmentLogsBinding
import com.jalrezo.masterapp.debug_menu.logs.adapters.LogsRecyclerViewAdapter
import com.jalrezo.masterapp.debug_menu.logs.viewmodels.LogsViewModel
import com.jalrezo.masterapp.utils.DateUtil

import java.io.File
import java.io.FileWriter
import java.util.Date

class LogsFragment: BaseFragment<FragmentLogsBinding, LogsViewModel>() {

    lateinit var recyclerViewAdapter: LogsRecyclerViewAdapter

    var exportButton: TopNavigationButtonImageView? = null
    var deleteButton: TopNavigationButtonImageView? = null

    override val layoutId: Int
        get() = R.layout.fragment_logs

    override fun setupUI(view: View) {
        // The buttons must exist before the observer's first emission toggles them. If
        // mainActivity() returns null they stay null, and the ?. calls skip them.
        addButtons()
        recyclerViewAdapter = LogsRecyclerViewAdapter(requireContext())
        binding.fragmentLogsRecyclerView.adapter = recyclerViewAdapter
        viewModel.logs.observe(viewLifecycleOwner) {
            recyclerViewAdapter.submitList(it)
            if (it.isNotEmpty()) {
                exportButton?.enable()
                deleteButton?.enable()
            } else {
                exportButton?.disable()
                deleteButton?.disable()
            }
        }
    }

    override fun show() {
        super.show()
        mainActivity()?.showActionBar()
        mainActivity()?.title(getString(R.string.debug_logs))
    }

    fun addButtons() {
        exportButton =
            mainActivity()?.addTopNavigationButton(R.drawable.ic_baseline_ios_share)

        exportButton?.setOnClickListener {
            // If nothing has been emitted yet, value is null and the check is false, so export
            // runs and relies on its own empty guard.
            if (viewModel.logs.value?.isEmpty() == true) {
                return@setOnClickListener
            }
            export()
        }


        deleteButton =
            mainActivity()?.addTopNavigationButton(R.drawable.ic_baseline_delete_forever)

        deleteButton?.setOnClickListener {
            if (viewModel.logs.value?.isEmpty() == true) {
                return@setOnClickListener
            }
            viewModel.deleteLogs()
        }

    }


    fun export() {
        // export reads the adapter's list rather than the LiveData value, so it guards on the
        // adapter's count.
        if (recyclerViewAdapter.itemCount == 0) {
            return
        }
        val logs = recyclerViewAdapter.currentList

        val path = createLogFile(logs)
        if (path != null) {
            val intent=  Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_STREAM, path)
                // A wildcard MIME type lets the chooser offer any app that accepts a send with a
                // stream.
                type = "*/*"
            }

            val shareIntent = Intent.createChooser(intent, getString(R.string.export_logs))
            activity?.startActivity(shareIntent)
        }
    }

    private fun createLogFile(logs: List<Log>): Uri? {
        val timestamp = Date().time
        // The millisecond timestamp gives each export its own file name, so append mode normally
        // starts from an empty file.
        val fileName = "Logs_Android_" + timestamp
        val externalFilesDir: File = requireContext().externalCacheDir!!
        val myFile = File(externalFilesDir.absolutePath, "/$fileName.csv")

        return try {
            val fileWriter = FileWriter(myFile, true)
            fileWriter.append("Timestamp, Message")
            fileWriter.append('\n')

            for (log in logs) {

                    // Commas in the date and the message become periods so that each row keeps
                    // exactly two columns. For example, text "a, b" is written as "a. b".
                    fileWriter.append(
                        DateUtil.getDebugTime(log.date).replace(",", ".") + ", " + log.text.replace(
                            ",",
                            ".",
                        ),
                    )
                    fileWriter.append('\n')
            }

            fileWriter.flush()
            fileWriter.close()
            // Passing false for ownerOnly makes the file readable by everyone, not only the app's
            // user.
            myFile.setReadable(true, false)
            // getUriForFile throws IllegalArgumentException when no provider with this
            // package-name-plus-".provider" authority covers the file. That error is caught below
            // and yields null.
            val uri =
                FileProvider.getUriForFile(
                    requireContext(),
                    requireContext().applicationContext.packageName + ".provider",
                    myFile,
                )

            uri
        } catch (exception: Exception) {
            // Any write or URI failure is logged and returns null, so export opens no chooser.
            android.util.Log.e("LogsFragment", "Failed to create log export file", exception)
            null
        }
    }

}
