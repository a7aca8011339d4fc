/*
 * Robolectric smoke test over every generated view binding in app.binding. It finds the binding
 * classes by listing the directory that holds MainBinding.class. It then calls each one's static
 * inflate(inflater, parent, false) by reflection and collects one message per failure, so a single
 * run reports every broken layout. Finally it inflates the two focus-timer layouts through
 * RemoteViews.
 */
package app.binding

import android.app.Application
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RemoteViews
import android.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import com.evsatix.appblock.websiteblocker.siteblocker.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        val app: Application = RuntimeEnvironment.getApplication()
        // A Material Components theme is applied because layouts with Material widgets fail to
        // inflate without one.
        val context = ContextThemeWrapper(app, com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val inflater = LayoutInflater.from(context)
        val dir = File(javaClass.classLoader!!.getResource("app/binding/MainBinding.class")!!.toURI()).parentFile
        val names = dir.list()!!.filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }.sorted()
        // The lower bound catches a directory listing that quietly finds few or no classes.
        assertTrue("bindings found: ${names.size}", names.size >= 92)

        val failures = names.mapNotNull { name ->
            try {
                val cls = Class.forName("app.binding.$name")
                val inflate = cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                val binding = inflate.invoke(null, inflater, FrameLayout(context), false) as ViewBinding
                if (binding.root.parent != null) "$name: root attached" else null
            } catch (e: Throwable) {
                // The deepest cause is reported, because reflection wraps inflation errors in
                // InvocationTargetException.
                val cause = generateSequence(e) { it.cause }.last()
                "$name: $cause"
            }
        }
        assertEquals("", failures.joinToString("\n"))

        // the focus-mode notification layouts are used as RemoteViews
        for (layout in intArrayOf(R.layout.layout_focus_timer, R.layout.layout_focus_timer_large)) {
            // apply inflates under the RemoteViews rules on which view classes are allowed, which
            // ordinary inflation does not check.
            RemoteViews(app.packageName, layout).apply(context, FrameLayout(context))
        }
    }
}
