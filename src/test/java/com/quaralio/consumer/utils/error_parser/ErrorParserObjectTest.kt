/*
 * Wraps JSON error bodies in Retrofit HttpExceptions and checks the text ErrorParserObject.parse
 * gives for them and for other throwables.
 */
package com.quaralio.consumer.utils.error_parser

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/** The message a failed server call shows: general errors first, then each field's own. */
@RunWith(RobolectricTestRunner::class)
class ErrorParserObjectTest {
    /**
     * The helper builds the same exception type a failed Retrofit call throws, with a JSON content
     * type so parse can read the body.
     */
    private fun httpError(code: Int, body: String) =
        HttpException(Response.error<Any>(code, body.toResponseBody("application/json".toMediaType())))

    @Test
    fun serverErrorsAreSpelledOutGeneralFirst() {
        // "base" is listed last in the JSON but its message comes first. Each field's codes become
        // full sentences prefixed with the capitalised field name, in the order given.
        val error = httpError(422, """{"errors":{"username":["taken","too_long"],"base":["blank"]}}""")

        assertEquals(
            "Can't be blank\nUsername has already been taken\nUsername is too long (maximum is 35 characters)",
            ErrorParserObject.parse(error)
        )
    }

    @Test
    fun unreadableOrServerSideFailuresAndLostConnectionsGiveGeneralMessages() {
        val unknown = "Something went wrong, please try again"
        // A 500 carrying a well-formed field error still gives the general message, so field
        // errors are not spelled out for this status. A 400 with a non-JSON body and a plain
        // IllegalStateException also fall back to it.
        assertEquals(unknown, ErrorParserObject.parse(httpError(500, """{"errors":{"username":["taken"]}}""")))
        assertEquals(unknown, ErrorParserObject.parse(httpError(400, "not json")))
        assertEquals(unknown, ErrorParserObject.parse(IllegalStateException()))
        // A failed lookup and a timeout both count as a lost connection.
        assertEquals("No internet connection", ErrorParserObject.parse(UnknownHostException()))
        assertEquals("No internet connection", ErrorParserObject.parse(SocketTimeoutException()))
    }
}
