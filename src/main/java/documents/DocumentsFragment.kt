package documents

import androidx.fragment.app.Fragment
import app.dialog2.PermissionBottomSheet

/**
 * A documents screen: the permission sheet whose button opens the app's settings page and which
 * DispatchFunction 16 then closes.
 */
class DocumentsFragment : Fragment() {

    lateinit var permissionBottomSheet: PermissionBottomSheet
}
