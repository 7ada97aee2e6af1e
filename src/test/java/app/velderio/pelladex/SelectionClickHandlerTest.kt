/*
 * Tests how PellaDexPresenter tracks picked options as rows are tapped, inserted, rebuilt from an
 * edited bet's legs and redrawn. Every test starts from presenterWithLeg, which wires a recording
 * view into a presenter and seeds its rows through buildRows. Each test then drives one
 * collaborator: a row item's onClick, RowInsertAction, LegUpdateTask or MultiActionHandler. It
 * checks the state the presenter keeps in selectedIds, legSelections, rows, price and odds, and
 * the lists the view was last asked to show.
 */
package app.velderio.pelladex

import app.pelladex.ui.PellaDexView
import com.evdavio.apiclient.data.services.pelladex.PellaDexService
import com.evdavio.feature.sow.ui.QuestionDetails
import com.evdavio.feature.sow.ui.SowBody
import com.evdavio.feature.sow.ui.SowPageUiState
import com.evdavio.core.accountmanager.AccountManagerProxy

import com.evdavio.feature.velderio.domain.models.pelladex.PellaDexDomainDataModel
import com.evdavio.feature.velderio.domain.models.pelladex.PellaDexDomainEditLegModel
import com.evdavio.feature.velderio.domain.models.pelladex.PellaDexDomainMarketModel
import com.evdavio.feature.velderio.domain.models.pelladex.SelectionDomainModel
import com.evdavio.feature.velderio.ui.presenters.pelladex.PellaDexPresenter
import org.junit.Assert.assertEquals
import org.junit.Test
import outcome.CreateOutcome
import retrofit2.Retrofit
import rows.BaseRow
import rows.BetBuilderRow

class SelectionClickHandlerTest {

    /**
     * Each option's id is used both as its selection id and in its label, so assertions can name
     * rows by the number passed in.
     */
    private fun option(id: Long) = SelectionDomainModel("Option $id", emptyList(), id, emptyList(), false)

    /**
     * Each list the presenter passes to showItems is appended here, so a test can compare the most
     * recent redraw with the presenter's rows.
     */
    private val shown = mutableListOf<List<BaseRow>>()
    /**
     * Only showItems records anything. The other view calls do nothing, and getSelectionList hands
     * back a new empty list on each call.
     */
    private val view = object : PellaDexView {
        override fun showItems(items: List<BaseRow>) { shown += items }
        override fun addSelection(builderRow: BetBuilderRow) = Unit
        override fun replaceSelection(index: Int, selectionRow: BetBuilderRow) = Unit
        override fun getSelectionList() = ArrayList<BetBuilderRow>()
        override fun clearSelections() = Unit
        override fun showSelections(selections: List<BetBuilderRow>) = Unit
        override fun removeSelection(position: Int) = Unit
        override fun showLegs(minLegs: Int, maxLegs: Int, legs: List<*>) = Unit
    }

    /**
     * Retrofit points at a loopback base URL. Creating the service only builds a proxy, so no
     * request is made unless a service method is called.
     */
    private fun presenterWithLeg(vararg ids: Long) = PellaDexPresenter(AccountManagerProxy(), CreateOutcome(Retrofit.Builder().baseUrl("http://127.0.0.1/").build().create(PellaDexService::class.java)), "event-1", "bet-1").apply {
        // The view is assigned before the rows are seeded, so the recording stub is already in
        // place when setRows runs.
        view = this@SelectionClickHandlerTest.view
        setRows(buildRows(null, null, "Scorer", ids.map(::option), 0, 0, null, true, emptyList()))
    }

    @Test
    fun aTappedOptionIsPickedHeldByItsLegAndShownPicked() {
        // Two options give two rows; rows[1] carries option 11.
        val presenter = presenterWithLeg(10, 11)

        // The row's click listener is handed its own item, as a tap from the list would pass it.
        presenter.rows[1].item.onClick(presenter.rows[1].item)

        // After one tap the set holds only 11, and leg 0 holds option 11 as its pick.
        assertEquals(setOf(11L), presenter.selectedIds)
        assertEquals(11L, presenter.legSelections.getValue(0).id)
        // Only the tapped option is marked; the row built as selected was never picked.
        assertEquals(listOf(false, true), presenter.rows.map { it.item.isSelected })
        // The last redraw equals the presenter's current rows, so the tap's new marking reached
        // the view.
        assertEquals(presenter.rows, shown.last())

        // A second tap unpicks it.
        presenter.rows[1].item.onClick(presenter.rows[1].item)
        // Tapping the same option again removes it, leaving the set empty.
        assertEquals(emptySet<Long>(), presenter.selectedIds)
    }

