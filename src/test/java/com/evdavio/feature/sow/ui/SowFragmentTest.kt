/*
 * Checks that SowFragment validates each step of its form before anything reaches AppServer. The
 * served form has two main questions, a yes/no question that leads to extra incomes, and extra
 * income items limited in count, length and amount. The test drives the Compose screen through
 * semantics actions on nodes found by text or test tag, and reads back the error texts. Only once
 * every check passes does a single submission reach the server, holding the main answers and one
 * extra income, and the activity finishes.
 */
package com.evdavio.feature.sow.ui

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import app.init.AppContext
import appserver.AppServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.nodes
import testsupport.root

/**
 * A plain AppContext used as the Application for these form tests and for SowBackTest.
 */
class SowTestApp : AppContext()

@RunWith(RobolectricTestRunner::class)
@Config(application = SowTestApp::class)
class SowFragmentTest {

    private val server = AppServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun eachStepIsCheckedBeforeTheAnswersGoToTheServer() {
        // Both main answers must have 3 to 40 characters.
        val rule = mapOf("minLength" to 3, "maxLength" to 40)
        // Each error key maps to a distinct text, so the test can tell which check fired.
        server.sowForm = mapOf(
            "translations" to mapOf("pageTitle" to "Source of wealth", "mainPageTitle" to "About you", "submit" to "Send",
                "main" to "Main", "additional" to "Extra", "questionMoreIncome" to "More income?", "yes" to "Yes", "no" to "No",
                "yesNo" to "Choose yes or no", "emptyFieldError" to "Required", "minLengthError" to "Too short",
                "numberFormatError" to "Digits only", "maxAmountError" to "Too much", "additionalPageTitle" to "Extra incomes",
                "sourceOfIncome" to "Income", "source" to "Source", "amount" to "Amount", "averageSpent" to "Period", "addMore" to "Add"),
            "questionnaire" to mapOf("alreadyFilled" to false, "showExtraIncomes" to true),
            "main" to mapOf("items" to listOf(
                mapOf("key" to "occupation", "title" to "Occupation", "validation" to rule),
                mapOf("key" to "salary", "title" to "Salary", "validation" to rule))),
            "additional" to mapOf("maxCount" to 2, "item" to mapOf(
                "periods" to listOf(mapOf("key" to "M", "title" to "Monthly"), mapOf("key" to "Y", "title" to "Yearly")),
                "validation" to mapOf("minLength" to 2, "maxLength" to 20, "maxAmount" to 5000))),
        )
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, SowFragment()).commitNow()
        val all = { nodes(root(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode) }
        val texts = { all().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text } }
        fun awaitThat(done: () -> Boolean) {
            repeat(250) {
                shadowOf(Looper.getMainLooper()).idle()
                if (done()) return
                Thread.sleep(20)
            }
            throw AssertionError("not reached: ${texts()}")
        }
        fun await(text: String) = awaitThat { text in texts() }
        // Counts the extra income rows by their Source test tag.
        val sources = { all().count { it.config.getOrNull(SemanticsProperties.TestTag) == "Source" } }
        // Matches a node either by one of its texts or by its test tag, so buttons without text
        // can still be found.
        fun node(text: String): SemanticsNode = all().first { text in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } ||
            it.config.getOrNull(SemanticsProperties.TestTag) == text }
        fun click(text: String) = node(text).config[SemanticsActions.OnClick].action!!.invoke()
        fun type(label: String, value: String) = all().first { it.config.getOrNull(SemanticsProperties.TestTag) == label }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        val submit = activity.getString(com.evdavio.bettingapp.R.string.bv_submit)

        await("About you")
        // The main step is checked as a whole: an empty answer, a short one, and the unanswered yes/no question.
        type("Salary", "ab")
        click(submit)
        await("Choose yes or no")
        assertTrue(texts().toString(), "Required" in texts() && "Too short" in texts())

        type("Occupation", "Teacher")
        // 30000 has 5 characters, within the 3 to 40 rule for the main step.
        type("Salary", "30000")
        click("Yes")
        click(submit)
        await("Extra incomes")

        // Two extra incomes at most; a source within its length, an amount digits within the maximum.
        click("SowScreenTestTags Add Additional Button")
        // Adding a row reaches the limit of 2, and removing one goes back to a single row.
        awaitThat { sources() == 2 }
        click("SowScreenTestTags Remove Additional Button")
        awaitThat { sources() == 1 }
        // R has 1 character, below the source minimum of 2, and 12x is not all digits, so both
        // errors should appear after one submit.
        type("Source", "R")
        type("Amount", "12x")
        click(submit)
        await("Digits only")
        assertTrue(texts().toString(), "Too short" in texts())
        type("Source", "Rent")
        // 9000 is all digits but above the maxAmount of 5000.
        type("Amount", "9000")
        click(submit)
        await("Too much")
        // None of the rejected submits has sent answers to the server.
        assertTrue(server.sowAnswers.isEmpty())

        // 1200 is within 5000, so this submit passes every check.
        type("Amount", "1200")
        click(submit)
        // Taken: the answers are the server's, and the screen goes back (here, the activity ends).
        awaitThat { activity.isFinishing }
        // Exactly one submission arrived, and its main part maps each question key to its answer.
        assertEquals(mapOf("occupation" to "Teacher", "salary" to "30000"), server.sowAnswers.single()["main"])
        val extra = (server.sowAnswers.single()["additional"] as List<*>).single() as Map<*, *>
        // The amount is read as any Number and compared as a Double, so it matches whether it
        // arrived as an integer or a decimal. The period is sent as its key M, not its title.
        assertEquals(listOf("Rent", 1200.0, "M"), listOf(extra["value"], (extra["amount"] as Number).toDouble(), extra["period"]))
    }
}
