/*
 * Gates the camera screen on camera, audio and fine location access. onCreate checks all three
 * through hasPermissions. If any is missing, it asks the system, and the answer comes back through
 * onRequestPermissionsResult, which moves to the camera only when every grant came through. When
 * everything is already held, navigateToCamera switches screens without asking.
 */
package com.belmebex.android.cameraXRecorder.fragments

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation

import com.belmebex.android.R

private const val PERMISSIONS_REQUEST_CODE = 10
private val PERMISSIONS_REQUIRED = arrayOf(
    Manifest.permission.CAMERA,
    Manifest.permission.RECORD_AUDIO,
    Manifest.permission.ACCESS_FINE_LOCATION
)

class PermissionsFragment() : Fragment() {

    companion object {
        /**
         * This sits on the companion so callers can re-check access without an instance. It
         * returns true only when each of the three listed permissions is granted.
         */
        fun hasPermissions(context: Context) = PERMISSIONS_REQUIRED.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!hasPermissions(requireContext())) {
            requestPermissions(PERMISSIONS_REQUIRED, PERMISSIONS_REQUEST_CODE)
        } else {
            navigateToCamera()
        }
    }

    private fun navigateToCamera() {
        // The navigation is deferred until the fragment reaches STARTED, so the screen switch is
        // not issued from inside onCreate.
        lifecycleScope.launchWhenStarted {
            Navigation.findNavController(requireActivity(), R.id.fragment_container).navigate(
                PermissionsFragmentDirections.actionPermissionsToCamera()
            )
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results that carry any other request code are ignored here.
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            // Every grant result must be granted; an empty array, as from a cancelled request,
            // counts as denied.
            if (grantResults.isEmpty() || grantResults.any { it != PackageManager.PERMISSION_GRANTED }) {
                // On denial the fragment stays on screen and does not ask again.
                Toast.makeText(context, "Permission request denied", Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(context, "Permission request granted", Toast.LENGTH_LONG).show()
                Navigation.findNavController(requireActivity(), R.id.fragment_container).navigate(
                    PermissionsFragmentDirections.actionPermissionsToCamera()
                )
            }
        }
    }
}
