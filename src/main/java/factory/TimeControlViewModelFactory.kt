/*
 * create builds a TimeControlViewModel on the repository given at construction, for any class it
 * can be assigned to, and throws IllegalArgumentException for any other class.
 */
package factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.clock.ui.TimeControlViewModel
import app.repository.TimeControlRepository

/**
 * Makes the screens' shared TimeControlViewModel on the app's repository.
 */
class TimeControlViewModelFactory(private val repository: TimeControlRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(TimeControlViewModel::class.java)) {
            // The unchecked cast holds because the isAssignableFrom check above passed.
            @Suppress("UNCHECKED_CAST")
            return TimeControlViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: $modelClass")
    }
}
