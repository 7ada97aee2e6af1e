/*
 * Starts a system download of an errored history item's file into the public Downloads folder,
 * then dismisses through the view model and launches DownloadCoroutine on the expected local file.
 * If the context has been collected or no DownloadManager is available, nothing happens at all.
 */
package tortavex

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.lifecycle.viewModelScope
import com.evdavio.tortavex.DownloadCoroutine
import com.evdavio.tortavex.TortaVexViewModel
import kotlinx.coroutines.launch
import java.io.File
import java.lang.ref.WeakReference

class EnqueueDownloadAction(
    val contextRef: WeakReference<Context>,
    val item: TortaVexViewModel.HistoryState.ErrorState,
    val viewModel: TortaVexViewModel,
) : () -> Unit {

    override fun invoke() {
        val context = contextRef.get()
        val filePath = context?.getSystemService(Context.DOWNLOAD_SERVICE)
            ?.let { it as? DownloadManager }
            ?.let { downloadManager ->
                val downloadLink = item.download.link
                val filename = item.download.fileName

                // The completion notification stays visible, and the download may run without
                // charging and over metered networks.
                downloadManager.enqueue(
                    DownloadManager
                        .Request(Uri.parse(downloadLink))
                        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                        .setTitle(filename)
                        .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename)
                        .setRequiresCharging(false)
                        .setAllowedOverMetered(true)
                )

                @Suppress("DEPRECATION")
                val downloadDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                "${downloadDirectory.absolutePath}${File.separator}$filename"
            }
        filePath?.let {
            viewModel.events.value = TortaVexViewModel.HistoryEvent.Dismiss

            viewModel.viewModelScope.launch(
                block = DownloadCoroutine(File(filePath), viewModel, null)
            )
        }
    }
}
