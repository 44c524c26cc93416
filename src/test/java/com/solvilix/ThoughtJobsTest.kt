/*
 * Covers the My Thoughts list, editing a thought, and app feedback inside MainActivity. Thoughts
 * are seeded straight through the API on the current home quote, then the list is opened from the
 * drawer. row scrolls to a position and waits until its holder is bound. The list pages: eight
 * rows come first, and reaching the end loads the rest. Other tests drive failure paths: a session
 * ended on the server, empty 204 replies under answering, and no active network through the shadow
 * ConnectivityManager.
 */
package com.solvilix

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.deliveryboy.uTilities.CommonUtilities
import com.google.gson.JsonObject
import com.solvilix.editfeedback.view.EditFeedbackFragment
import com.solvilix.feedBack.view.FeedBackFragment
import com.solvilix.main.view.MainActivity
import com.solvilix.myThoughts.view.MyThoughtsFragment
import com.solvilix.remote.RetroClass
import com.solvilix.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast

class ThoughtJobsTest : AppTest() {
    /**
     * Both are getters evaluated on every access: token reflects whatever session() stored last,
     * and api builds a new RetroClass each time.
     */
    private val token get() = CommonUtilities.getString(app, Constants.Token)
    private val api get() = RetroClass().apiService

    /** Thoughts on today's home quote, written oldest first (the list shows the newest first). */
    private fun thoughts(vararg texts: String) {
        // All seeded thoughts attach to the quote id from the home page response.
        val quoteId = api.homePage(token).execute().body()!!.data.quoteData.id
        // Posted in argument order, one request each, so the last argument is the newest and shows
        // at the top of the list.
        for (t in texts) api.createFeedback(token, JsonObject().apply {
            addProperty("feedbackText", t); addProperty("quoteId", quoteId) }).execute()
    }

    private fun main(): MainActivity = open(MainActivity::class.java, mainIntent()).get()

    private fun MainActivity.frag() = supportFragmentManager.findFragmentById(R.id.frag_container)!!

    private fun myThoughts(m: MainActivity): RecyclerView {
        m.binding!!.myThoughts.performClick()
        // The fragment counts as ready once its view exists and contains progress_loader; the list
        // itself may still be loading.
        waitFor("thoughts") { (m.frag() as? MyThoughtsFragment)?.view?.findViewById<View>(R.id.progress_loader) != null }
        return m.frag().requireView().findViewById(R.id.rv_thoughts_feedbacks)
    }

