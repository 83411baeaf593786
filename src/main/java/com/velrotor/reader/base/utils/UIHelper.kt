package com.velrotor.reader.base.utils

import android.view.View
import android.widget.ListView

object UIHelper {
    /** Makes the list as tall as all its rows, so that it can stand inside another scrolling view. */
    fun setListViewHeightBasedOnChildren(listView: ListView?) {
        val adapter = listView?.adapter ?: return
        val widthSpec = View.MeasureSpec.makeMeasureSpec(listView.width, View.MeasureSpec.UNSPECIFIED)
        var height = 0
        for (i in 0 until adapter.count) {
            val row = adapter.getView(i, null, listView)
            row.measure(widthSpec, View.MeasureSpec.UNSPECIFIED)
            height += row.measuredHeight
        }
        listView.layoutParams = listView.layoutParams.apply {
            this.height = height + listView.dividerHeight * (adapter.count - 1)
        }
        listView.requestLayout()
    }
}
