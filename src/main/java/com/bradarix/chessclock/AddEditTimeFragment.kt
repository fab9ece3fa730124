/*
 * Provides the screen for creating or editing a saved time control, backed by a view model shared
 * with the host activity. The navigation argument itemIdx picks the case: -1 starts from the view
 * model's current default times, and any other value loads that entry from timeControls into the
 * fields and the view model. After loading, a snapshot of mode, name, times and penalties is
 * stored in the view model so that onExitRequested can detect edits and offer a save dialog.
 * submit validates the title, builds a TimeControl from the view model values, launches an insert
 * or update, resets the defaults and navigates up.
 */
package com.bradarix.chessclock

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import app.binding.TimeControlEditorBinding
import kotlinx.coroutines.launch
import listener.FieldClickListener
import app.repository.TimeControl
import app.clock.ui.AddEditTabListener
import app.clock.ui.AddEditTimeClickListener
import app.clock.ui.AddEditTimePickerCallback
import app.clock.ui.AddEditIncrementPickerCallback
import app.clock.ui.AddEditTimeFragmentArgs
import app.clock.ui.DialogActionListener
import app.clock.ui.DialogConfirmListener
import app.clock.ui.EditTimeDialogFragment
import ui.ExitOnBackCallback
import app.clock.ui.TimeControlTypeListener
import app.clock.ui.TimeControlViewModel
import app.clock.ui.TimeInputWatcher
import app.clock.ui.TimeValueToggleListener
import util.TimeFormatUtils
import factory.TimeControlViewModelFactory

class AddEditTimeFragment : Fragment() {
    /**
     * Assigned in onCreateView, which runs before onViewCreated, so each later use reads the
     * inflated layout.
     */
    lateinit var binding: TimeControlEditorBinding
    /**
     * Parsed from the fragment arguments on first access; a fragment opened without arguments
     * throws here, not at creation.
     */
    val navArgs: AddEditTimeFragmentArgs by NavArgsLazy(AddEditTimeFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    /**
     * Scoped to the activity, so the values written here outlive this fragment and are seen again
     * on the next visit; the factory lambda runs only when the activity has no instance yet.
     */
    val viewModel: TimeControlViewModel by activityViewModels {
        val application =
            requireActivity().application as ChessClockApplication
        TimeControlViewModelFactory(application.repository)
    }

    lateinit var timePicker: EditTimeDialogFragment
    lateinit var incrementTimePicker: EditTimeDialogFragment
    var snackbar: Snackbar? = null
    /**
     * Stays 0 for a new entry and takes the loaded entry's id when editing; submit passes it as
     * the TimeControl id.
     */
    var timeControlId = 0
    @JvmField var lastClickTime: Long = 0

    companion object {
        const val REQUEST_CODE = 0
    }

    fun viewModel() = viewModel

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so portrait is enforced again after returning from another screen;
        // SYSTEM_UI_FLAG_VISIBLE clears any earlier system-bar hiding flags.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        requireActivity().window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_VISIBLE // show the system bars
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // handle back press
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, ExitOnBackCallback(this))

        // create timePicker
        if (!::timePicker.isInitialized) {
            // The isInitialized guards keep the same picker instances when the view is recreated
            // while the fragment object survives, such as on return from the back stack.
            timePicker = EditTimeDialogFragment().apply {
                title = "Select Time"
                onTimeSet = AddEditIncrementPickerCallback(this@AddEditTimeFragment)
                positiveText = "Set Time"
            }
        }

        // create incrementTimePicker
        if (!::incrementTimePicker.isInitialized) {
            incrementTimePicker = EditTimeDialogFragment().apply {
                title = "Select Increment"
                showHours = false
                onTimeSet = AddEditTimePickerCallback(this@AddEditTimeFragment)
                positiveText = "Set Time"
            }
        }

        // handler for time & increment fields
        binding.timeInput.setOnClickListener(AddEditTimeClickListener(this, 0))
        binding.incrementInput.setOnClickListener(FieldClickListener(1, this))

