package com.quaralio.consumer.utils.error_parser

import app.validation.messages.LocalizedErrorFormatter
import app.validation.messages.RuleErrorFormatter
import app.validation.messages.StringByNameProvider
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import retrofit2.Response
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/** The message a failed server call shows: general errors first, then each field's own. */
@RunWith(RobolectricTestRunner::class)
class ErrorParserObjectTest {
    @Before
    fun koin() {
        val context = RuntimeEnvironment.getApplication()
        startKoin {
            modules(module {
                factory { ErrorParser(context, LocalizedErrorFormatter(StringByNameProvider(context)), RuleErrorFormatter(StringByNameProvider(context))) }
            })
        }
    }

    @After
    fun stop() = stopKoin()

    private fun httpError(code: Int, body: String) =
        HttpException(Response.error<Any>(code, body.toResponseBody("application/json".toMediaType())))

    @Test
    fun serverErrorsAreSpelledOutGeneralFirst() {
        val error = httpError(422, """{"errors":{"username":["taken","too_long"],"base":["blank"]}}""")

        assertEquals(
            "Can't be blank\nUsername has already been taken\nUsername is too long (maximum is 35 characters)",
            ErrorParserObject.parse(error)
        )
    }

    @Test
    fun unreadableOrServerSideFailuresAndLostConnectionsGiveGeneralMessages() {
        val unknown = "Something went wrong, please try again"
        assertEquals(unknown, ErrorParserObject.parse(httpError(500, """{"errors":{"username":["taken"]}}""")))
        assertEquals(unknown, ErrorParserObject.parse(httpError(400, "not json")))
        assertEquals(unknown, ErrorParserObject.parse(IllegalStateException()))
        assertEquals("No internet connection", ErrorParserObject.parse(UnknownHostException()))
        assertEquals("No internet connection", ErrorParserObject.parse(SocketTimeoutException()))
    }
}
