package app.client.core

import app.data.response.CloudinaryPresignResponse

/** The upload options the media service signed for one file, or null when it sent none. */
fun CloudinaryPresignResponse.toFieldMap(): Map<String, String>? = fields