        // load the item at the passed index, if any
        when(navArgs.itemIdx){
            -1 -> { // new time control
                // The name is reset so the snapshot below compares against an empty title for a
                // new entry.
                viewModel.currentName = ""

                // The value!! reads throw if the shared view model has no default time or penalty
                // set yet.
                binding.timeInput.setText(TimeFormatUtils.formatTime(viewModel.player1DefaultTime.value!!))
                timePicker.setTimeMillis(viewModel.player1DefaultTime.value!!)
                binding.incrementInput.setText(TimeFormatUtils.formatTime(viewModel.player1Penalty.value!!))
                incrementTimePicker.setTimeMillis(viewModel.player1Penalty.value!!)

                binding.saveButton.text = getString(R.string.save_time_control)
                binding.saveButton.setIconResource(R.drawable.ic_action_save)
            }
            else -> { // existing time control
                // If timeControls has no value yet, currentItem is null and the fields keep their
                // layout defaults while the button still switches to update.
                val currentItem = viewModel.timeControls.value?.get(navArgs.itemIdx)
                currentItem?.let {
                    timeControlId = currentItem.id
                    binding.etTimeControlTitle.setText(currentItem.title)
                    viewModel.currentName = currentItem.title
                    binding.timeInput.setText(TimeFormatUtils.formatTime(currentItem.timePlayer1))
                    viewModel.player1DefaultTime.value = currentItem.timePlayer1
                    viewModel.player2DefaultTime.value = currentItem.timePlayer2
                    timePicker.setTimeMillis(currentItem.timePlayer1)

                    binding.incrementInput.setText(TimeFormatUtils.formatTime(currentItem.incrementPlayer1))
                    viewModel.player1Penalty.value = currentItem.incrementPlayer1
                    viewModel.player2Penalty.value = currentItem.incrementPlayer2
                    // Checked only when both players share time and increment, e.g. 180000/180000
                    // and 2000/2000 gives true, 180000/120000 gives false.
                    binding.switchPlayers.isChecked =
                        currentItem.timePlayer1 == currentItem.timePlayer2 && currentItem.incrementPlayer1 == currentItem.incrementPlayer2

                    incrementTimePicker.setTimeMillis(currentItem.incrementPlayer1)

                    // A mode outside 0..2 leaves the radio group as it is and keeps player1Moves
                    // at its previous value.
                    when (currentItem.mode) {
                        0 -> {
                            binding.modeGroup.check(R.id.fischer)
                            binding.incrementLabel.text = getString(R.string.fischerText)
                            viewModel.player1Moves = 0
                        }
                        1 -> {
                            binding.modeGroup.check(R.id.bronstein)
                            binding.incrementLabel.text = getString(R.string.bronsteinText)
                            viewModel.player1Moves = 1
                        }
                        2 -> {
                            binding.modeGroup.check(R.id.delay)
                            binding.incrementLabel.text = getString(R.string.delayText)
                            viewModel.player1Moves = 2
                        }
                    }
                }

                binding.saveButton.text = getString(R.string.update_time_control)
                binding.saveButton.setIconResource(R.drawable.ic_action_update)
            }
        }

        // Snapshot of the loaded state: player2Moves, lastName and the Increment/Delay fields here
        // hold copies that onExitRequested compares with the live values to detect unsaved
        // changes.
        viewModel.apply {
            player2Moves = player1Moves
            lastName = currentName
            player1DefaultIncrement.value = player1DefaultTime.value
            player2DefaultIncrement.value = player2DefaultTime.value
            player1DefaultDelay.value = player1Penalty.value
            player2DefaultDelay.value = player2Penalty.value
        }

        // set listener for time control mode selection
        binding.modeGroup.setOnCheckedChangeListener(TimeControlTypeListener(this))

        // set listener for tab change
        binding.tabLayout.addOnTabSelectedListener(AddEditTabListener(this))

        // set listener for the same-time checkbox
        binding.switchPlayers.setOnCheckedChangeListener(TimeValueToggleListener(this))

        // save button listener
        binding.saveButton.setOnClickListener(AddEditTimeClickListener(this, 1))