    /**
     * Scrolls first so the holder at position i can exist; findViewHolderForAdapterPosition
     * returns null for positions not bound yet.
     */
    private fun row(rv: RecyclerView, i: Int): View {
        rv.scrollToPosition(i)
        waitFor("row $i") { rv.findViewHolderForAdapterPosition(i) != null }
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    /** A new user's one thought, opened on the edit screen from the list. */
    private fun editOneThought(): MainActivity {
        session()
        thoughts("Keep going")
        val m = main()
        val rv = myThoughts(m)
        // Exactly one row must have loaded before its edit button is pressed.
        waitFor("row") { rv.adapter?.itemCount == 1 }
        row(rv, 0).findViewById<View>(R.id.btn_edit).performClick()
        waitFor("edit screen") { m.frag() is EditFeedbackFragment && m.frag().view != null }
        return m
    }


    @Test
    fun myThoughts() {
        session()
        // Nine thoughts, one more than the first page of eight, so a second page is needed.
        thoughts(*Array(9) { "Thought number ${it + 1}" })
        val m = main()
        val rv = myThoughts(m)
        waitFor("first page") { rv.adapter?.itemCount == 8 }
        assertEquals("Thought number 9", text(row(rv, 0), R.id.tv_small_comment))
        // Reaching the last row of the first page loads the next page, growing the adapter from 8
        // to 9.
        row(rv, 7)
        waitFor("second page") { rv.adapter?.itemCount == 9 }
        assertEquals("Thought number 1", text(row(rv, 8), R.id.tv_small_comment))

        row(rv, 8).findViewById<View>(R.id.btn_edit).performClick()
        waitFor("edit screen") { m.frag() is EditFeedbackFragment && m.frag().view != null }
        val edit = m.frag().requireView()
        assertFalse(text(edit, R.id.tv_quote).isBlank())
        assertEquals("Thought number 1", text(edit, R.id.et_feedback))
        // After the update the app returns to the list and reloads it, and the edited text appears
        // at the same oldest position, 8.
        edit.findViewById<TextView>(R.id.et_feedback).text = "First thought, rewritten"
        edit.findViewById<View>(R.id.btn_submit).performClick()
        waitFor("back on the list") { m.frag() is MyThoughtsFragment && m.frag().view != null }
        assertEquals("Successfully updated", toast())
        val list = m.frag().requireView().findViewById<RecyclerView>(R.id.rv_thoughts_feedbacks)
        waitFor("reloaded") { list.adapter?.itemCount == 9 }
        assertEquals("First thought, rewritten", text(row(list, 8), R.id.tv_small_comment))
    }

    @Test
    fun thoughtRowsCollapseLongTextAndExpandOnTap() {
        session()
        // Seeded oldest first, so the long thought is row 0.
        thoughts("Short one", "A thought that runs well past twenty-five letters")
        val rv = myThoughts(main())
        waitFor("rows") { rv.adapter?.itemCount == 2 }
        val long = row(rv, 0)
        // Collapsed text is the first 22 characters plus "...", 25 in all. Expanded, the first 25
        // characters stay in tv_small_comment and the rest moves to tv_comment. "Short one", at 9
        // characters, gets no expand button.
        assertEquals("A thought that runs we...", text(long, R.id.tv_small_comment))
        assertFalse(long.findViewById<View>(R.id.tv_comment).isShown)
        long.findViewById<View>(R.id.btn_expend).performClick()
        waitFor { row(rv, 0).findViewById<View>(R.id.tv_comment).isShown }
        assertEquals("A thought that runs well ", text(row(rv, 0), R.id.tv_small_comment))
        assertEquals("past twenty-five letters", text(row(rv, 0), R.id.tv_comment))
        row(rv, 0).findViewById<View>(R.id.btn_expend).performClick()
        waitFor { !row(rv, 0).findViewById<View>(R.id.tv_comment).isShown }
        assertEquals("A thought that runs we...", text(row(rv, 0), R.id.tv_small_comment))
        val short = row(rv, 1)
        assertEquals("Short one", text(short, R.id.tv_small_comment))
        assertFalse(short.findViewById<View>(R.id.btn_expend).isShown)
    }

    @Test
    fun editThoughtRefusesEmptyTextAndShowsServerRefusal() {
        val m = editOneThought()
        val edit = m.frag().requireView()
        // Whitespace-only text counts as empty and is refused with a toast.
        edit.findViewById<TextView>(R.id.et_feedback).text = "   "
        edit.findViewById<View>(R.id.btn_submit).performClick()
        assertEquals("Feedback can't be empty!!", toast())
        m.loadFragment(FeedBackFragment())           // another screen, then back: the edit view is made anew
        waitFor { m.frag() is FeedBackFragment }
        m.supportFragmentManager.popBackStackImmediate()
        val again = m.frag().requireView()
        api.logout(token, "", 2).execute()          // the session ends elsewhere
        again.findViewById<TextView>(R.id.et_feedback).text = "Keep going, always"
        // Toasts are reset so the count below covers only this submit: exactly one toast, the
        // server's refusal, with the edit screen still shown.
        ShadowToast.reset()
        again.findViewById<View>(R.id.btn_submit).performClick()
        waitFor("refusal") { toast() == "Unauthorized" }
        assertEquals(1, ShadowToast.shownToastCount())
        assertTrue(m.frag() is EditFeedbackFragment)
    }

    @Test
    fun emptyRepliesShowAsErrors() {
        val m = editOneThought()
        // Under answering(204, ""), the edit shows "No Content" as an error and stays on its
        // screen. The feedback screen keeps its typed text instead of clearing it as on success.
        answering(204, "") {
            val edit = m.frag().requireView()
            edit.findViewById<TextView>(R.id.et_feedback).text = "Keep going, always"
            edit.findViewById<View>(R.id.btn_submit).performClick()
            waitFor("edit answer") { toast() == "No Content" }
            assertTrue(m.frag() is EditFeedbackFragment)

            m.binding!!.feedback.performClick()
            waitFor("feedback screen") { (m.frag() as? FeedBackFragment)?.view != null }
            val screen = m.frag().requireView()
            screen.findViewById<TextView>(R.id.et_feedback).text = "Lovely app"
            tap(screen, "Submit")
            waitFor("feedback answer") { !ShadowDialog.getLatestDialog().isShowing }
            assertEquals("Lovely app", screen.findViewById<TextView>(R.id.et_feedback).text.toString())
        }
    }

    @Test
    fun thoughtsOfflineKeepPagingAndRowsInStep() {
        session()
        thoughts(*Array(9) { "Thought number ${it + 1}" })
        // The controller is kept so the activity can be paused and resumed later.
        val mc = open(MainActivity::class.java, mainIntent())
        val rv = myThoughts(mc.get())
        waitFor("first page") { rv.adapter?.itemCount == 8 }
        val net = app.getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true)
        // A null active network means offline.
        shadowOf(net).setActiveNetworkInfo(null)
        row(rv, 7)                                  // the end, offline: nothing is sent
        shadowOf(net).setActiveNetworkInfo(online)
        // Back online, scrolling away and back to the end loads the missing page.
        row(rv, 0)
        row(rv, 7)
        waitFor("second page") { rv.adapter?.itemCount == 9 }

        shadowOf(net).setActiveNetworkInfo(null)
        mc.pause().resume()                         // no reload follows
        // Scrolls up 5000 pixels and lets the looper settle before counting the children that are
        // laid out.
        rv.scrollBy(0, -5000)
        ShadowLooper.idleMainLooper()
        assertEquals(0, rv.childCount)              // the emptied list shows no stale rows
        shadowOf(net).setActiveNetworkInfo(online)
    }

