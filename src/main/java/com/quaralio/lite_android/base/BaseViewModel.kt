/*
 * Base ViewModel that turns coroutine work, results and navigation requests into LiveData streams
 * a screen can observe. Navigation and UI actions become NavigationCommand objects posted to
 * navigationEvents or uiEvents. Failures are mapped by showError to a user-facing string posted on
 * errorMessages, and loadingLiveData is raised while a launched block or collected flow runs. The
 * launch helpers differ mainly in how failures are handled: sent to showError through
 * exceptionHandler, passed to an onFailure callback, or left to propagate. Every launcher starts
 * on the main dispatcher in viewModelScope, so their loading-flag writes happen on the main
 * thread.
 */
package com.quaralio.lite_android.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.livedata.SingleLiveEvent
import app.dialog.confirm.BaseScreen
import app.dialog.confirm.NavigationCommand
import app.resources.ResourceProviderHolder
import app.animation.Result2 as Result
import com.quaralio.R
import com.quaralio.lite_android.network.adapter.error.FromServerError
import com.quaralio.lite_android.network.adapter.error.ServerError
import java.io.IOException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import org.koin.java.KoinJavaComponent.inject

abstract class BaseViewModel : ViewModel() {
    /**
     * Resolved from Koin only on first use in showError, so a ViewModel that never reports an
     * error never looks it up.
     */
    private val resourceHelper: Lazy<ResourceProviderHolder> = inject(ResourceProviderHolder::class.java)
    val mainContext: CoroutineContext = Dispatchers.Main
    val ioContext: CoroutineContext = Dispatchers.IO
    val defaultContext: CoroutineContext = Dispatchers.Default

    /**
     * Two separate command streams: uiEvents carries commands from navigateUi and emitUiAction,
     * and navigationEvents carries those from navigate, navigateBack and hideKeyboard. Each
     * LiveData getter exposes its stream read-only to observers.
     */
    val uiEvents = SingleLiveEvent<NavigationCommand>()
    val uiEventsLiveData: LiveData<NavigationCommand> get() = uiEvents
    val navigationEvents = SingleLiveEvent<NavigationCommand>()
    val navigationEventsLiveData: LiveData<NavigationCommand> get() = navigationEvents

    val currentDestinationLiveData: MutableLiveData<NavDestination> = MutableLiveData()
    /**
     * Returns the same MutableLiveData object as currentDestinationLiveData, not a read-only view,
     * so writes through either name reach the same observers.
     */
    val destinationLiveData: MutableLiveData<NavDestination> get() = currentDestinationLiveData

    open val navigator: BaseScreen = BaseScreen()

    /**
     * Values are nullable because the InterruptedIOException branch of showError can post a null
     * localizedMessage.
     */
    val errorMessages = SingleLiveEvent<String?>()
    val errorMessagesLiveData: LiveData<String?> get() = errorMessages

    /**
     * Shared default loading flag for collect, launch and launchCatching; it starts false.
     */
    val loadingLiveData = MutableLiveData<Boolean>(false)


    /**
     * Installed in the contexts of collect, launch and launchCatchingWithHandler, so an uncaught
     * exception in those coroutines is reported through showError.
     */
    val exceptionHandler: CoroutineExceptionHandler = CoroutineErrorHandler(CoroutineExceptionHandler, this)

