/*
 * Covers the subscription screen, first-run category and theme picks, the home quote and drawer,
 * thoughts written on the quote, and later changes of theme, categories and font. Each test starts
 * a session, finds views by their exact shown text, and checks both the screen and what the server
 * kept. stored() logs in again to read the user's saved categories and theme. The app keeps picks
 * and lists in static fields, so freshProcess empties them before each test and again mid-test to
 * act like a restart before a screen reopens. Theme rows are tapped with real touch events and
 * category rows are scrolled into view before being clicked.
 */
package com.solvilix

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.deliveryboy.uTilities.CommonUtilities
import com.solvilix.addFeedback.view.AddFeedbackFragment
import com.solvilix.categories.adapter.CategoriesAdapter
import com.solvilix.categories.view.CategoriesActivity
import com.solvilix.categories.viewmodel.CategoriesVM
import com.solvilix.changeCategory.view.ChangeCategoryActivity
import com.solvilix.changeTheme.Adapter.ChangeThemeAdapter
import com.solvilix.changeTheme.view.ChangeThemeActivity
import com.solvilix.home.view.HomeFrag
import com.solvilix.home.view.SubscriptionActivity
import com.solvilix.main.view.MainActivity
import com.solvilix.remote.RetroClass
import com.solvilix.selectFont.view.SelectFontActivity
import com.solvilix.theme.view.ThemeActivity
import com.solvilix.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Subscription, first-run categories and theme, home, thoughts, theme/category/font changes. */
class HomeJobsTest : AppTest() {

    @Before
    fun freshProcess() {
        // the app keeps these in statics; a new process starts with them empty
        CategoriesAdapter.selectedList.clear()
        // Without this reset, a list or selection left by an earlier test or screen in the same
        // JVM would show up as if it had been loaded or picked.
        CategoriesVM.categoryList.clear()
        SelectFontActivity.fontList.forEach { it.isSelected = false }
    }

    // ---------------------------------------------------------------- one test per flow

