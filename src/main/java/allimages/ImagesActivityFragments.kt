package allimages

import androidx.fragment.app.Fragment
import com.example.screenmirroring.ui.activities.images.ImagesActivity

/**
 * Shows [fragment] over the whole images screen (the window's content area) under [tag]; with
 * [addToBackStack] a back press removes it again.
 */
fun ImagesActivity.addFragment(fragment: Fragment, tag: String?, addToBackStack: Boolean) {
    val transaction = supportFragmentManager.beginTransaction()
        .add(android.R.id.content, fragment, tag)
    if (addToBackStack) transaction.addToBackStack(tag)
    transaction.commit()
}
