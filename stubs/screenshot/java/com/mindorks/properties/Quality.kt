/*
 * Stand-in for com.github.MindorksOpenSource:screenshot (JitPack only, not reachable here):
 * the quality HomeFrag asks for.
 */
package com.mindorks.properties

import android.graphics.Bitmap

enum class Quality(val config: Bitmap.Config) {
    HIGH(Bitmap.Config.ARGB_8888)
}
