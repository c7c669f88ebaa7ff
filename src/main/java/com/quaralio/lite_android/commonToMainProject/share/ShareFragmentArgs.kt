package com.quaralio.lite_android.commonToMainProject.share

import android.os.Bundle
import androidx.navigation.NavArgs

/** The share sheet's navigation arguments: the params the feed's actions put under "params". */
data class ShareFragmentArgs(val params: ShareParams) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShareFragmentArgs {
            bundle.classLoader = ShareFragmentArgs::class.java.classLoader
            return ShareFragmentArgs(requireNotNull(bundle.getParcelable<ShareParams>("params")) {
                "Argument \"params\" is missing"
            })
        }
    }
}
