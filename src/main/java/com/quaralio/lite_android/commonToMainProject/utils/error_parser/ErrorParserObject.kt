package com.quaralio.lite_android.commonToMainProject.utils.error_parser

import d.a.a.r.result.marker.ResultMarker
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Global holder for a ResultMarker that Koin resolves lazily on first access.
 */
object ErrorParserObject: KoinComponent {

    val parser: ResultMarker by inject()
}