        // Listeners are attached after the fields are filled, so the setText and check calls above
        // do not reach them.
        binding.etTimeControlTitle.addTextChangedListener(TimeInputWatcher(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = TimeControlEditorBinding.inflate(inflater, container, false)
        return binding.root
    }

    // stores the picked time and mirrors it to the other player when both use the same time
    fun updateTime(
        time: MutableLiveData<Long>,
        otherTime: MutableLiveData<Long>,
        hours: Int,
        minutes: Int,
        seconds: Int
    ) {
        // If the switch is off, only this player's value changes and the other keeps its own time.
        time.value = TimeFormatUtils.toMillis(hours, minutes, seconds)
        if (binding.switchPlayers.isChecked) {
            otherTime.value = time.value
        }
    }

    fun onExitRequested() {
        val clockNameInput = binding.etTimeControlTitle
        val imm =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden before a dialog or navigation so it does not stay over the next
        // screen.
        imm.hideSoftInputFromWindow(clockNameInput.windowToken, 0)
        // Refreshes mode and name from the widgets so the comparison below sees the current
        // screen, not values from load time.
        readInputs()

        // if any change is made in input values, show dialog
        if (viewModel.player2Moves != viewModel.player1Moves
            || viewModel.lastName != viewModel.currentName
            || viewModel.player1DefaultIncrement.value != viewModel.player1DefaultTime.value
            || viewModel.player2DefaultIncrement.value != viewModel.player2DefaultTime.value
            || viewModel.player1DefaultDelay.value != viewModel.player1Penalty.value
            || viewModel.player2DefaultDelay.value != viewModel.player2Penalty.value
        ) {
            // Shown when any of the six pairs differs; the two buttons pass code 0 and this
            // fragment to their listeners.
            val dialog = MaterialAlertDialogBuilder(requireContext())
            dialog.apply {
                setTitle(getString(R.string.saveTitle))
                setMessage(getString(R.string.saveMessage))
                setNegativeButton(
                    getString(R.string.exit),
                    DialogConfirmListener(0, this@AddEditTimeFragment)
                )
                setPositiveButton(
                    getString(R.string.saveAndExit),
                    DialogActionListener(0, this@AddEditTimeFragment)
                )
            }

            dialog.create().also {
                it.show()
            }
        } else { // no change
            // Dismisses a title warning from an earlier submit so it does not remain visible after
            // leaving.
            snackbar?.dismiss()
            findNavController().navigateUp()
        }
    }

    fun readInputs() {
        // Maps the checked radio button to the mode code 0, 1 or 2; with no button checked the id
        // matches none and the mode falls back to 0.
        viewModel.player1Moves = when (binding.modeGroup.checkedRadioButtonId) {
            R.id.fischer -> 0
            R.id.bronstein -> 1
            R.id.delay -> 2
            else -> 0
        }

        viewModel.currentName = binding.etTimeControlTitle.text.toString()
    }

    fun submit() {
        if (isTitleEmpty()) {
            with(binding) {
                // Scrolls to the top, where the title field is, so the error set below is in view;
                // the snackbar is anchored to the save button so it appears above it.
                edittimeScrollview.smoothScrollTo(0, 0) // Scroll to top
                snackbar = Snackbar.make(
                    requireView(),
                    getString(R.string.enterValidTitle), Snackbar.LENGTH_SHORT
                )
                    .setAnchorView(saveButton)
                snackbar?.show()
                titleLayout.error = getString(R.string.enterValidTitle)
            }
        } else {
            readInputs()
            // The value!! reads throw if any time or penalty LiveData holds null; the item
            // captures the values now, so the reset below does not change what is saved.
            val item = TimeControl(
                timeControlId,
                viewModel.currentName,
                viewModel.player1DefaultTime.value!!,
                viewModel.player1Penalty.value!!,
                viewModel.player2DefaultTime.value!!,
                viewModel.player2Penalty.value!!,
                viewModel.player1Moves,
                System.currentTimeMillis()
            )
            when (navArgs.itemIdx) {
                -1 -> { // new time control
                    // Launched in the view model scope, which belongs to the activity-scoped view
                    // model, so the write can finish after this fragment has navigated away.
                    viewModel.viewModelScope.launch { viewModel.repository.insert(item) }
                }
                else -> { // update existing
                    viewModel.viewModelScope.launch { viewModel.repository.update(item) }
                }
            }

            // reset inputs
            viewModel.player1DefaultTime.value = 180000L
            // The reset matters because the view model outlives this screen: the next new entry
            // starts from 180000 ms (3 minutes) and a 2000 ms (2 seconds) penalty.
            viewModel.player2DefaultTime.value = 180000L
            viewModel.player1Penalty.value = 2000L
            viewModel.player2Penalty.value = 2000L
            binding.switchPlayers.isChecked = true

            findNavController().navigateUp()
        }
    }

    fun isTitleEmpty(): Boolean {
        // isBlank also treats whitespace-only titles such as "   " as empty; the !! is reached
        // only after isNullOrEmpty has returned false.
        return binding.etTimeControlTitle.text.isNullOrEmpty() || binding.etTimeControlTitle.text!!.isBlank()
    }

}
