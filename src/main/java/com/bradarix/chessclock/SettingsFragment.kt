/*
 * Shows the list of saved time controls in portrait with the action bar visible, using the
 * activity-scoped view model it shares with ClockFragment. A RecyclerView adapter is fed by an
 * observer on timeControls, and its selection state drives menu visibility and back handling.
 * Buttons and menu items lead to the add/edit screen, or back to the previous destination with the
 * bar hidden again.
 */
package com.bradarix.chessclock

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.clock.ui.ActionSettingsToAddEditTimeDirections
import app.clock.ui.TimeControlAdapter as MoveListAdapter
import app.clock.ui.SettingsEmptyStateUpdater
import clock.SettingsItemClickHandler
import app.clock.ui.SettingsMenuProvider
import app.clock.ui.TimeControlViewModel
import app.binding.TimeControlBinding
import factory.TimeControlViewModelFactory
import listener.ActionClickListener
import listener.ButtonClickListener
import observer.TimeControlsObserver

class SettingsFragment : Fragment() {
    /**
     * Must be assigned before setMenuItemsVisible runs, or the lateinit access throws.
     */
    lateinit var menu: Menu
    lateinit var recyclerView: RecyclerView
    lateinit var timeControlAdapter: MoveListAdapter
    lateinit var binding: TimeControlBinding

    val viewModel: TimeControlViewModel by activityViewModels {
        TimeControlViewModelFactory((requireActivity().application as ChessClockApplication).repository)
    }

    companion object {
        const val FLAGS = 0
    }

    override fun onResume() {
        super.onResume()
        // Locks portrait and, by writing 0, drops the immersive full-screen flags ClockFragment
        // sets, so the system bars come back.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        requireActivity().window.decorView.systemUiVisibility = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TimeControlBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).supportActionBar?.show()

        recyclerView = binding.recyclerView

        timeControlAdapter = MoveListAdapter(SettingsItemClickHandler(this), SettingsEmptyStateUpdater(this))

        recyclerView.apply {
            adapter = timeControlAdapter
        }

        viewModel.timeControls.observe(viewLifecycleOwner, TimeControlsObserver(this))

        binding.buttonNewTimeControl.setOnClickListener(ActionClickListener(2, this))
        binding.buttonSelect.setOnClickListener(ButtonClickListener(2, this))

        // Passing viewLifecycleOwner removes the menu provider when this view is destroyed, so
        // re-created views do not stack providers.
        requireActivity().addMenuProvider(SettingsMenuProvider(this), viewLifecycleOwner)
    }

    fun addNewTimeControl() {
        // Passes a title and -1 as the navigation arguments.
        val action = ActionSettingsToAddEditTimeDirections("New Time Control", -1)
        // Checks the current destination first, so a second quick tap after navigation has begun
        // does not try this action from the add/edit screen.
        if(findNavController().currentDestination?.id == R.id.settingsFragment)
            findNavController().navigate(action)
    }


    /**
     * Hides the bar without animation after popping, matching the bar-hidden state
     * ClockFragment.onResume also sets.
     */
    fun popBackAndResetToolbar() {
        findNavController().popBackStack()
        (requireActivity() as AppCompatActivity).supportActionBar?.hide()

        (requireActivity() as AppCompatActivity).supportActionBar?.setShowHideAnimationEnabled(false)
    }

    /**
     * With an empty selection it leaves the screen. Otherwise it only clears the selection; no
     * item is removed from the list.
     */
    fun deleteSelectedItems() {
        if (timeControlAdapter.selectedCount == 0) {
            popBackAndResetToolbar()
        } else {
            // The positions are copied before clearing, so each formerly selected row can still be
            // told to redraw. For example, if selected holds [1, 3], rows 1 and 3 are notified
            // after the set is emptied.
            val selectedItemsCopy = ArrayList(timeControlAdapter.selectedItems)
            timeControlAdapter.selectedItems.clear()
            for (position in selectedItemsCopy) {
                timeControlAdapter.notifyItemChanged(position)
            }

            // If no position is marked as the chosen one, the first item is selected, and then the
            // adapter's empty-selection callback runs.
            if (timeControlAdapter.selectedPosition == RecyclerView.NO_POSITION) {
                timeControlAdapter.selectFirst()
            }
            timeControlAdapter.onSelectionEmpty.invoke()
        }
    }


    fun setMenuItemsVisible(add: Boolean, edit_option: Boolean, edit: Boolean, delete: Boolean) {
        menu.findItem(R.id.add).isVisible = add
        menu.findItem(R.id.edit_option).isVisible = edit_option
        menu.findItem(R.id.edit).isVisible = edit
        menu.findItem(R.id.delete).isVisible = delete
    }
}
