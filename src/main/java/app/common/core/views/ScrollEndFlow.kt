package app.common.core.views

import androidx.recyclerview.widget.RecyclerView
import com.quaralio.lite_android.ext.linearLayoutScrollEndFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** Emits as the list (a LinearLayoutManager's) is scrolled past [threshold] of its items. */
fun RecyclerView.scrollEndFlow(threshold: Float): Flow<Unit> =
    callbackFlow { linearLayoutScrollEndFlow(this@scrollEndFlow, threshold) }