    @Test
    fun myThoughtsEmptyShowsPlaceholderAndRefusalShowsMessage() {
        session()
        val m = main()
        val rv = myThoughts(m)
        // With no thoughts, the tv_no_data placeholder shows and the list is hidden.
        waitFor("placeholder") { m.frag().requireView().findViewById<View>(R.id.tv_no_data).isShown }
        assertFalse(rv.isShown)
        // After the session ends on the server, reopening the list shows the server's Unauthorized
        // message.
        api.logout(token, "", 2).execute()
        myThoughts(m)
        waitFor("refusal") { toast() == "Unauthorized" }
    }

    @Test
    fun appFeedback() {
        session()
        val m = main()
        m.binding!!.feedback.performClick()
        waitFor("feedback screen") { (m.frag() as? FeedBackFragment)?.view != null }
        val screen = m.frag().requireView()
        screen.findViewById<TextView>(R.id.et_feedback).text = "Lovely app"
        tap(screen, "Submit")
        waitFor("answer") { toast() == "Thank you for your feedback" }
        // A successful submit clears the input field, unlike the 204 case in
        // emptyRepliesShowAsErrors.
        assertEquals("", screen.findViewById<TextView>(R.id.et_feedback).text.toString())
    }

    @Test
    fun appFeedbackRefusesEmptyText() {
        session()
        val m = main()
        m.binding!!.feedback.performClick()
        waitFor("feedback screen") { (m.frag() as? FeedBackFragment)?.view != null }
        // Submitting with nothing typed is refused with a toast, which is read right after the
        // click with no wait.
        tap(m.frag().requireView(), "Submit")
        assertEquals("Please Write Something", toast())
    }
}
