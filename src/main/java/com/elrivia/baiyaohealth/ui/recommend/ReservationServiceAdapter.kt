/*
 * Binds each ReservationService to an item_reservation_service row. A row shows the package name,
 * then the real name followed by the start and end hours. The divider is hidden on the row whose
 * position equals the last data index.
 */
package com.elrivia.baiyaohealth.ui.recommend

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrivia.baiyaohealth.R
import com.elrivia.baiyaohealth.model.ReservationService

class ReservationServiceAdapter :BaseQuickAdapter<ReservationService, BaseViewHolder>(R.layout.item_reservation_service) {
    override fun convert(helper: BaseViewHolder?, item: ReservationService?) {
        // The !! throws if the library passes a null holder or item.
        bindItem(helper!!, item!!)
    }

    protected fun bindItem(baseViewHolder: BaseViewHolder, reservationService: ReservationService) {
        baseViewHolder.setText(R.id.tv_service_name, reservationService.servicePackageName)
        // String concatenation prints "null" for any field that is null.
        baseViewHolder.setText(R.id.tv_time_name, reservationService.realName+" "+reservationService.startHour+"-"+reservationService.endHour)
        val line = baseViewHolder.getView<View>(R.id.line)
        // Rows are recycled, so both branches set the divider's visibility explicitly instead of
        // relying on its previous state.
        if (baseViewHolder.layoutPosition == data.size - 1) {
            line.visibility = View.GONE
        } else {
            line.visibility = View.VISIBLE
        }
    }
}