    @Test
    fun insertedOptionsReplaceTheLegsRowsAfterTheInsertPosition() {
        // The leg starts with options 1 to 4.
        val presenter = presenterWithLeg(1, 2, 3, 4)

        // Insert position 1 keeps rows 0 and 1 (options 1 and 2) and replaces the rows after it (3
        // and 4) with 7 and 8. That gives 1, 2, 7, 8.
        RowInsertAction(presenter, null, null, "Scorer", 0, null, true, emptyList()).invoke(1, listOf(option(7), option(8)), 0)

        assertEquals(listOf(1L, 2L, 7L, 8L), presenter.rows.map { it.item.selection.id })
        // Of the inserted rows, the first comes out marked and the second does not.
        assertEquals(listOf(true, false), presenter.rows.drop(2).map { it.item.isSelected })
    }

    @Test
    fun anEditedBetsLegsAreAddedInTurnAndItsPriceAppliedWithTheLastOne() {
        // Rows are emptied, so only the legs added below make up the list.
        val presenter = presenterWithLeg().apply { setRows(emptyList()) }
        // The scorer leg has id 6, and its second option (id 2) is flagged as the default.
        val scorer = PellaDexDomainEditLegModel(6, listOf(option(1), option(2).copy(default = true)))
        val unknown = PellaDexDomainEditLegModel(5, listOf(option(3)))
        // Market 5 has one son market, 6 "Scorer". Leg 6 is therefore named after the son, while
        // leg 5 finds no name.
        val markets = listOf(PellaDexDomainMarketModel(5, "Goals", listOf(PellaDexDomainMarketModel(6, "Scorer"))))
        // The data's price "5/2" is what the last leg update should apply.
        val data = PellaDexDomainDataModel("bet-1", emptyList(), 1, "Reds v Blues", emptyList(), markets, listOf(scorer, unknown), "5/2")

        // After leg index 0 of two, the price is still empty. It is set only when the update for
        // the last leg runs.
        LegUpdateTask(presenter, null, scorer, data, 0).run()
        assertEquals("", presenter.price)
        LegUpdateTask(presenter, null, unknown, data, 1).run()

        // Both legs are registered, in the order they were added.
        assertEquals(listOf(0, 1), presenter.legs())
        // The son market names its leg; a market with sons is not matched by its own id.
        assertEquals(listOf("Scorer", "Scorer", ""), presenter.rows.map { it.item.label })
        // The default options are picks: a redraw keeps them marked.
        presenter.refresh(null)
        // Of the three rows (options 1, 2 and 3), only the default option 2 stays marked after
        // refresh.
        assertEquals(listOf(false, true, false), presenter.rows.map { it.item.isSelected })
        // The odds request carries just the picked id 2.
        assertEquals(listOf(2L), presenter.buildOddRequest())
        assertEquals("5/2", presenter.price)
        // The applied price is stored against index 0.
        assertEquals(mapOf(0 to "5/2"), presenter.odds)
    }

    @Test
    fun theMultiActionHandlerRedrawsThePicksOrPicksASourceOfWealthCategory() {
        val presenter = presenterWithLeg(1, 2)
        // Option 1 is picked first, so the redraw below has a pick to show.
        presenter.toggleSelection(option(1))

        // Code 0 treats the target as the presenter and redraws it. The payload map and the Unit
        // argument play no part in the expected result.
        MultiActionHandler(0, presenter, emptyMap<Int?, Any>()).invoke(Unit)
        assertEquals(listOf(true, false), presenter.rows.map { it.item.isSelected })

        // Code 1 treats the target as a category and applies it to a form.
        val category = QuestionDetails(title = "Employment")
        val form = SowBody.SowContent(updatingSFS = true, displayHomePopup = true, helpMode = "income")
        // The expected value sets only kind and selectedCategory. The form's updatingSFS,
        // displayHomePopup and helpMode are not carried into the result.
        assertEquals(SowBody.SowContent(kind = SowPageUiState.ADDITIONAL, selectedCategory = category),
            MultiActionHandler(1, category, SowPageUiState.ADDITIONAL).invoke(form))
    }
}
