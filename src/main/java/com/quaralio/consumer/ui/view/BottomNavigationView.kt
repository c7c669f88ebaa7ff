/*
 * A ConstraintLayout that inflates the bottom bar, gives each of its five buttons a
 * BottomNavigationClickListener with an index, and forwards every BottomNavigationContract call to
 * one logic object. That object is CoreBottomNavigationLogic for this view, wrapped in
 * BottomNavigationContractWrapper and then in TrackingBottomNavigationContract, which gets
 * SurprisePreferences from Koin. The item selection and style change callbacks are stored on the
 * logic object, so reading them back through the view returns what the logic holds.
 */
package com.quaralio.consumer.ui.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.prefs2.SurprisePreferences
import app.ui.widgets.BottomNavigationContract
import app.ui.widgets.BottomNavigationContractWrapper
import app.ui.widgets.BottomNavigationTransitionListener
import app.ui.widgets.PostponedTransitionRunnable
import app.ui.widgets.TrackingBottomNavigationContract
import com.quaralio.R
import kotlinx.android.synthetic.main.view_bottom_navigation.view.*
import org.koin.core.KoinComponent
import unnamed.BottomNavigationClickListener

class BottomNavigationView(context: Context, attributeSet: AttributeSet?): ConstraintLayout(context, attributeSet, 0), BottomNavigationContract, KoinComponent {
    companion object {
        const val defaultIndex = 0
    }

    /**
     * Being lazy, the chain and its Koin lookup are built on the first contract call, not while
     * init runs.
     */
    private val logic: BottomNavigationContract by lazy {
        TrackingBottomNavigationContract(
            BottomNavigationContractWrapper(CoreBottomNavigationLogic(this)),
            getKoin().get<SurprisePreferences>()
        )
    }
    /**
     * Starts at HOME, the enum entry for ivHome, which is also click index 0, the same as
     * defaultIndex.
     */
    var selectedItem: BottomNavigationAction = BottomNavigationAction.HOME

    init {
        inflate(context, R.layout.view_bottom_navigation, this)
        // Click indices follow this button order, not the enum order: ivChest gets 2 and btnRecord
        // 3, while TREASURE_CHEST and RECORD have ordinals 3 and 2.
        ivHome.setOnClickListener(BottomNavigationClickListener(0, this))
        ivDailyDrawing.setOnClickListener(BottomNavigationClickListener(1, this))
        ivChest.setOnClickListener(BottomNavigationClickListener(2, this))
        btnRecord.setOnClickListener(BottomNavigationClickListener(3, this))
        ivMe.setOnClickListener(BottomNavigationClickListener(4, this))
        // The safe cast skips the transition listener when the context is not an Activity.
        val activity = (this.context as? Activity)
        activity?.window?.sharedElementEnterTransition?.addListener(BottomNavigationTransitionListener(this))
        // Posting delays PostponedTransitionRunnable until the view's message queue runs it, after
        // inflation is done.
        transitionView.post(PostponedTransitionRunnable(context))
    }

    override fun onPrepared() {
        logic.onPrepared()
    }

    override fun onStarted() {
        logic.onStarted()
    }

    override fun onStopped() {
        logic.onStopped()
    }

    override fun onReset() {
        logic.onReset()
    }

    override fun onRefreshed() {
        logic.onRefreshed()
    }

    override fun getOnItemSelected(): (BottomNavigationAction)->Unit
        = logic.onItemSelected
    override fun setOnItemSelected(value: (BottomNavigationAction)->Unit) {
            logic.onItemSelected = value
        }

    override fun getOnStyleChanged(): (BottomNavigationStyle) -> Unit
        = logic.onStyleChanged
    override fun setOnStyleChanged(value: (BottomNavigationStyle) -> Unit) {
            logic.onStyleChanged = value
        }
}