    /**
     * Keyed with CoroutineExceptionHandler's companion key so that the coroutine machinery finds
     * it as the context's exception handler.
     */
    class CoroutineErrorHandler(
        key: CoroutineContext.Key<CoroutineExceptionHandler>,
        private val model: BaseViewModel
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            model.showError(exception)
        }

    }

    /**
     * Helper function to extract the value from a result type;
     * error handling is controlled from where it is called
     */
    inline fun <T> Result<T>.dispatch(
        onSuccessValue: (T) -> Any? = { },
        onErrorValue: (Throwable?) -> Any?,
        shouldShowError: Boolean = true
    ): Any? = when (this) {
        is Result.Success -> {
            // A success returns the data itself, whatever onSuccessValue returns. An error returns
            // onErrorValue's result instead, so the Any? result is T on success and the callback's
            // value on error.
            onSuccessValue(data)
            data
        }
        is Result.Error -> {
            // Passing shouldShowError as false lets the caller handle the failure alone, with
            // nothing posted on errorMessages.
            if (shouldShowError)
                showError(exception)
            onErrorValue(exception)
        }
    }

    fun navigate(
        direction: NavDirections,
        navigationExtras: Navigator.Extras? = null,
        hideKeyboard: Boolean = true,
        navOptions: NavOptions? = null
    ) {
        val command = NavigationCommand.ToDirectionCommand(
            direction,
            navigationExtras,
            hideKeyboard,
            navOptions
        )
        // Only this method carries navOptions; navigateUi always passes null.
        navigationEvents.value = command
    }

    /**
     * Emits BackToStartCommand, whereas emitUiAction and hideKeyboard emit BackCommand.
     */
    fun navigateBack(hideKeyboard: Boolean = true) {
        val command = NavigationCommand.BackToStartCommand(hideKeyboard)
        navigationEvents.value = command
    }

    /**
     * Builds the same command as navigate but routes it to uiEvents and takes no NavOptions.
     */
    fun navigateUi(
        direction: NavDirections,
        navigationExtras: Navigator.Extras? = null,
        hideKeyboard: Boolean = true
    ) {
        val command =
            NavigationCommand.ToDirectionCommand(direction, navigationExtras, hideKeyboard, null)
        uiEvents.value = command
    }

    fun emitUiAction(hideKeyboard: Boolean = true) {
        val command = NavigationCommand.BackCommand(hideKeyboard)
        uiEvents.value = command
    }

    suspend inline fun <T> asyncCatchingWithResult(
        crossinline onFailure: suspend (Throwable) -> Unit,
        dispatcher: CoroutineContext,
        crossinline block: suspend CoroutineScope.() -> T
    ): T? {
        // Suspends until block finishes on the given dispatcher. Any Exception thrown inside is
        // handed to onFailure and the call yields null, while Throwables that are not Exceptions
        // still propagate. Example: a block that throws IOException on ioContext calls onFailure
        // with that IOException and returns null.
        return try {
            withContext(dispatcher) {
                block()
            }
        } catch (exception: Exception) {
            onFailure(exception)
            null
        }
    }

    fun showError(throwable: Throwable) {
        val resourceProvider = resourceHelper.value
        throwable.printStackTrace()
        // The when takes the first matching branch, so order matters. SocketTimeoutException is
        // also an InterruptedIOException, and because it is listed first it gets the communication
        // message rather than its own localizedMessage. Any other IOException, such as
        // UnknownHostException, gets the no-internet message. A ServerError with code 500 becomes
        // the unexpected-server-error string formatted with 500. Non-IO errors without a localized
        // message fall back to the generic unexpected-server-error string.
        val message = when (throwable) {
            is ServerError -> resourceProvider.resourceProvider.getString(
                R.string.lite_error_unexpected_server_error_,
                throwable.code
            )
            is FromServerError -> throwable.message
            is IOException -> when (throwable) {
                is ConnectException,
                is SocketTimeoutException,
                is SocketException,
                ->
                    resourceProvider.resourceProvider.getString(R.string.lite_error_unable_to_communicate_to_server)
                is InterruptedIOException ->
                    throwable.localizedMessage
                else ->
                    resourceProvider.resourceProvider.getString(R.string.lite_error_no_internet_connection)
            }

            else -> throwable.localizedMessage
                ?: resourceProvider.resourceProvider.getString(R.string.lite_error_unexpected_server_error)
        }

        errorMessages.value = message
    }

    // Loading is shown until the flow emits its first value or ends
    fun <T> collect(flow: Flow<T>, block: suspend (T) -> Unit): Job =
        viewModelScope.launch(mainContext + exceptionHandler) {
            // Exceptions from the flow or from block reach exceptionHandler and so become
            // errorMessages values. Block runs on the main dispatcher for each emission.
            loadingLiveData.value = true
            try {
                flow.collect {
                    // Cleared on every emission, so the flag stays false while block handles later
                    // values.
                    loadingLiveData.value = false
                    block(it)
                }
            } finally {
                // Also runs on error or cancellation, so the flag never stays true after the
                // coroutine ends.
                loadingLiveData.value = false
            }
        }

    /**
     * Runs through launchCatching with no onFailure, so an Exception from the flow or block is
     * caught and dropped without a message. The shared loadingLiveData stays raised for the whole
     * collection, not only until the first value.
     */
    fun <T> Flow<T>.collectCatching(block: (T) -> Unit): Job =
        launchCatching {
            // flowOn moves the upstream flow's own work onto the main dispatcher; block already
            // runs there as the collector.
            this@collectCatching.flowOn(mainContext)
                .collect {
                    block(it)

                }
        }

    /**
     * The parameter shadows the property. By default it is the shared loadingLiveData, and null
     * launches without touching any loading flag.
     */
    fun launch(
        loadingLiveData: MutableLiveData<Boolean>? = this@BaseViewModel.loadingLiveData,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        // Failures reach showError through exceptionHandler after the finally block has reset the
        // loading flag.
        return viewModelScope.launch(mainContext + exceptionHandler) {
            loadingLiveData?.value = true
            try {
                block()
            } finally {
                loadingLiveData?.value = false
            }
        }
    }

    fun launchCatching(
        onFailure: ((Throwable) -> Unit)? = null,
        loadingLiveData: MutableLiveData<Boolean>? = this@BaseViewModel.loadingLiveData,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        // There is no exceptionHandler here. An Exception from block goes only to onFailure, or is
        // dropped when onFailure is null, and nothing is posted on errorMessages.
        return viewModelScope.launch(mainContext) {
            loadingLiveData?.value = true
            try {
                block()
            } catch (throwable: Exception) {
                onFailure?.invoke(throwable)
            } finally {
                loadingLiveData?.value = false
            }
        }
    }

    /**
     * Alias for the single-block launchCatchingWithHandler, which reports failures through
     * showError and sets no loading flag.
     */
    fun launchJob(block: suspend CoroutineScope.() -> Unit): Job = launchCatchingWithHandler(block)

    fun launchCatchingWithHandler(block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch(mainContext + exceptionHandler) {
            block()
        }

    // The same with the caller's own handler in place of exceptionHandler.
    fun launchCatchingWithHandler(handler: CoroutineExceptionHandler, block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch(mainContext + handler) {
            block()
        }

    // Exceptions from block propagate; the loading state is then left as it is
    fun launchThrowable(
        loadingLiveData: MutableLiveData<Boolean>? = null,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        // loadingLiveData defaults to null here, so no flag is set unless the caller passes one.
        return viewModelScope.launch(mainContext) {
            loadingLiveData?.value = true
            block()
            loadingLiveData?.value = false
        }
    }

    /**
     * Posts a BackCommand carrying hideKeyboard on navigationEvents; emitUiAction posts the same
     * command type on uiEvents.
     */
    fun hideKeyboard(hideKeyboard: Boolean = true) {
        val command = NavigationCommand.BackCommand(hideKeyboard)
        navigationEvents.value = command
    }


}
