package documents

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog2.PermissionBottomSheet
import app.dispatch3.DispatchFunction
import com.example.screenmirroring.ui.activities.mirrorpdfviewer.PdfViewerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The documents list: the PDF files on the device (MediaStore), newest first; a tap opens the file
 * in the PDF viewer ("pdfUri", "documentTitle"). Without the storage permission the permission
 * sheet is shown, whose button opens the app's settings page (DispatchFunction 16).
 */
class DocumentsFragment : Fragment() {

    /** One PDF: its content uri and display name. */
    data class Document(val uri: Uri, val name: String)

    lateinit var permissionBottomSheet: PermissionBottomSheet
    val adapter = DocumentAdapter { openDocument(it) }
    var list: RecyclerView? = null

    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) loadDocuments()
            else if (!permissionBottomSheet.isAdded) permissionBottomSheet.show(parentFragmentManager, permissionBottomSheet.tag)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        permissionBottomSheet = PermissionBottomSheet(DispatchFunction(16, this), requireActivity())
        val recycler = RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@DocumentsFragment.adapter
        }
        list = recycler
        return recycler
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // From Android 13 on, documents need no read permission; before, external storage does.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        ) {
            loadDocuments()
        } else {
            permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    override fun onDestroyView() {
        list = null
        super.onDestroyView()
    }

    fun loadDocuments() {
        val resolver = requireContext().contentResolver
        viewLifecycleOwner.lifecycleScope.launch {
            val documents = withContext(Dispatchers.IO) {
                val found = ArrayList<Document>()
                val collection = MediaStore.Files.getContentUri("external")
                val projection = arrayOf(MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DISPLAY_NAME)
                resolver.query(
                    collection, projection,
                    "${MediaStore.Files.FileColumns.MIME_TYPE} = ?", arrayOf("application/pdf"),
                    "${MediaStore.Files.FileColumns.DATE_MODIFIED} DESC"
                )?.use { cursor ->
                    val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
                    val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME)
                    while (cursor.moveToNext()) {
                        val id = cursor.getLong(idColumn)
                        found.add(Document(Uri.withAppendedPath(collection, id.toString()), cursor.getString(nameColumn) ?: ""))
                    }
                }
                found
            }
            adapter.update(documents)
        }
    }

    fun openDocument(document: Document) {
        startActivity(
            Intent(requireContext(), PdfViewerActivity::class.java)
                .putExtra("pdfUri", document.uri.toString())
                .putExtra("documentTitle", document.name)
        )
    }

    /** One row a document: its name. */
    class DocumentAdapter(val onClick: (Document) -> Unit) : RecyclerView.Adapter<DocumentAdapter.Row>() {
        var items: List<Document> = emptyList()

        class Row(val text: TextView) : RecyclerView.ViewHolder(text)

        fun update(documents: List<Document>) {
            items = documents
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row = Row(TextView(parent.context).apply {
            textSize = 16f
            setPadding(24, 24, 24, 24)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

        override fun onBindViewHolder(holder: Row, position: Int) {
            val document = items[position]
            holder.text.text = document.name
            holder.text.setOnClickListener { onClick(document) }
        }

        override fun getItemCount(): Int = items.size
    }
}
