/*
 * Stand-in for com.github.MindorksOpenSource:screenshot (JitPack only, not reachable here), with
 * just the calls HomeFrag makes: Screenshot.with(activity).setView(view).setQuality(q).getScreenshot().
 */
package com.mindorks

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.mindorks.properties.Quality

object Screenshot {
    fun with(activity: Activity): ScreenshotBuilder = ScreenshotBuilder(activity)
}

class ScreenshotBuilder(activity: Activity) {

    // Whole window unless setView picks a part of it
    private var view: View = activity.window.decorView.rootView
    private var quality: Quality = Quality.HIGH

    fun setView(view: View): ScreenshotBuilder = apply { this.view = view }

    fun setQuality(quality: Quality): ScreenshotBuilder = apply { this.quality = quality }

    /**
     * Draws the view, as currently laid out, into a new bitmap of its size.
     */
    fun getScreenshot(): Bitmap {
        check(view.width > 0 && view.height > 0) { "The view has not been laid out yet" }
        val bitmap = Bitmap.createBitmap(view.width, view.height, quality.config)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
