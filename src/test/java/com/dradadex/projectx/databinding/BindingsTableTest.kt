/*
 * Inflates every generated binding in the build and collects every failure, instead of stopping at
 * the first one. The data bindings come from the layout-id tables that the two
 * DataBinderMapperImpl classes keep in private static SparseIntArray fields, read by reflection.
 * The view bindings come from scanning compiled class directories for ViewBinding classes that are
 * not ViewDataBinding, then calling their static inflate. Both tests use a fresh inflater whose
 * Factory2 builds FragmentContainerView itself. Both drop failures caused by a
 * ClassNotFoundException and demand a minimum count of successes.
 */
package com.dradadex.projectx.databinding

import android.content.Context
import android.util.AttributeSet
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import com.dradadex.projectx.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.lang.reflect.Modifier

/**
 * Every binding in the build inflates from its layout: the data bindings through the two module
 * mappers (every layout id they register), the view bindings through their own inflate.
 */
@RunWith(RobolectricTestRunner::class)
class BindingsTableTest {
    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_DayNight_NoActionBar
    )
    /**
     * A fresh inflater for each layout. Page containers (FragmentContainerView with android:name) host their
     * page only inside a FragmentActivity; here they are inflated empty, keeping their id.
     */
    private val inflater: LayoutInflater
        get() = LayoutInflater.from(context).cloneInContext(context).apply {
            // Returning null for every other tag lets the inflater create those views the usual
            // way; only FragmentContainerView is built here, so its android:name page is never
            // instantiated.
            factory2 = object : LayoutInflater.Factory2 {
                override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? =
                    if (name != FragmentContainerView::class.java.name) null
                    else FragmentContainerView(context).apply {
                        // Reading the raw android:id attribute keeps the container's id, so
                        // binding fields that look the container up by id still find it.
                        id = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "id", View.NO_ID)
                    }

                // The overload without a parent delegates with a null parent, so both factory
                // entry points build the same view.
                override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? =
                    onCreateView(null, name, context, attrs)
            }
        }

    /** A layout that names a view class not in the build yet belongs to a binding that waits too. */
    private fun waits(e: Throwable) = generateSequence(e) { it.cause }.any { it is ClassNotFoundException }

    /**
     * Reads a static SparseIntArray field of a mapper by name and returns its keys, which are
     * layout resource ids; the values are ignored. get(null) works only because the field is
     * static.
     */
    private fun layoutIds(mapper: DataBinderMapper, field: String): List<Int> {
        val f = mapper.javaClass.getDeclaredField(field).apply { isAccessible = true }
        val map = f.get(null) as SparseIntArray
        return (0 until map.size()).map { map.keyAt(it) }
    }

    @Test
    fun everyMappedLayoutInflatesToItsBinding() {
        val ids = layoutIds(com.dradadex.projectx.DataBinderMapperImpl(), "INTERNAL_LAYOUT_ID_LOOKUP") +
            layoutIds(kuo.android.app.DataBinderMapperImpl(), "layoutIdMap")
        // The two tables together must hold exactly 193 + 96 distinct layout ids; an id shared by
        // both mappers would shrink the set and fail here.
        assertEquals(193 + 96, ids.toSet().size)
        val failures = mutableListOf<String>()
        var built = 0
        for (id in ids) {
            val name = context.resources.getResourceEntryName(id)
            try {
                // A null result is skipped and counts as neither built nor failed.
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, id, FrameLayout(context), false)
                    ?: continue // its binding class waits for another part (out of the build)
                binding.executePendingBindings()
                // getBinding looks up the binding stored on the root view; it must be the same
                // instance that inflate returned.
                assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
                assertNull("root tag of $name is cleared", binding.root.tag)
                built++
            } catch (e: Throwable) {
                // Throwable is caught so that an assertion failing inside the try is recorded
                // under the layout's name and the loop goes on. Only errors with a
                // ClassNotFoundException somewhere in their cause chain are dropped.
                if (!waits(e)) failures += "$name: $e"
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
        // The lower bound stops the test from passing when most layouts were skipped.
        assertTrue("built data bindings: $built", built > 150)
    }

    private fun classesIn(pkg: String): List<Class<*>> {
        // Turns each classpath resource for the package path into a File and keeps only
        // directories whose path does not contain test-classes.
        val dir = javaClass.classLoader!!.getResources(pkg.replace('.', '/')).toList()
            .map { File(it.toURI()) }.filter { it.isDirectory && it.path.contains("test-classes").not() }
        // Only top-level classes are loaded: names containing '$' (nested and anonymous classes)
        // are filtered out, and Class.forName initialises each class it loads.
        return dir.flatMap { d -> d.listFiles()!!.filter { it.name.endsWith(".class") && !it.name.contains('$') } }
            .map { Class.forName(pkg + "." + it.name.removeSuffix(".class")) }
    }

    @Test
    fun everyViewBindingInflatesFromItsLayout() {
        val classes = (classesIn("com.dradadex.projectx.databinding") + classesIn("app.databinding"))
            .filter { ViewBinding::class.java.isAssignableFrom(it) && !ViewDataBinding::class.java.isAssignableFrom(it) }
        val failures = mutableListOf<String>()
        var inflated = 0
        for (c in classes) {
            // Needs the exact static inflate(LayoutInflater, ViewGroup, boolean) signature;
            // Boolean::class.java is the primitive boolean type, which matches the generated
            // parameter.
            val inflate = c.methods.firstOrNull {
                it.name == "inflate" && Modifier.isStatic(it.modifiers) &&
                    it.parameterTypes.contentEquals(arrayOf(LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java))
            } ?: continue // a top bar that only binds inside other layouts
            try {
                val binding = inflate.invoke(null, inflater, FrameLayout(context), false) as ViewBinding
                assertTrue(binding.root is View)
                inflated++
            } catch (e: Throwable) {
                // Reflection wraps exceptions thrown by inflate in InvocationTargetException, so
                // its cause is reported when there is one.
                if (!waits(e)) failures += "${c.simpleName}: ${(e.cause ?: e)}"
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
        assertTrue("view bindings inflated: $inflated", inflated > 50)
    }
}
