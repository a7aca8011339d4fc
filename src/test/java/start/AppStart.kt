package start

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSettings

/**
 * The README's start command (`mvn -B test -Dtest=AppStart`; not part of the normal test run, its
 * name has no Test suffix). It launches the manifest's launcher activity as a new user, prints each
 * screen's name and visible texts, saves target/start/NN_Screen.png, then presses the screen's
 * forward control (Next, Skip, Not now, Continue, Agree, Back) and follows the screen it opens,
 * until a screen opens none (the home screen). Where a screen waits for the overlay and notification
 * permissions, it grants them once, as the user would in the system screens, and presses again.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {
    private val forward = listOf("btnNext", "btnSkip", "btnNotNow", "btnContinue", "btnAgree", "img_back", "btnBack")

    @Test
    fun start() {
        val app: Application = RuntimeEnvironment.getApplication()
        var granted = false
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        println("launcher: ${intent?.component?.className}")
        var n = 0
        while (intent != null && n < 15) {
            n++
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            show(n, activity)
            intent = shadowOf(activity).nextStartedActivity ?: pressForward(activity)
            if (intent == null && !granted) {
                granted = true
                println("  (the user allows the overlay and notifications in the system screens)")
                ShadowSettings.setCanDrawOverlays(true)
                shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
                intent = pressForward(activity)
            }
        }
        println("end: no further screen")
    }

    private fun pressForward(activity: Activity): Intent? {
        for (name in forward) {
            val id = activity.resources.getIdentifier(name, "id", activity.packageName)
            val view = if (id != 0) activity.findViewById<View>(id) else null
            if (view == null || !view.isShown || !view.hasOnClickListeners()) continue
            println("  press $name")
            view.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(activity).nextStartedActivity
            if (next?.component != null) return next
        }
        return null
    }

    private fun show(n: Int, activity: Activity) {
        val root = activity.window.decorView
        println("[$n] ${activity.javaClass.simpleName}")
        texts(root).forEach { println("    $it") }
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val out = File("target/start/%02d_%s.png".format(n, activity.javaClass.simpleName))
            out.parentFile?.mkdirs()
            out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("    -> ${out.path}")
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() && view.getGlobalVisibleRect(Rect()) })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
