package ch.beekeeper.sdk.ui.utils.html

import android.text.style.UnderlineSpan

// this distinguishes between regular HTML underlines and link spans.
class CustomUnderlineSpan : UnderlineSpan()
