/*
 * Binds an eight-toggle filter row from a PellaDexRowItem: each toggle's checked state is its
 * selected flag, and it stays enabled while selected or available. Only the course, distance and
 * horses toggles have titles, and each is styled from its toggle's state after that state is set.
 * Click listeners are recreated on every bind, and each is handed this holder and the binding.
 */
package app.ui.adapters

import android.view.View
import app.velderio.rows.ClickActionListener
import app.ui.actions.ActionClickListener2
import app.ui.actions.DispatchingClickListener
import app.ui.listeners3.PayloadClickListener
import calrinex.PellaDexRowItem
import com.evdavio.core.bus.Bus
import databinding.BetBuilderToggleRow
import rows.BaseRow
import viewholders.BaseViewHolder

/**
 * Binds a PellaDexRowItem into eight toggles and gives each its own click listener. The first
 * listener argument picks a branch inside that listener class.
 */
class CalrinexWonTodayHolder(view: View, @JvmField val bus: Bus) : BaseViewHolder(view) {

    /**
     * Bound once per holder from the row's view, then reused by every bind and handed to each
     * listener.
     */
    val binding: BetBuilderToggleRow = bindBinding(view)

    override fun onBindView(baseRow: BaseRow) {
        val pellaDexToggleRow = baseRow as PellaDexRowItem
        binding.calrinexWonTodayFirst.run {
            isChecked = pellaDexToggleRow.firstSelected
            // Enabled when selected or available, so a selected toggle is never disabled and can
            // always be cleared. If both selected and available are false, the toggle is disabled.
            isEnabled = pellaDexToggleRow.firstSelected || pellaDexToggleRow.firstAvailable
        }
        binding.calrinexWonTodaySecond.run {
            isChecked = pellaDexToggleRow.secondSelected
            isEnabled = pellaDexToggleRow.secondSelected || pellaDexToggleRow.secondAvailable
        }
        binding.calrinexWonTodayThird.run {
            isChecked = pellaDexToggleRow.thirdSelected
            isEnabled = pellaDexToggleRow.thirdSelected || pellaDexToggleRow.thirdAvailable
        }
        binding.calrinexWonTodayFourth.run {
            isChecked = pellaDexToggleRow.fourthSelected
            isEnabled = pellaDexToggleRow.fourthSelected || pellaDexToggleRow.fourthAvailable
        }
        binding.calrinexWonTodayFifth.run {
            isChecked = pellaDexToggleRow.fifthSelected
            isEnabled = pellaDexToggleRow.fifthSelected || pellaDexToggleRow.fifthAvailable
        }
        binding.calrinexWonTodayCourse.run {
            isChecked = pellaDexToggleRow.courseSelected
            isEnabled = pellaDexToggleRow.courseSelected || pellaDexToggleRow.courseAvailable
        }
        // Styling runs after the course toggle's checked and enabled state is set, because the
        // title style is taken from that toggle.
        binding.calrinexWonTodayCourseTitle.run {
            // The qualified this refers to the holder's binding, not to anything the title view's
            // run receiver could resolve.
            ToggleTitleStyler.applyToggleStyle(this@CalrinexWonTodayHolder.binding.calrinexWonTodayCourse, this)
        }
        binding.calrinexWonTodayDistance.run {
            isChecked = pellaDexToggleRow.distanceSelected
            isEnabled = pellaDexToggleRow.distanceSelected || pellaDexToggleRow.distanceAvailable
        }
        binding.calrinexWonTodayDistanceTitle.run {
            ToggleTitleStyler.applyToggleStyle(this@CalrinexWonTodayHolder.binding.calrinexWonTodayDistance, this)
        }
        binding.calrinexImprovingHorses.run {
            isChecked = pellaDexToggleRow.horsesSelected
            isEnabled = pellaDexToggleRow.horsesSelected || pellaDexToggleRow.horsesAvailable
        }
        binding.calrinexImprovingHorsesTitle.run {
            ToggleTitleStyler.applyToggleStyle(this@CalrinexWonTodayHolder.binding.calrinexImprovingHorses, this)
        }

        // Each toggle gets a different listener class. The leading integer is passed first and,
        // per the class comment, picks a branch inside that class.
        binding.calrinexWonTodayFirst.setOnClickListener(
            PayloadClickListener(
                3,
                this,
                binding
            )
        )

        binding.calrinexWonTodaySecond.setOnClickListener(
            MultiClickListener(
                0,
                this,
                binding
            )
        )

        binding.calrinexWonTodayThird.setOnClickListener(
            DispatchingClickListener(
                3,
                this,
                binding
            )
        )

        binding.calrinexWonTodayFourth.setOnClickListener(
            ContactActionListener(
                0,
                this,
                binding
            )
        )

        binding.calrinexWonTodayFifth.setOnClickListener(
            ClickActionListener(
                1,
                this,
                binding
            )
        )

        // From this toggle on, the listeners take the binding before the holder, the reverse of
        // the five above, so the argument order must match each class's constructor.
        binding.calrinexWonTodayCourse.setOnClickListener(
            ActionClickListener2(
                2,
                binding,
                this
            )
        )

        binding.calrinexWonTodayDistance.setOnClickListener(
            CalrinexActionListener(
                0,
                binding,
                this
            )
        )

        binding.calrinexImprovingHorses.setOnClickListener(
            ExpandActionListener(
                0,
                binding,
                this
            )
        )
    }

    private fun bindBinding(view: View): BetBuilderToggleRow =
        BetBuilderToggleRow.bind(view)
}
