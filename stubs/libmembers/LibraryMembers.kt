// Stands in for private/package-private members of the served Material, AppCompat and media3-ui classes, called by the
// app under their renamed names; each does the member's work through the public API, else on the real member by reflection.
package libmembers

import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.EditText
import android.widget.PopupWindow
import androidx.appcompat.widget.ActionBarOverlayLayout
import androidx.customview.widget.ViewDragHelper
import androidx.media3.common.Player
import androidx.media3.ui.PlayerControlView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.Method

private fun fieldOf(type: Class<*>, name: String): Field = type.getDeclaredField(name).apply { isAccessible = true }

private fun methodOf(type: Class<*>, name: String, vararg params: Class<*>): Method =
    type.getDeclaredMethod(name, *params).apply { isAccessible = true }

// ActionBarOverlayLayout: the top bar's running animator and the fling flag.
var ActionBarOverlayLayout.r0: ViewPropertyAnimator?
    get() = fieldOf(ActionBarOverlayLayout::class.java, "mCurrentActionBarTopAnimator").get(this) as ViewPropertyAnimator?
    set(value) = fieldOf(ActionBarOverlayLayout::class.java, "mCurrentActionBarTopAnimator").set(this, value)

/** mAnimatingForFling (renamed x, which on a View means its X position, so it is reached as x_2). */
var ActionBarOverlayLayout.x_2: Boolean
    get() = fieldOf(ActionBarOverlayLayout::class.java, "mAnimatingForFling").getBoolean(this)
    set(value) = fieldOf(ActionBarOverlayLayout::class.java, "mAnimatingForFling").setBoolean(this, value)

// SideSheetBehavior: setStateInternal, viewRef (empty reference before layout), state, viewDragHelper.
fun SideSheetBehavior<*>.w(state: Int) {
    methodOf(SideSheetBehavior::class.java, "setStateInternal", Int::class.javaPrimitiveType!!).invoke(this, state)
}

val SideSheetBehavior<*>.p: WeakReference<out View>
    get() = fieldOf(SideSheetBehavior::class.java, "viewRef").get(this) as WeakReference<out View>? ?: WeakReference<View>(null)

val SideSheetBehavior<*>.h: Int
    get() = state

val SideSheetBehavior<*>.i: ViewDragHelper?
    get() = fieldOf(SideSheetBehavior::class.java, "viewDragHelper").get(this) as ViewDragHelper?

/** Moves the settling view one step; true while it is still settling. */
fun ViewDragHelper.f(): Boolean = continueSettling(true)

// BottomSheetBehavior: setStateInternal and viewRef.
fun BottomSheetBehavior<*>.I(state: Int) {
    methodOf(BottomSheetBehavior::class.java, "setStateInternal", Int::class.javaPrimitiveType!!).invoke(this, state)
}

val BottomSheetBehavior<*>.U: WeakReference<out View>
    get() = fieldOf(BottomSheetBehavior::class.java, "viewRef").get(this) as WeakReference<out View>? ?: WeakReference<View>(null)

// HideBottomViewOnScrollBehavior: the running slide animator.
var HideBottomViewOnScrollBehavior<*>.h: ViewPropertyAnimator?
    get() = fieldOf(HideBottomViewOnScrollBehavior::class.java, "currentAnimator").get(this) as ViewPropertyAnimator?
    set(value) = fieldOf(HideBottomViewOnScrollBehavior::class.java, "currentAnimator").set(this, value)

/** CarouselLayoutManager.refreshKeylineState: drops the keylines and lays out again. */
fun CarouselLayoutManager.s0() {
    methodOf(CarouselLayoutManager::class.java, "refreshKeylineState").invoke(this)
}

/** TextInputLayout's edit text. */
val TextInputLayout.i: EditText
    get() = editText!!

// PlayerControlView: player, settings adapter texts, settings popup, its adapters and button, displaySettingsWindow.
val PlayerControlView.b1: Player?
    get() = player

/** The settings list's sub texts; the array is the adapter's own, so a write shows on the next bind. */
class SettingsTexts(val subTexts: Array<String?>)

val PlayerControlView.s: SettingsTexts
    get() {
        val adapter = fieldOf(PlayerControlView::class.java, "settingsAdapter").get(this)!!
        return SettingsTexts(fieldOf(adapter.javaClass, "subTexts").get(adapter) as Array<String?>)
    }

val PlayerControlView.A: PopupWindow
    get() = fieldOf(PlayerControlView::class.java, "settingsWindow").get(this) as PopupWindow

val PlayerControlView.u: RecyclerView.Adapter<*>
    get() = fieldOf(PlayerControlView::class.java, "playbackSpeedAdapter").get(this) as RecyclerView.Adapter<*>

val PlayerControlView.w: RecyclerView.Adapter<*>
    get() = fieldOf(PlayerControlView::class.java, "audioTrackSelectionAdapter").get(this) as RecyclerView.Adapter<*>

val PlayerControlView.u0: View?
    get() = fieldOf(PlayerControlView::class.java, "settingsButton").get(this) as View?

fun PlayerControlView.e(adapter: RecyclerView.Adapter<*>, anchor: View) {
    methodOf(PlayerControlView::class.java, "displaySettingsWindow", RecyclerView.Adapter::class.java, View::class.java)
        .invoke(this, adapter, anchor)
}

/** PlayerControlView's static setPlaybackSpeed accessor. */
object PlayerControlViewStatics {
    @JvmStatic
    fun b(view: PlayerControlView, speed: Float) {
        val player = view.player ?: return
        if (!player.isCommandAvailable(Player.COMMAND_SET_SPEED_AND_PITCH)) return
        player.setPlaybackParameters(player.playbackParameters.withSpeed(speed))
    }
}
