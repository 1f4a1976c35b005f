/*
 * Builds a ViewModel by reflection from the class's public no-argument constructor, turning each
 * caught failure into a RuntimeException that names the class.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import java.lang.reflect.Modifier

object ViewModelCreator {
    fun createModel(modelClass: Class<*>): ViewModel {

        // create a new instance of the View Model using the empty constructor
        val defaultConstructor = try {
            modelClass.getDeclaredConstructor()
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }

        // make sure the constructor is visible
        if (!Modifier.isPublic(defaultConstructor.modifiers)) {
            throw RuntimeException("Cannot create an instance of $modelClass")
        }

        return try {
            // A class that is not a ViewModel fails this cast with an unwrapped
            // ClassCastException.
            defaultConstructor.newInstance()!! as ViewModel
        } catch (e: InstantiationException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }
    }
}
