/*
 * Subclasses FileProvider without adding or overriding any of its behaviour.
 */
package com.quaralio.consumer.utils

import androidx.core.content.FileProvider

class ConsumerFileProvider : FileProvider()
