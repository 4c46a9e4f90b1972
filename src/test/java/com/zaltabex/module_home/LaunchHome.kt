/*
 * A Robolectric run with no assertions. It opens HomeActivity through the shared open helper,
 * prints every TextView's text depth-first, and draws the decor view into a PNG. NATIVE graphics
 * mode makes the draw produce real pixels.
 */
package com.zaltabex.module_home

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The start, kept out of the tests: launches HomeActivity, prints its texts and saves target/home.png. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchHome {
    private fun printTexts(view: View) {
        if (view is TextView) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }

    @Test
    fun launch() {
        val screen = open(HomeActivity::class.java).window.decorView
        printTexts(screen)
        val shot = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(shot))
        // The path is relative to the working directory, and the target folder must already exist
        // or the stream cannot be opened.
        File("target/home.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
