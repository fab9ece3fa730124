/*
 * Runs the full-screen two-player clock screen, which binds a shared TimeControlViewModel to the
 * inflated layout. onCreateView inflates the binding, and onViewCreated wires each view's clicks
 * and each LiveData stream to listener and observer objects built from this fragment and an
 * integer argument. The media player exists only between onStart and onStop. A process-wide
 * lifecycle observer is added in onCreate and removed in onDestroy. It calls startTimers when the
 * whole app stops.
 */
package com.bradarix.chessclock

import android.content.pm.ActivityInfo
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.navigation.ActionOnlyNavDirections
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.clock.ui.PlayerClickListener as ClockButtonListener
import app.clock.ui.ClockClickListener2
import app.clock.ui.ClockObserver
import app.clock.ui.ClockObserver2 as ClockStateObserver
import app.clock.ui.ClockClickListener as EditClickListener
import app.clock.ui.EditTimeDialogFragment2
import app.clock.ui.TimeControlViewModel
import app.binding.TimeControlItemBinding
import factory.TimeControlViewModelFactory

class ClockFragment : Fragment() {
    lateinit var binding: TimeControlItemBinding
    @JvmField var mediaPlayer: MediaPlayer? = null
    @JvmField var editTimePickerPlayerOne: EditTimeDialogFragment2? = null
    @JvmField var editTimePickerPlayerTwo: EditTimeDialogFragment2? = null
    @JvmField var resetDialog: AlertDialog? = null
    @JvmField var lastClickTime: Long = 0

    /**
     * Scoped to the host activity, so other fragments of the same activity that use
     * activityViewModels get this same instance, built once from the application's repository.
     */
    val viewModel: TimeControlViewModel by activityViewModels {
        TimeControlViewModelFactory((requireActivity().application as ChessClockApplication).repository)
    }

    companion object {
        const val FLAGS = 0
    }

    fun viewModel() = viewModel

    /** True while one of the time-edit dialogs ("time_picker") is attached. */
    fun isPickerShowing(): Boolean =
        requireActivity().supportFragmentManager.findFragmentByTag("time_picker") != null

    override fun onResume() {
        super.onResume()
        // Follow the sensor in every orientation and hide the system bars
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        // These flags hide both system bars, and sticky immersive mode lets a swipe show them
        // briefly before they hide again. SettingsFragment.onResume clears them by setting the
        // value back to 0.
        requireActivity().window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN

        (requireActivity() as AppCompatActivity).supportActionBar?.hide()

        (requireActivity() as AppCompatActivity).supportActionBar?.setShowHideAnimationEnabled(false)
    }

    /**
     * Sets showRestart only while clockEnabled is false and reports whether it did so. The !!
     * means clockEnabled must already hold a value when this is called.
     */
    fun tryShowRestart(): Boolean {
        val started = viewModel.clockEnabled.value!!
        return if (!started) {
            viewModel.showRestart.value = true
            true
        } else {
            false
        }
    }

    // A data class: listeners for the same view model are equal, so onDestroy can remove the one
    // that onCreate added.
    data class AppLifecycleListener(val viewModel: TimeControlViewModel?) : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {}

        override fun onStart(owner: LifecycleOwner) {}

        override fun onResume(owner: LifecycleOwner) {}

        override fun onPause(owner: LifecycleOwner) {}

        /**
         * The process lifecycle reaches onStop when the whole app moves to the background, not
         * when this fragment stops. At that point it calls startTimers on the view model, if one
         * was given.
         */
        override fun onStop(owner: LifecycleOwner) {
            viewModel?.startTimers()
        }

        override fun onDestroy(owner: LifecycleOwner) {}
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TimeControlItemBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Registering in onCreate rather than onViewCreated keeps one listener per fragment instance,
     * even when the view is re-created. Registering reads viewModel, so the view model is built
     * here if it was not built before.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleListener(viewModel))
    }

    override fun onStart() {
        super.onStart()
        // The null check stops a second player from being created, and leaked, if onStart runs
        // again without an onStop in between.
        if (mediaPlayer == null)
            mediaPlayer = MediaPlayer.create(context, R.raw.clocksound)
    }

    override fun onStop() {
        super.onStop()
        // The player is released and cleared on every stop, so the next onStart builds a fresh
        // one.
        mediaPlayer?.release()
        mediaPlayer = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // removeObserver matches by equals. A new listener wrapping the same view model therefore
        // removes the one added in onCreate.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(AppLifecycleListener(viewModel))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toSettings = ActionOnlyNavDirections(R.id.action_clockFragment_to_settingsFragment)
        // The dialog objects are kept across view re-creation and only built the first time a view
        // is created for this fragment instance.
        if (editTimePickerPlayerOne == null) {
            editTimePickerPlayerOne = EditTimeDialogFragment2()
        }
        if (editTimePickerPlayerTwo == null) {
            editTimePickerPlayerTwo = EditTimeDialogFragment2()
        }

        binding.editIcon.setOnClickListener(EditClickListener(this, 0, toSettings))

        binding.cardView.setOnClickListener(ClockButtonListener(this, 1))
        binding.topLayout.setOnClickListener(ClockClickListener2(this, 1))

        binding.selectedIcon.setOnClickListener(ClockButtonListener(this, 2))

        binding.tvExpand.setOnClickListener(ClockClickListener2(this, 2))

        // Every observer is tied to viewLifecycleOwner, so it is dropped when the view is
        // destroyed. A re-created view registers a fresh set rather than adding duplicates.
        viewModel.player1Time.observe(viewLifecycleOwner, ClockStateObserver(this, 3))

        viewModel.player2Time.observe(viewLifecycleOwner, ClockObserver(this, 4))

        viewModel.player2Flagged.observe(viewLifecycleOwner, ClockStateObserver(this, 4))

        viewModel.player1Active.observe(viewLifecycleOwner, ClockObserver(this, 5))

        viewModel.player2Active.observe(viewLifecycleOwner, ClockStateObserver(this, 5))

        viewModel.paused.observe(viewLifecycleOwner, ClockObserver(this, 0))

        viewModel.clockEnabled.observe(viewLifecycleOwner, ClockStateObserver(this, 0))

        viewModel.player1Count.observe(viewLifecycleOwner, ClockObserver(this, 1))
        viewModel.player2Count.observe(viewLifecycleOwner, ClockStateObserver(this, 1))

        viewModel.showRestart.observe(viewLifecycleOwner, ClockObserver(this, 2))

        viewModel.player1Flagged.observe(viewLifecycleOwner, ClockStateObserver(this, 2))

        binding.deleteIcon.setOnClickListener(ClockClickListener2(this, 0))

        binding.shareIcon.setOnClickListener(ClockButtonListener(this, 0))

        viewModel.incrementEnabled.observe(viewLifecycleOwner, ClockObserver(this, 3))
    }
}
