package clock

import androidx.lifecycle.viewModelScope
import app.repository.TimeControl
import com.bradarix.chessclock.SettingsFragment
import kotlinx.coroutines.launch

/**
 * A time control chosen in the settings list becomes the clock's control at once, and is saved as
 * the preferred one that the next start loads.
 */
class SettingsItemClickHandler(val fragment: SettingsFragment) : (TimeControl, Int) -> Unit {
    override fun invoke(item: TimeControl, position: Int) {
        val viewModel = fragment.viewModel
        viewModel.currentControl = item
        viewModel.applyControl()
        viewModel.viewModelScope.launch { viewModel.repository.updatePreferredTimeControl(item) }
    }
}
