// Stands in for appcompat's toolbar navigation item (renamed menu.TitleMenuItem): an ActionMenuItem with id android.R.id.home
// and the toolbar's title.
package menu

import android.content.Context
import androidx.appcompat.view.menu.ActionMenuItem

class TitleMenuItem(context: Context, title: CharSequence?) : ActionMenuItem(context, 0, android.R.id.home, 0, 0, title)
