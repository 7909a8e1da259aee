// Stand-in for the old Places SDK's AutocompleteActivityMode (the served Places versions dropped it).
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    FULLSCREEN
}
