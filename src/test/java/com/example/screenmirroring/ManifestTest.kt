/*
 * Checks the built app against its manifest. It reads the compiled classes with ASM to find every
 * activity the code names in an Intent or ComponentName, and asks the package manager to resolve
 * each one. A second test walks the real screen order, from the splash to Home to the FAQ. It
 * sends the process to the background and back, and checks what is shown on each return. open and
 * backgroundAndBack move activities through their lifecycles in the order a device uses. Teardown
 * clears the flags file and the static loaded ad so later tests start without either.
 */
package com.example.screenmirroring

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import app.ads3.AppOpenAdManager
import app.ads3.PurchaseManager
import com.example.screenmirroring.ui.activities.FaqActivity
import com.example.screenmirroring.ui.activities.HomeActivity
import com.example.screenmirroring.ui.activities.LauncherActivity
import com.example.screenmirroring.ui.activities.premiumscreens.PremiumScreen1Activity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.objectweb.asm.ClassReader
import org.objectweb.asm.Type
import org.objectweb.asm.tree.ClassNode
import org.objectweb.asm.tree.LdcInsnNode
import org.objectweb.asm.tree.MethodInsnNode
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/** The manifest as a device reads it: the screens the code starts, the process lifecycle's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ManifestTest {

    private val app: Context get() = RuntimeEnvironment.getApplication()

    @After
    fun clearFlags() {
        app.getSharedPreferences("screen_mirroring_shared_prefs_db", Context.MODE_PRIVATE).edit().clear().commit()
        // loadedAd is static, so it is cleared here or the next test would start with an ad.
        AppOpenAdManager.loadedAd = null
    }

    /**
     * The activities the app's own code starts: the classes (or class names) its compiled code hands to an Intent or
     * ComponentName, in the classes compiled from src/main/java.
     */
    private fun startedActivities(): Set<String> {
        // A sorted set drops names found at many call sites and keeps the result ordered.
        val targets = sortedSetOf<String>()
        File("target/classes").walk().filter { it.name.endsWith(".class") }.forEach { file ->
            val node = ClassNode().also { ClassReader(file.readBytes()).accept(it, ClassReader.SKIP_FRAMES) }
            // Only classes whose source file sits at the package path under src/main/java are
            // kept. For example, com/example/X with source X.kt needs
            // src/main/java/com/example/X.kt.
            if (!File("src/main/java/${node.name.substringBeforeLast('/', "")}/${node.sourceFile}").exists()) return@forEach
            for (method in node.methods) for (insn in method.instructions) {
                // Only calls whose owner is Intent or ComponentName are considered.
                if (insn !is MethodInsnNode || insn.owner !in setOf("android/content/Intent", "android/content/ComponentName")) continue
                var previous = insn.previous
                // Labels, line numbers and frames have a negative opcode, so they are skipped to
                // reach the real instruction that pushed the last argument.
                while (previous != null && previous.opcode < 0) previous = previous.previous
                val value = (previous as? LdcInsnNode)?.cst
                val lastParameter = Type.getArgumentTypes(insn.desc).lastOrNull()?.className
                // A class constant counts only when the call's last parameter is a Class, as in
                // Intent(Context, Class).
                if (value is Type && lastParameter == "java.lang.Class") targets += value.className
                // A string counts only as a setClassName argument or in a ComponentName call, not
                // as a string passed to any other Intent method.
                if (value is String && (insn.name == "setClassName" || insn.owner == "android/content/ComponentName")) targets += value
            }
        }
        return targets.filter {
            // forName with initialize false loads a class without running its static code. A name
            // that fails to load counts as not an activity.
            runCatching { Activity::class.java.isAssignableFrom(Class.forName(it, false, javaClass.classLoader)) }.getOrDefault(false)
        }.toSortedSet()
    }

    @Test
    fun everyActivityTheCodeStartsIsDeclared() {
        val started = startedActivities()
        // The lower bound makes the test fail if the scan finds little or nothing, for example
        // when it runs from the wrong directory.
        assertTrue(started.size > 40)
        // A null resolve means no manifest entry matches that class.
        val undeclared = started.filter { app.packageManager.resolveActivity(Intent().setClassName(app, it), 0) == null }
        // Comparing with an empty list makes a failure print the undeclared names.
        assertEquals(emptyList<String>(), undeclared)
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * As on a device, the old screen is paused before the new one resumes and is stopped only
     * after it does.
     */
    private fun <T : Activity> open(from: ActivityController<out Activity>, screen: Class<T>): ActivityController<T> {
        val intent = shadowOf(from.get()).nextStartedActivity
        assertEquals(screen.name, intent.component!!.className)
        from.pause()
        val next = Robolectric.buildActivity(screen, intent).setup()
        from.stop()
        return next
    }

    private fun backgroundAndBack(screen: ActivityController<out Activity>) {
        screen.pause().stop()
        // The wait must outlast the delay ProcessLifecycleOwner takes before it reports the
        // process stopped.
        idle(1000)
        assertEquals(Lifecycle.State.CREATED, ProcessLifecycleOwner.get().lifecycle.currentState)
        // Restarting takes the process back to started, which is the return the app reacts to.
        screen.restart().resume()
    }

    @Test
    fun backToTheAppOpensThePremiumScreenOnHomeAndTheAppOpenAdElsewhere() {
        // isOpenOn enables the app-open ad path for this test.
        app.getSharedPreferences("screen_mirroring_shared_prefs_db", Context.MODE_PRIVATE).edit().putBoolean("isOpenOn", true).commit()
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        // Six seconds let the splash reveal Start and load the first app-open ad.
        idle(6000)
        assertTrue(ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
        // The start's ads init made the app-open manager; the started process had it load an ad.
        assertNotNull(AppOpenAdManager.loadedAd)
        launcher.get().binding!!.startBtn.performClick()
        val home = open(launcher, HomeActivity::class.java)
        launcher.destroy()

        backgroundAndBack(home)
        // Returning to Home unpaid starts PremiumScreen1Activity, marked as coming from a pause.
        val premium = shadowOf(home.get()).nextStartedActivity
        assertEquals(PremiumScreen1Activity::class.java.name, premium.component!!.className)
        assertTrue(premium.getBooleanExtra("cameFromOnPause", false))
        assertFalse(PurchaseManager.hasSubscription || PurchaseManager.hasLifetime)

        idle(2000)
        home.get().binding.layoutCastHelpFeedback.performClick()
        val faq = open(home, FaqActivity::class.java)
        // This ad is kept to show that the one shown on return is replaced.
        val ad = AppOpenAdManager.loadedAd
        backgroundAndBack(faq)
        assertTrue(AppOpenAdManager.dialog!!.isShowing)
        // Waiting lets the shown dialog finish.
        idle(1500)
        // Shown over the FAQ screen and spent; a fresh one is loaded for the next return.
        assertFalse(AppOpenAdManager.pendingFlag)
        assertNotSame(ad, AppOpenAdManager.loadedAd)
        assertNotNull(AppOpenAdManager.loadedAd)
    }
}
