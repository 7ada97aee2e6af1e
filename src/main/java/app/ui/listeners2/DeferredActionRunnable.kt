package app.ui.listeners2

import layouts.CollapsibleRowLayout
import com.evdavio.feature.velderio.ui.views.fragments.streaming.VirtualSportsHeaderFragment
import com.ixrerex.defaultui.IxrerexActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.J_2
import androidx.media3.exoplayer.source.k_2
import android.content.Context
import android.view.View

/**
 * Same dispatch rule: target must match the cast for action, and anything outside 0 to 4 goes to
 * the else branch.
 */
class DeferredActionRunnable(val target : Any, val action : Int) : Runnable{
    override fun run(){

        when(action){
            0 ->{
                (target as VirtualSportsHeaderFragment).presenter.bindSchedule()
            }
            1 -> {
                val activity = target as IxrerexActivity

                IxrerexActivity.c0(activity)
            }
            2 -> {
                val f = target as CollapsibleRowLayout

                // If either row is missing, the layout is left unchanged.
                val mainRow = f.visibleRow ?: return
                val hiddenRow = f.overflowRow ?: return

                val totalWidth = f.container.width
                val totalAvailableSpace = totalWidth - f.container.paddingLeft - f.container.paddingRight

                // 1. Move hidden items back to the visible row (reset the state)
                while (hiddenRow.childCount > 1) {
                    // hiddenRow's last child always stays. Taking index childCount - 2 and
                    // inserting at 0 keeps order: [A, B, last] moves B, then A, giving mainRow [A,
                    // B, ...].
                    val index = hiddenRow.childCount - 2
                    val view = hiddenRow.getChildAt(index)
                    hiddenRow.removeViewAt(index)
                    mainRow.addView(view, 0)
                }

                // 2. Hide the "More" button before measuring
                val menuButton = f.moreButton
                menuButton?.visibility = View.GONE

                // 3. Calculate total width occupied by the leading view and the main row items except the last one
                val leadingWidth = CollapsibleRowLayout.measureWidth(f.leadingView)
                var totalUsedWidth = 0
                // mainRow's last child is never measured here and never moved to hiddenRow.
                var itemCount = mainRow.childCount - 1

                for (i in 0 until itemCount) {
                    totalUsedWidth += CollapsibleRowLayout.measureWidth(mainRow.getChildAt(i))
                }

                // Add width for the leading view
                totalUsedWidth += leadingWidth

                // 4. If items fit within the available space, start the animator if needed and exit
                if (totalUsedWidth <= totalAvailableSpace) {

                    if(f.indicator != null && f.indicator?.visibility == View.VISIBLE) {

                        if(!(f.showAnimator.isStarted)) {
                            // The hide animation is cancelled so it cannot run against the show
                            // animation. A show that has already started is left alone.
                            f.hideAnimator.cancel()
                            f.showAnimator.start()
                        }
                    }

                    return
                }

                // 5. Need to hide some items: re-calculate widths with the menu button visible
                if (menuButton != null) {
                    menuButton.visibility = View.VISIBLE
                    totalUsedWidth += CollapsibleRowLayout.measureWidth(menuButton)
                }

                // 6. Move items from the mainRow to the hiddenRow until the remaining items fit
                val itemsToHide = mutableListOf<View>()

                // Items are hidden from the front until the rest fits. With 420 used of 300 and
                // leading items of 100 and 150, two are hidden (320, then 170). If it never fits,
                // every item but the last is hidden.
                for (i in 0 until itemCount) {
                    val itemView = mainRow.getChildAt(i)
                    val itemWidth = CollapsibleRowLayout.measureWidth(itemView)

                    // Subtract the item width
                    totalUsedWidth -= itemWidth
                    itemsToHide.add(itemView)

                    if (totalUsedWidth <= totalAvailableSpace) {
                        break
                    }
                }

                // 7. Perform the moves
                if (itemsToHide.isNotEmpty()) {
                    // The hidden items are the first itemsToHide.size children, so a single range
                    // removal covers them.
                    mainRow.removeViews(0, itemsToHide.size)

                    for (item in itemsToHide.indices) {
                        val viewToMove = itemsToHide[item]

                        // Add to hiddenRow before its last child
                        hiddenRow.addView(viewToMove, hiddenRow.childCount - 1)
                    }
                }
            }
            3 -> {
                AppCompatDelegate.P(target as Context)
            }
            4 -> {
                J_2.c(target as ArrayList<View>, 4)
            }
            else -> {
                val c = target as k_2

                if(!c.M) {
                    val source = c.q

                    source.b(c)
                }
            }
        }


    }
}
