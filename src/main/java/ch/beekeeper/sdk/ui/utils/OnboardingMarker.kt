/*
 * Pairs an onboarding marker type with its target view and URL.
 */
package ch.beekeeper.sdk.ui.utils

import android.net.Uri
import android.view.View

class OnboardingMarker(val markerType: OnboardingMarkerType, val targetView: View, val url: Uri)
