package ch.beekeeper.sdk.ui.activities

// Marker for activities that are not protected by the pin code
interface ActivityNotProtectedByPinCode
