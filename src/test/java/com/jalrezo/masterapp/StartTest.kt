package com.jalrezo.masterapp

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The README's start command: launches MainActivity as Android would, prints what it shows and saves a PNG. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartTest {
   private fun describe(view: View, depth: Int, out: StringBuilder) {
      if (view.visibility != View.VISIBLE) return
      val id = if (view.id != View.NO_ID) view.resources.getResourceEntryName(view.id) else ""
      out.append("  ".repeat(depth)).append(view.javaClass.simpleName).append(' ').append(id)
      if (view is TextView) out.append(" \"").append(view.text).append('"')
      out.append('\n')
      if (view is ViewGroup) for (i in 0 until view.childCount) describe(view.getChildAt(i), depth + 1, out)
   }

   @Test
   fun start() {
      val intent = MasterApp.context.packageManager.getLaunchIntentForPackage(MasterApp.context.packageName)!!
      val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
      shadowOf(Looper.getMainLooper()).idle()
      val root = activity.window.decorView
      println(StringBuilder("Screen of ${activity.javaClass.name}:\n").also { describe(root, 1, it) })
      val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
      root.draw(Canvas(bitmap))
      val png = File("target/screenshots/start.png").apply { parentFile.mkdirs() }
      png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
      println("Saved ${png.absolutePath}")
      assertTrue(png.length() > 0)
   }
}
