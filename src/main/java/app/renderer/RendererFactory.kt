package app.renderer

import com.evdavio.bettingapp.R
import com.evdavio.core.bus.Bus
import com.evdavio.feature.flags.FeatureFlag
import containers.BulletListRenderer
import containers.CardContainerRenderer
import containers.DateRangePickerRenderer
import containers.DefaultContainerRenderer
import containers.DefaultToolbarRenderer
import containers.FiltersContainerRenderer
import containers.GridViewRenderer
import containers.HorizontalScrollRenderer
import containers.InfoContainerRenderer
import containers.InteractiveBulletItemRenderer
import containers.ListContainerRenderer
import containers.ListItemRenderer
import containers.NewsContainerRenderer
import containers.ShimmerContainerRenderer
import containers.StatefulButtonRenderer
import containers.StatefulTransactionRenderer
import containers.ToolbarCheckboxRenderer
import containers.ToolbarCtaButtonRenderer
import containers.TransactionFiltersRenderer
import containers.TransactionHeaderRenderer
import containers.TransactionPeriodSelectorRenderer
import containers.TransactionSelectorRenderer
import provider.RendererProvider
import renderer.Renderer

/**
 * Maps layout resource ids to fresh renderer instances, creating a new renderer on every call.
 * Each renderer receives the view type it was chosen for. Some renderers also get the shared Bus,
 * some get the FeatureFlag, and the horizontal scroll renderer gets both. The container renderers
 * whose layouts are passed 0 receive no dependency at all.
 */
class RendererFactory(
    private val bus: Bus,
    private val featureFlag: FeatureFlag,
) : RendererProvider {
    /**
     * Any id not listed yields null rather than an exception, so callers must handle the null
     * case.
     */
    override fun getRenderer(rendererViewType: Int): Renderer? =
        when (rendererViewType) {
            // The second argument 0 is passed to renderers that take no Bus or FeatureFlag.
            R.layout.container_default -> DefaultContainerRenderer(rendererViewType, 0)
            R.layout.container_news -> NewsContainerRenderer(rendererViewType, 0)
            R.layout.container_toolbar_checkbox -> ToolbarCheckboxRenderer(rendererViewType, 0)
            R.layout.container_shimmer -> ShimmerContainerRenderer(rendererViewType, 0)
            // The info, card, stateful button and toolbar CTA renderers receive the Bus.
            R.layout.container_info -> {
                InfoContainerRenderer(rendererViewType, bus)
            }

            R.layout.container_card -> {
                CardContainerRenderer(rendererViewType, bus)
            }

            // The stateful transaction item id maps to StatefulTransactionRenderer here.
            // FallbackRendererFactory maps the same id to its fallback variant.
            R.layout.item_stateful_transaction -> StatefulTransactionRenderer(rendererViewType, 0)
            R.layout.item_stateful_button -> StatefulButtonRenderer(rendererViewType, bus)
            R.layout.container_bullet_list -> BulletListRenderer(rendererViewType, 0)
            R.layout.container_bullet_item_interactive -> InteractiveBulletItemRenderer(rendererViewType, 0)
            // The list item, list container and transaction header renderers take only the view
            // type.
            R.layout.container_list_item -> ListItemRenderer(rendererViewType)
            R.layout.container_list -> ListContainerRenderer(rendererViewType)
            R.layout.container_toolbar_cta_button -> ToolbarCtaButtonRenderer(rendererViewType, bus)
            // The grid renderer receives the FeatureFlag.
            R.layout.container_gridview -> {
                GridViewRenderer(rendererViewType, featureFlag)
            }

            R.layout.container_default_toolbar -> DefaultToolbarRenderer(rendererViewType, 0)
            R.layout.item_transaction_selector -> TransactionSelectorRenderer(rendererViewType, 0)
            R.layout.item_transaction_period_selector -> TransactionPeriodSelectorRenderer(rendererViewType, 0)
            R.layout.item_stateful_date_range_picker -> DateRangePickerRenderer(rendererViewType, 0)
            R.layout.item_transaction_header -> TransactionHeaderRenderer(rendererViewType)
            R.layout.container_filters -> FiltersContainerRenderer(rendererViewType, 0)
            // This is the only renderer given both the Bus and the FeatureFlag.
            R.layout.container_horizontal_scrollview -> {
                HorizontalScrollRenderer(rendererViewType, bus, featureFlag)
            }

            R.layout.item_transaction_filters -> TransactionFiltersRenderer(rendererViewType, 0)
            else -> null
        }
}