    @Test
    fun subscriptionScreen() {
        val screen = open(SubscriptionActivity::class.java).get()
        // The condition holds at once, so this only idles the main looper a single time.
        waitFor { true }
        // Without billing, Next starts nothing and leaves IS_BILLING_ACTIVE false. Only Close
        // finishes the screen.
        screen.findViewById<View>(R.id.btn_next).performClick()
        assertNull(next(screen))
        assertFalse(CommonUtilities.getBoolean(app, Constants.IS_BILLING_ACTIVE))
        assertFalse(screen.isFinishing)
        byText(screen, "Close").performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun pickCategories() {
        val email = session()
        // "Courage" is tapped twice, and the second tap unmarks it. Only success and love reach
        // the server.
        val screen = pickCategories("Success", "Love", "Courage", "Courage")
        assertEquals(ThemeActivity::class.java.name, next(screen)!!.component!!.className)
        assertEquals(listOf("cat-success", "cat-love"), stored(email).categories)
    }

    @Test
    fun pickThemeFirstRun() {
        session()
        val screen = open(ThemeActivity::class.java).get()
        // Position 1 is picked by touch. The pick is saved under ItemPosition and the flow moves
        // on to SubscriptionActivity.
        tap(screen.findViewById(R.id.rv_theme), 1)
        byText(screen, "Continue").performClick()
        val intent = next(screen)!!
        assertEquals(SubscriptionActivity::class.java.name, intent.component!!.className)
        assertEquals(1, CommonUtilities.getInt(app, Constants.ItemPosition))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun home() {
        session()
        val main = openMain()
        val home = home(main)
        val quote = home.binding!!.tvQuote.text.toString()
        // The quote must be non-blank and contain no '<', so markup must not show as raw text.
        assertTrue(quote, quote.isNotBlank() && !quote.contains("<"))
        // With no theme picked, home shows theme_new_one.
        assertEquals(R.drawable.theme_new_one, background(home))
        byText(main, "Menu").performClick()
        val drawer = main.findViewById<DrawerLayout>(R.id.drawerlayout)
        // The drawer slides only as looper time passes and computeScroll runs. Forty steps of 20
        // ms give it 800 ms of frames.
        repeat(40) { ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS); drawer.computeScroll() }  // the frames a device draws
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
    }

    @Test
    fun addThoughtOnQuote() {
        session()
        val main = openMain()
        val quote = home(main).binding!!.tvQuote.text.toString()
        byText(main, "My thought").performClick()
        val add = current<AddFeedbackFragment>(main)
        val shown = add.requireView().findViewById<TextView>(R.id.tv_quote).text.toString()
        // The quotes are compared word by word after splitting on whitespace, so a difference in
        // spacing or line breaks on the feedback screen does not fail the test.
        assertEquals(quote.split(Regex("\\s+")), shown.split(Regex("\\s+")))
        add.requireView().findViewById<EditText>(R.id.et_feedback).setText("Start small")
        byText(add.requireView(), "Submit").performClick()
        waitFor("back home") { main.supportFragmentManager.findFragmentById(R.id.frag_container) is HomeFrag }
        assertEquals("Successfully Added", toast())
        home(main)
        byText(main, "My thought").performClick()
        val again = current<AddFeedbackFragment>(main)
        // Reopening "My thought" shows the saved thought already filled in.
        assertEquals("Start small", again.requireView().findViewById<EditText>(R.id.et_feedback).text.toString())
    }

    @Test
    fun changeTheme() {
        val email = session()
        val main = openMain()
        home(main)
        main.findViewById<View>(R.id.setting).performClick()
        // The idle lets the settings menu show before its items are searched.
        ShadowLooper.idleMainLooper()
        byText(main, "Change theme").performClick()
        val screen = open(ChangeThemeActivity::class.java, next(main)).get()
        tap(screen.findViewById(R.id.rv_theme), 1)
        byText(screen, "Save").performClick()
        waitFor("saved") { toast() == "Saved Successfully" }
        // Picking position 1 stores "theme_new_two" on the server, and a new MainActivity shows
        // that drawable.
        assertEquals("theme_new_two", stored(email).theme)
        assertEquals(R.drawable.theme_new_two, background(home(openMain())))
    }

    @Test
    fun changeCategories() {
        val email = session()
        val first = open(ChangeCategoryActivity::class.java).get().findViewById<RecyclerView>(R.id.rv_category)
        waitFor("categories, none saved yet") { first.childCount > 0 }
        // Before any pick, the change screen marks nothing.
        assertEquals(listOf<String>(), marked(first))
        pickCategories("Success", "Love")
        // Clearing the statics means the marks on the next screen can only come from the saved
        // picks.
        freshProcess()
        val screen = open(ChangeCategoryActivity::class.java).get()
        val rv = screen.findViewById<RecyclerView>(R.id.rv_category)
        waitFor("categories") { rv.childCount > 0 }
        assertEquals(listOf("Success", "Love"), marked(rv))
        row(rv, "Courage").performClick()
        byText(screen, "Save").performClick()
        waitFor("saved") { toast() == "Preferences saved" }
        // Both lists are sorted, so the order the server returns does not matter.
        assertEquals(listOf("cat-success", "cat-courage", "cat-love").sorted(), stored(email).categories.sorted())
    }

    @Test
    fun selectFont() {
        session()
        val main = openMain()
        home(main)
        main.findViewById<View>(R.id.setting).performClick()
        ShadowLooper.idleMainLooper()
        byText(main, "Select font").performClick()
        val screen = open(SelectFontActivity::class.java, next(main)).get()
        val rv = screen.findViewById<RecyclerView>(R.id.rv_fonts)
        // There are five fonts. Tapping position 2 closes the screen, stores 2 as
        // SelectedFontPosition, and a new home shows the quote in that font.
        assertEquals(5, rv.adapter!!.itemCount)
        rv.layoutManager!!.findViewByPosition(2)!!.performClick()
        assertTrue(screen.isFinishing)
        assertEquals(2, CommonUtilities.getInt(app, Constants.SelectedFontPosition))
        val quote = home(openMain()).binding!!.tvQuote
        assertEquals(ResourcesCompat.getFont(app, SelectFontActivity.fontList[2].fontId), quote.typeface)
    }

    // ---------------------------------------------------------------- rules and branches

    @Test
    fun categoryPicksAreFreshOnEachVisitAndStoredOnlyOnceAccepted() {
        val email = session()
        val left = open(CategoriesActivity::class.java).get()
        waitFor("categories") { left.findViewById<RecyclerView>(R.id.rv_category).childCount > 0 }
        // This tap is never saved, and the next pick must not carry it over.
        row(left.findViewById(R.id.rv_category), "Success").performClick()          // then left unsaved
        pickCategories("Love")
        assertEquals(listOf("cat-love"), stored(email).categories)

        val screen = open(CategoriesActivity::class.java).get()
        val rv = screen.findViewById<RecyclerView>(R.id.rv_category)
        // Even though "Love" is saved, a new first-run categories screen opens with nothing
        // marked.
        waitFor("fresh rows") { rv.childCount > 0 && marked(rv).isEmpty() }
        row(rv, "Courage").performClick()
        // The session ends, so Save is refused.
        RetroClass().apiService.logout(CommonUtilities.getString(app, Constants.Token), "", 2).execute()  // ended elsewhere
        byText(screen, "Save").performClick()
        waitFor("refusal") { toast() == "Something went wrong" }
        // The stored SELECTCATEGORY keeps the JSON array from the last accepted pick, not the
        // refused one.
        assertEquals("[\"cat-love\"]", CommonUtilities.getString(app, Constants.SELECTCATEGORY))
    }

    @Test
    fun themePickedOnFirstRunIsTheHomeBackground() {
        session()
        // The offered images are read once. Each position is then picked on a new first-run
        // screen, followed by checks that home shows that image and that ChangeThemeActivity marks
        // only that image.
        val offered = (open(ThemeActivity::class.java).get().findViewById<RecyclerView>(R.id.rv_theme).adapter as ChangeThemeAdapter)
            .imageList.map { it.image }
        offered.indices.forEach { position ->
            val screen = open(ThemeActivity::class.java).get()
            tap(screen.findViewById(R.id.rv_theme), position)
            byText(screen, "Continue").performClick()
            assertEquals("position $position", offered[position], background(home(openMain())))
            val change = open(ChangeThemeActivity::class.java).get()
            val marked = (change.findViewById<RecyclerView>(R.id.rv_theme).adapter as ChangeThemeAdapter).imageList.filter { it.isSelected }
            assertEquals("position $position", listOf(offered[position]), marked.map { it.image })
        }
    }

    @Test
    fun emptyPicksAreRefused() {
        session()
        val categories = open(CategoriesActivity::class.java).get()
        waitFor("categories") { categories.findViewById<RecyclerView>(R.id.rv_category).childCount > 0 }
        byText(categories, "Save").performClick()
        assertEquals("Please select Category", toast())
        assertNull(next(categories))

        // A stored ItemPosition of 1 does not count as a selection. Continue is still refused and
        // leaves ItemPosition at 1.
        CommonUtilities.putInt(app, Constants.ItemPosition, 1)
        val theme = open(ThemeActivity::class.java).get()
        byText(theme, "Continue").performClick()
        assertEquals("Please select at least one Theme", toast())
        assertNull(next(theme))
        assertEquals(1, CommonUtilities.getInt(app, Constants.ItemPosition))

        val change = open(ChangeThemeActivity::class.java).get()
        byText(change, "Save").performClick()
        assertEquals("Please select the Theme", toast())

        // With only "Success" saved, unmarking it on the change screen leaves no pick, and Save is
        // refused.
        pickCategories("Success")
        freshProcess()
        val categoryChange = open(ChangeCategoryActivity::class.java).get()
        val rv = categoryChange.findViewById<RecyclerView>(R.id.rv_category)
        waitFor("categories") { rv.childCount > 0 }
        row(rv, "Success").performClick()
        byText(categoryChange, "Save").performClick()
        assertEquals("Please select Category", toast())
    }

    @Test
    fun existingThoughtIsEditedAndEmptyOneRefused() {
        session()
        val token = CommonUtilities.getString(app, Constants.Token)
        val main = openMain()
        home(main)
        byText(main, "My thought").performClick()
        var add = current<AddFeedbackFragment>(main)
        // A lambda is used so the field is looked up in whatever fragment add holds, including
        // after add is reassigned below.
        val field = { add.requireView().findViewById<EditText>(R.id.et_feedback) }
        // A text made only of spaces counts as empty.
        field().setText("   ")
        byText(add.requireView(), "Submit").performClick()
        assertEquals("Feedback can't be empty!!", toast())
        // A refused submit keeps the add-thought fragment in place.
        assertTrue(current<Any>(main) is AddFeedbackFragment)
        field().setText("First")
        byText(add.requireView(), "Submit").performClick()
        waitFor("back home") { main.supportFragmentManager.findFragmentById(R.id.frag_container) is HomeFrag }
        home(main)
        byText(main, "My thought").performClick()
        add = current(main)
        field().setText("Second")
        byText(add.requireView(), "Submit").performClick()
        waitFor("updated") { toast() == "Successfully updated" }
        val thoughts = RetroClass().apiService.getThoughts(token, 1, 8).execute().body()!!.data.allFeedbacks
        // A single "Second" shows that the second submit replaced the first thought rather than
        // adding another.
        assertEquals(listOf("Second"), thoughts.map { it.feedbackText })
    }

    @Test
    fun homeShareAsksStoragePermissionThenSharesScreenshot() {
        session()
        val main = openMain()
        home(main)
        byText(main, "Share").performClick()
        // Without storage permission, Share only starts the permission request. Nothing else
        // follows it.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next(main)!!.action)
        assertNull(next(main))
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        byText(main, "Share").performClick()
        val share = next(main)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("image/*", share.type)
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM))
        // Calling shareImage directly, with no screenshot taken, toasts an error and starts
        // nothing.
        main.shareImage()          // the activity's own share, with no screenshot taken
        assertEquals("Something went wrong", toast())
        assertNull(next(main))
    }

    @Test
    fun homeTellsWhenTheServerRefusesTheSession() {
        session()
        RetroClass().apiService.logout(CommonUtilities.getString(app, Constants.Token), "", 2).execute()  // ended elsewhere
        val main = openMain()
        waitFor("refusal") { toast() == "Something went wrong" }
        // A refused session leaves the quote empty. "My thought" then does nothing and home stays.
        assertEquals("", (main.supportFragmentManager.findFragmentById(R.id.frag_container) as HomeFrag).binding!!.tvQuote.text.toString())
        byText(main, "My thought").performClick()          // no quote to write on
        assertTrue(current<Any>(main) is HomeFrag)
    }

    // ---------------------------------------------------------------- helpers

    private fun openMain(): MainActivity = open(
        MainActivity::class.java,
        mainIntent()
    ).get()

    /** The home fragment once its quote has arrived. */
    private fun home(main: MainActivity): HomeFrag {
        // The fragment is captured inside the wait so the caller gets the same instance whose
        // quote was checked.
        var home: HomeFrag? = null
        waitFor("quote") {
            home = main.supportFragmentManager.findFragmentById(R.id.frag_container) as? HomeFrag
            home?.binding?.tvQuote?.text?.isNotEmpty() == true
        }
        return home!!
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> current(main: MainActivity): T {
        // Idling first lets queued fragment transactions commit. The cast is unchecked, so a wrong
        // T fails only where the result is used.
        ShadowLooper.idleMainLooper()
        return main.supportFragmentManager.findFragmentById(R.id.frag_container) as T
    }

    /**
     * createdFromResId gives the drawable resource behind the background, which tests compare
     * against R.drawable ids.
     */
    private fun background(home: HomeFrag): Int = shadowOf(home.binding!!.mainly.background).createdFromResId

    /** Categories screen: taps the named rows (a second tap unmarks), then Save; returns once it moves on. */
    private fun pickCategories(vararg names: String): Activity {
        val screen = open(CategoriesActivity::class.java).get()
        val rv = screen.findViewById<RecyclerView>(R.id.rv_category)
        waitFor("categories") { rv.childCount > 0 }
        names.forEach { row(rv, it).performClick() }
        byText(screen, "Save").performClick()
        // peekNextStartedActivity leaves the intent queued, so callers can still take it with
        // next().
        waitFor("theme screen") { shadowOf(screen).peekNextStartedActivity() != null }
        return screen
    }

    /**
     * Logs in again with session()'s default password and returns the user data the server keeps.
     * A session started with another password would fail here.
     */
    private fun stored(email: String) =
        RetroClass().apiService.login(email, "secret1", "", 1, "check").execute().body()!!.data

    /**
     * A row counts as marked when its tv_category_item text is drawn in colorWhite.
     */
    private fun marked(rv: RecyclerView): List<String> = (0 until rv.childCount).map { rv.getChildAt(it) }
        .map { it.findViewById<TextView>(R.id.tv_category_item) }.filter { it.currentTextColor == app.getColor(R.color.colorWhite) }.map { it.text.toString() }

    /** A finger tap on a row of the list, seen by both its touch listener and the row's own click. */
    private fun tap(rv: RecyclerView, position: Int) {
        // findViewByPosition needs the row laid out, and the !! fails the test otherwise. Down and
        // up are sent at the row's centre, 50 ms apart, to the RecyclerView itself, so item touch
        // listeners see them too.
        val row = rv.layoutManager!!.findViewByPosition(position)!!
        val x = row.left + row.width / 2f
        val y = row.top + row.height / 2f
        val t = SystemClock.uptimeMillis()
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        ShadowLooper.idleMainLooper()
    }

    /** The row showing [text], scrolled to as a person would. */
    private fun row(rv: RecyclerView, text: String): View {
        // Scrolls to each position in turn and idles so the row is laid out. Returns the shown
        // TextView with that exact text, not the row container.
        for (position in 0 until rv.adapter!!.itemCount) {
            rv.scrollToPosition(position)
            ShadowLooper.idleMainLooper()
            find(rv) { it.isShown && it is TextView && it.text.toString() == text }?.let { return it }
        }
        throw AssertionError("no row shows \"$text\"")
    }

    private fun byText(activity: Activity, text: String): View = byText(activity.window.decorView, text)

    /**
     * Only a shown TextView whose text matches exactly is found. The error names the text that was
     * looked for.
     */
    private fun byText(root: View, text: String): View =
        find(root) { it.isShown && it is TextView && it.text.toString() == text } ?: throw AssertionError("no view shows \"$text\"")

}
