/*
 * Hosts the navigation graph and routes the action bar's up button and the back key through it. On
 * back, it hands control to the current destination's fragment where that fragment decides what
 * back means. Light theme is forced at startup, and system-UI visibility changes go to a listener.
 */
package com.bradarix.chessclock

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import clock.SystemUiVisibilityListener

class MainActivity : AppCompatActivity() {

    lateinit var navController: NavController

    /**
     * Falls back to the default up handling when the nav controller has nothing to navigate up to.
     */
    override fun onSupportNavigateUp(): Boolean =
        navController.navigateUp() || super.onSupportNavigateUp()

    override fun onBackPressed() {
        val longPressFragment = supportFragmentManager
        val navHostFragment = longPressFragment.findFragmentById(R.id.nav_host_fragment)
        if (navHostFragment != null) {
            // Takes the nav host's first child fragment as the one showing the current
            // destination, then casts it to the type that destination id implies.
            val fragment = navHostFragment.childFragmentManager.fragments[0]
            when(navController.currentDestination?.id) {
                R.id.addEditTimeFragment -> {
                    val addEditTimeFragment = fragment as AddEditTimeFragment
                    addEditTimeFragment.onExitRequested()
                }
                // Back here does not pop directly: deleteSelectedItems pops only when nothing is
                // selected, and otherwise clears the selection.
                R.id.settingsFragment -> {
                     (fragment as SettingsFragment).deleteSelectedItems()
                }
                else -> super.onBackPressed()
            }
        }

        if (navHostFragment == null) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Called on every activity creation, so the app stays in light mode whatever the system
        // setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Set up Action Bar
        navController = host.navController
        val navController = navController

        // Built from the whole graph, so only the graph's start destination counts as top level
        // and shows no up arrow.
        val appBarConfiguration = AppBarConfiguration(navController.graph)
        setupActionBarWithNavController(navController, appBarConfiguration)

        window.decorView.setOnSystemUiVisibilityChangeListener(SystemUiVisibilityListener(this))
    }
}
