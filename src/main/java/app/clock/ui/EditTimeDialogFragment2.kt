/*
 * Shows a Material dialog with hour, minute and second fields prefilled from the hours, minutes
 * and seconds fields, each padded to two digits. The view model is shared with the host activity,
 * and its confirmLabel supplies the positive button's text. Confirming runs a
 * DialogConfirmListener and then the onConfirm callback. Callers set the var fields before the
 * dialog is created, because onCreateDialog reads them only once.
 */
package app.clock.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.binding.EditTimeBinding
import factory.TimeControlViewModelFactory as ViewModelFactory
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bradarix.chessclock.ChessClockApplication

class EditTimeDialogFragment2 : DialogFragment() {

    @JvmField var onConfirm: () -> Unit = {}
    @JvmField var cancelText: String = "Cancel"
    @JvmField var hours: Int = DEFAULT_VALUE
    @JvmField var minutes: Int = DEFAULT_VALUE
    @JvmField var seconds: Int = DEFAULT_VALUE
    @JvmField val showExtra: Boolean = true
    @JvmField val title: String = "ADJUST TIME"

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Scoped to the activity, so the dialog and its host share one instance. The factory takes the
     * repository from the application, which must be a ChessClockApplication or the cast throws.
     */
    val viewModel: TimeControlViewModel by activityViewModels {
        val application = requireActivity().application as ChessClockApplication
        ViewModelFactory(application.repository)
    }


    lateinit var binding: EditTimeBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws IllegalStateException when the fragment is not attached to an activity.
        val activity = this.activity ?: throw IllegalStateException("Activity cannot be null")
        val builder = MaterialAlertDialogBuilder(activity)
        binding = EditTimeBinding.inflate(requireActivity().layoutInflater)

        binding.hoursInput.setText(formatTime(hours.toInt()))
        binding.minutesInput.setText(formatTime(minutes.toInt()))
        binding.secondsInput.setText(formatTime(seconds.toInt()))
        if (!showExtra)
            binding.hoursContainer.visibility = View.GONE


        builder.setView(binding.root)
        builder.setTitle(title)
        builder.setPositiveButton(viewModel.confirmLabel) { dialog, which -> DialogConfirmListener(2, this).onClick(dialog, which); onConfirm() }
        builder.setNegativeButton(cancelText) { dialog, _ -> dialog.cancel() }

        // The watchers are added after the initial setText calls, so filling in the starting
        // values does not reach them.
        binding.hoursInput.addTextChangedListener(HoursWatcher())
        binding.minutesInput.addTextChangedListener(MinutesWatcher())
        binding.secondsInput.addTextChangedListener(SecondsWatcher())


        return builder.create()
    }


    // Pads single-digit values with a leading zero.
    fun formatTime(time: Int): String {
        // For example, 5 gives "05", 0 gives "00" and 12 gives "12".
        return if (time > 9) time.toString() else "0$time"
    }


    override fun onDestroy() {
        super.onDestroy()
        viewModel.player1Flagged.value = true
    }
}
