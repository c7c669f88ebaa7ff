/*
 * Compound view, inflated from cost_view, that shows a price breakdown and hands coupon handling
 * to its nested CouponView. setPriceData writes the prize value, discount and fee into three
 * ItemPriceView children, passing true only for the discount. The coupon listener and error state
 * live on the CouponView, so the getter returns whatever was last stored there.
 */
package com.quaralio.consumer.ui.video.send.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.catalog.remote.model.CalculationPrizeValue
import com.quaralio.R

class CostView(context: Context, attributeSet: AttributeSet) : ConstraintLayout(context, attributeSet) {
    init {
        inflate(context, R.layout.cost_view, this)
    }

    fun setPriceData(data : CalculationPrizeValue){
        findViewById<ItemPriceView>(R.id.gifCostIPV).setPrice(data.prizeValue,false)
        findViewById<ItemPriceView>(R.id.couponIPV).setPrice(data.discount,true)
        findViewById<ItemPriceView>(R.id.feeIPV).setPrice(data.fee,false)
    }

    fun setErrorEnabled(isEnabled:Boolean){
        findViewById<CouponView>(R.id.couponView).setErrorEnabled(isEnabled)
    }

    /**
     * Passing null clears the listener, so later apply taps do nothing.
     */
    fun setOnApplyCouponClicked(listener: ((String)->Unit)?) {
        findViewById<CouponView>(R.id.couponView).onApplyCouponClicked = listener
    }

    fun getOnApplyCouponClicked(): ((String) -> Unit)? {
        return findViewById<CouponView>(R.id.couponView).onApplyCouponClicked
    }
}
