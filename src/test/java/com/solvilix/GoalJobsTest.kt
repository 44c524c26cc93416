/*
 * Drives the goal screens end to end against the stub server from AppTest. Each test signs up a
 * fresh session, seeds goals directly through the API, then opens MainActivity and works the goal
 * list, the result screen, the extension screen and history by tapping visible text. goalsShown
 * switches MainActivity to the goal fragment and returns its list. enterResult expands the first
 * row and taps "Enter result". goalTitle opens GoalTitleActivity with the intent that produced.
 * Replies arrive on Retrofit's threads, so checks made after a tap go through waitFor. Refusal
 * tests end the session through the API's logout, so the app's next request fails with its generic
 * toast.
 */
package com.solvilix

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.deliveryboy.uTilities.CommonUtilities
import com.solvilix.addnewgoal.view.AddNewGoalActivity
import com.solvilix.goalTitle.view.GoalTitleActivity
import com.solvilix.goals.view.GoalFrag
import com.solvilix.history.view.HistoryFrag
import com.solvilix.main.view.MainActivity
import com.solvilix.needExtension.view.NeedExtensionActivity
import com.solvilix.remote.RetroClass
import com.solvilix.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class GoalJobsTest : AppTest() {
    /**
     * The token is read from stored prefs on every access, so it always reflects the session()
     * call that ran earliest in the current test.
     */
    private val token get() = CommonUtilities.getString(app, Constants.Token)

    /**
     * The date goes to the API as year-month-day, and the screens show it differently:
     * "2031-03-05" appears as "05" "Mar" in a row and as "05/03/2031" in intents. Returns the new
     * goal's id. The !! fails the test if the reply has no body.
     */
    private fun addGoal(name: String, date: String = "2031-03-05") =
        RetroClass().apiService.addgoal(token, name, "$name text", date).execute().body()!!.data.id

    /**
     * Returns the controller rather than the activity so tests can pause().resume() it, which
     * makes the current fragment load its list again.
     */
    private fun main(): ActivityController<MainActivity> =
        open(MainActivity::class.java, mainIntent())


    /**
     * The tab click only queues the fragment change. Waiting for a GoalFrag with a binding ensures
     * rvGoals exists before it is returned.
     */
    private fun goalsShown(m: MainActivity): RecyclerView {
        m.binding!!.goal.performClick()
        waitFor("goal list") { (m.supportFragmentManager.findFragmentById(R.id.frag_container) as? GoalFrag)?.binding != null }
        return (m.supportFragmentManager.findFragmentById(R.id.frag_container) as GoalFrag).binding!!.rvGoals
    }

    private fun historyShown(m: MainActivity): RecyclerView {
        m.binding!!.history.performClick()
        // Here the wait goes further than for goals and requires rvHistory to be shown, not merely
        // bound.
        waitFor("history") { (m.supportFragmentManager.findFragmentById(R.id.frag_container) as? HistoryFrag)?.binding?.rvHistory?.isShown == true }
        return (m.supportFragmentManager.findFragmentById(R.id.frag_container) as HistoryFrag).binding!!.rvHistory
    }

    /** Taps the first row, then its "Enter result" button; returns the intent that starts. */
    private fun enterResult(rv: RecyclerView, m: MainActivity): Intent {
        // A row's texts come in the order day, month, name, description, so index 2 is the goal
        // name. Tapping it expands the row until "Enter result" appears.
        waitFor("row") { rv.childCount > 0 }
        tap(rv.getChildAt(0), texts(rv.getChildAt(0))[2])
        waitFor { texts(rv.getChildAt(0)).contains("Enter result") }
        tap(rv.getChildAt(0), "Enter result")
        // next() removes the started intent from the queue, so a second call returns null.
        return next(m)!!
    }

    /**
     * The result screen is always opened for the first row of the goal list.
     */
    private fun goalTitle(m: MainActivity) = open(GoalTitleActivity::class.java, enterResult(goalsShown(m), m)).get()

    /** Picks a date in the open date picker; returns the date it opened on (month from 0). */
    private fun pickDate(y: Int, month0: Int, d: Int): List<Int> {
        // The cast fails the test if the latest dialog is not a date picker.
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        assertTrue(dialog.isShowing)
        // The date is read before updateDate so the caller sees the date the picker opened on.
        // Months count from 0, so March is 2.
        val shownOn = dialog.datePicker.run { listOf(year, month, dayOfMonth) }
        dialog.datePicker.updateDate(y, month0, d)
        // The positive button delivers the new date to the screen's listener. The wait that
        // follows lasts until the dialog has dismissed.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { !dialog.isShowing }
        return shownOn
    }

    @Test
    fun goals() {
        session()
        addGoal("Run a marathon")
        val m = main().get()
        val rv = goalsShown(m)
        waitFor("row") { rv.childCount == 1 }
        val row = rv.getChildAt(0)
        assertEquals(listOf("05", "Mar", "Run a marathon", "Run a marathon text"), texts(row))
        val intent = enterResult(rv, m)
        assertEquals(GoalTitleActivity::class.java.name, intent.component!!.className)
        // goal_date is passed as day/month/year even though the goal was created with
        // "2031-03-05".
        assertEquals("05/03/2031", intent.getStringExtra("goal_date"))
    }

    @Test
    fun goalsRefusedRefreshLeavesNoStaleRows() {
        session()
        addGoal("Swim")
        val mc = main()
        val rv = goalsShown(mc.get())
        waitFor("row") { rv.childCount == 1 }
        // The app still holds the token, but the server no longer accepts it. The pause/resume
        // reload is therefore refused.
        RetroClass().apiService.logout(token, "", 2).execute()          // the session ended elsewhere
        mc.pause().resume()
        waitFor("refusal") { toast() == "Something went wrong" }
        // After the refusal the list must empty rather than keep showing the row loaded before
        // logout.
        waitFor("rows follow the list") { rv.childCount == 0 }
    }

    @Test
    fun goalsEmptyShowsPlaceholder() {
        session()
        val m = main().get()
        val rv = goalsShown(m)
        val frag = m.supportFragmentManager.findFragmentById(R.id.frag_container) as GoalFrag
        // With no goals, the placeholder linDefaulttView is shown in place of the list.
        waitFor("placeholder") { frag.binding!!.linDefaulttView.isShown }
        assertFalse(rv.isShown)
    }

    @Test
    fun addGoal() {
        session()
        val mc = main()
        goalsShown(mc.get())
        tap(mc.get().window.decorView, "Add goal")
        val add = open(AddNewGoalActivity::class.java, next(mc.get())).get()
        add.findViewById<TextView>(R.id.et_goal_name).text = "Learn Welsh"
        add.findViewById<TextView>(R.id.et_goal_description).text = "Ten words a day"
        add.findViewById<View>(R.id.et_completion_date).performClick()
        // Month 3 counted from 0 is April, so the field reads "10/04/2032".
        pickDate(2032, 3, 10)
        assertEquals("10/04/2032", add.findViewById<TextView>(R.id.et_completion_date).text.toString())
        tap(add.window.decorView, "Submit")
        waitFor("back to goals") { add.isFinishing }
        // AddNewGoalActivity has finished, and the resume reloads the goal list that is still in
        // frag_container.
        mc.pause().resume()
        val rv = (mc.get().supportFragmentManager.findFragmentById(R.id.frag_container) as GoalFrag).binding!!.rvGoals
        waitFor("new row") { rv.childCount == 1 }
        assertEquals(listOf("10", "Apr", "Learn Welsh", "Ten words a day"), texts(rv.getChildAt(0)))
    }

    @Test
    fun addGoalChecksEachEmptyField() {
        session()
        val add = open(AddNewGoalActivity::class.java).get()
        // Submit checks name, description and date in that order and toasts only the first empty
        // one. Filling each field in turn moves the message to the next field.
        tap(add.window.decorView, "Submit")
        assertEquals("Enter the Goal Name", toast())
        add.findViewById<TextView>(R.id.et_goal_name).text = "Learn Welsh"
        tap(add.window.decorView, "Submit")
        assertEquals("Enter the Goal Description", toast())
        add.findViewById<TextView>(R.id.et_goal_description).text = "Ten words a day"
        tap(add.window.decorView, "Submit")
        assertEquals("Enter the Completion Date", toast())
        assertFalse(add.isFinishing)
    }

    @Test
    fun goalResult() {
        session()
        // "Quit sugar" has the earlier date, and the test expects it in the first row, where
        // enterResult picks it.
        addGoal("Quit sugar", "2031-01-02")
        addGoal("Run a marathon")
        val mc = main()
        val title = goalTitle(mc.get())
        assertEquals("Quit sugar", title.findViewById<TextView>(R.id.tv_goalTitle).text.toString())
        assertEquals("January 2, 2031", title.findViewById<TextView>(R.id.tv_date).text.toString())
        tap(title.window.decorView, "Quit")
        waitFor("closed") { title.isFinishing }
        mc.pause().resume()
        val rv = (mc.get().supportFragmentManager.findFragmentById(R.id.frag_container) as GoalFrag).binding!!.rvGoals
        // After "Quit", only the marathon should remain. The row count and its name are checked
        // together so a stale list cannot pass.
        waitFor("list without it") { rv.childCount == 1 && texts(rv.getChildAt(0))[2] == "Run a marathon" }
        val title2 = open(GoalTitleActivity::class.java, enterResult(rv, mc.get())).get()
        tap(title2.window.decorView, "Achieved")
        waitFor("closed") { title2.isFinishing }
        mc.pause().resume()
        val frag = mc.get().supportFragmentManager.findFragmentById(R.id.frag_container) as GoalFrag
        waitFor("empty") { frag.binding!!.linDefaulttView.isShown }
        val hist = historyShown(mc.get())
        waitFor("history rows") { hist.childCount == 2 }
        // Each history row ends with its outcome. The achieved marathon is expected in row 0 and
        // the quit goal in row 1.
        assertEquals(listOf("05", "Mar", "Run a marathon", "Run a marathon text", "Achieved"), texts(hist.getChildAt(0)))
        assertEquals("Quit", texts(hist.getChildAt(1)).last())
    }

    @Test
    fun goalScreensShowServerRefusal() {
        session()
        addGoal("Run a marathon")
        val m = main().get()
        val title = goalTitle(m)
        RetroClass().apiService.logout(token, "", 2).execute()      // the session ends elsewhere
        // This compares the toast count before and after, because an earlier refusal may already
        // have left the same text as the latest toast. Waiting on the text alone would then pass
        // at once.
        fun refused(action: () -> Unit) {
            val before = ShadowToast.shownToastCount()
            action()
            waitFor("refusal") { ShadowToast.shownToastCount() > before }
            assertEquals("Something went wrong", toast())
        }
        refused { tap(title.window.decorView, "Achieved") }
        // A refused result leaves the result screen open.
        assertFalse(title.isFinishing)
        tap(title.window.decorView, "Need extension")
        val ext = open(NeedExtensionActivity::class.java, next(title)).get()
        refused { tap(ext.window.decorView, "Submit") }
        // A refused extension starts no screen.
        assertEquals(null, next(ext))
        // Switching tabs also triggers a request that the server refuses.
        refused { m.binding!!.goal.performClick() }
        refused { m.binding!!.history.performClick() }
    }

    @Test
    fun needExtension() {
        session()
        addGoal("Run a marathon")
        val m = main().get()
        val title = goalTitle(m)
        tap(title.window.decorView, "Need extension")
        val ext = open(NeedExtensionActivity::class.java, next(title)).get()
        assertEquals("Run a marathon", ext.findViewById<TextView>(R.id.et_goal_name).text.toString())
        assertEquals("05/03/2031", ext.findViewById<TextView>(R.id.et_completion_date).text.toString())
        ext.findViewById<TextView>(R.id.et_goal_name).text = "Run a half marathon"
        ext.findViewById<View>(R.id.et_completion_date).performClick()
        // The picker opens on the goal's own date, 05/03/2031, read back as [2031, 2, 5] with
        // months from 0.
        assertEquals(listOf(2031, 2, 5), pickDate(2032, 3, 10))
        tap(ext.window.decorView, "Submit")
        waitFor("main") { ext.isFinishing }
        val intent = next(ext)!!
        // The extension sends needExtension=1 back to MainActivity. Opened with that intent,
        // MainActivity shows GoalFrag without a tab click.
        assertEquals(1, intent.getIntExtra("needExtension", -1))
        val m2 = open(MainActivity::class.java, intent).get()
        waitFor("goals") { (m2.supportFragmentManager.findFragmentById(R.id.frag_container) as? GoalFrag)?.binding?.rvGoals?.childCount == 1 }
        val rv = (m2.supportFragmentManager.findFragmentById(R.id.frag_container) as GoalFrag).binding!!.rvGoals
        // The name and date take the edited values while the description keeps the original text.
        assertEquals(listOf("10", "Apr", "Run a half marathon", "Run a marathon text"), texts(rv.getChildAt(0)))
    }

    @Test
    fun needExtensionChecksEachEmptyField() {
        session()
        val intent = Intent(app, NeedExtensionActivity::class.java).putExtra("goal_name", "G")
            .putExtra("goal_description", "D").putExtra("goal_date", "05/03/2031")
        val ext = open(NeedExtensionActivity::class.java, intent).get()
        // Each triple holds a field id, the toast expected while that field is the first empty
        // one, and the value to put back.
        val fields = listOf(Triple(R.id.et_goal_name, "Enter Goal Name", "G"),
            Triple(R.id.et_goal_description, "Enter Goal Description", "D"), Triple(R.id.et_completion_date, "Enter Completed Date", "05/03/2031"))
        // All three fields are cleared first. The loop then submits, expects the toast for the
        // first empty field, and refills that field, so the next submit reaches the next field.
        for ((id, _, _) in fields) ext.findViewById<TextView>(id).text = ""
        for ((id, message, value) in fields) {
            tap(ext.window.decorView, "Submit")
            assertEquals(message, toast())
            ext.findViewById<TextView>(id).text = value
        }
        // The loop never submits after the last refill, so no screen should have started.
        assertEquals(null, next(ext))
    }

    @Test
    fun history() {
        session()
        val api = RetroClass().apiService
        // The test expects status 1 to show as "Achieved" and status 2 as "Quit" in history.
        for ((name, status) in listOf("Read 20 books" to 1, "Learn piano" to 2)) {
            val body = com.google.gson.JsonObject().apply { addProperty("status", status) }
            api.updateGoal(addGoal(name, "2030-12-31"), token, body).execute()
        }
        // The open goal must stay out of history, so exactly two rows are expected.
        addGoal("Still open")
        val hist = historyShown(main().get())
        waitFor("rows") { hist.childCount == 2 }
        // Both goals share a date, and the test expects "Learn piano" first.
        assertEquals(listOf("31", "Dec", "Learn piano", "Learn piano text", "Quit"), texts(hist.getChildAt(0)))
        assertEquals(listOf("31", "Dec", "Read 20 books", "Read 20 books text", "Achieved"), texts(hist.getChildAt(1)))
    }
}
