package com.quaralio.lite_android.commonToMainProject.share

import androidx.fragment.app.Fragment

/** What the Facebook share dialog is shown from: an activity, or the given fragment. */
sealed class ShareTarget {
    class ActivityTarget : ShareTarget()

    class FragmentTarget(val fragment: Fragment) : ShareTarget()
}
