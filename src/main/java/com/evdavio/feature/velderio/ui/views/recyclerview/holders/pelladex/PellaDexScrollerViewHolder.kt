package com.evdavio.feature.velderio.ui.views.recyclerview.holders.pelladex

import androidx.recyclerview.widget.RecyclerView

/** The holder of a bet builder's horizontal scroller: its view is the list that is scrolled to a picked item. */
class PellaDexScrollerViewHolder(val list: RecyclerView) : RecyclerView.ViewHolder(list)
