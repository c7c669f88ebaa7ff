// Stand-in for the old Google Places API's AutocompleteActivityMode (com.google.android.libraries.places,
// not served here). The stand-in AutocompleteActivity shows both the same way, full screen.
package com.google.android.libraries.places.widget.model

enum class AutocompleteActivityMode { OVERLAY, FULLSCREEN }
