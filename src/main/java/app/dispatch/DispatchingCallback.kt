/*
 * Routes callbacks from Flutter key events, the Sentry feedback dialog and shake detector, span
 * completion, lazy evaluation, scope access, an HTTP transport and billing results to one stored
 * target object. The only state is the immutable pair of kind and target. Every entry point first
 * casts target to the type it needs. evaluate() and run() also branch on kind, so the caller must
 * build each instance with a kind that matches its target. The class keeps no mutable state of its
 * own, so it adds no ordering constraints between calls; any side effects land on the target or on
 * the scope passed in.
 */
package app.dispatch

import android.app.Activity
import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.util.Log
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import com.google.android.datatransport.runtime.logging.Logging
import com.google.android.datatransport.cct.CctTransportBackend
import com.google.android.datatransport.cct.HttpRequest
import com.google.android.datatransport.cct.HttpResponse
import io.flutter.embedding.engine.systemchannels.KeyEventChannel
import io.flutter.plugins.inapppurchase.Translator
import io.sentry.CompositePerformanceCollector
import io.sentry.ILogger
import io.sentry.IScope
import io.sentry.ITransaction
import io.sentry.PropagationContext
import io.sentry.Scope
import io.sentry.ScopeCallback
import io.sentry.SentryFeedbackOptions
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.Session
import io.sentry.TransactionOptions
import io.sentry.Span
import io.sentry.android.core.FeedbackShakeIntegration
import io.sentry.android.core.InternalSentrySdk
import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.SentryPerformanceProvider
import io.sentry.android.core.LifecycleWatcher
import io.sentry.android.core.SentryUserFeedbackDialog
import io.sentry.android.core.SentryShakeDetector
import io.sentry.CachedValue
import io.sentry.cache.PersistingScopeObserver
import io.sentry.SpanFinishedCallback
import io.sentry.PropagationContextSetter
import io.sentry.protocol.SentryId
import io.sentry.TransactionBinder
import io.sentry.SentryTracer
import io.flutter.plugins.inapppurchase.CallbackApiReply
import io.flutter.plugins.inapppurchase.ConsumeResponse
import io.flutter.plugins.inapppurchase.DetailsResponse
import io.flutter.plugins.inapppurchase.InAppPurchaseCallbackApi
import io.flutter.plugins.inapppurchase.NoOpSendCallback
import io.flutter.plugins.inapppurchase.PlatformProductType
import io.flutter.plugins.inapppurchase.PlatformPurchasesResponse
import io.flutter.plugins.inapppurchase.PlatformUserChoiceDetails
import io.flutter.plugins.inapppurchase.PlatformUserChoiceProduct
import io.flutter.plugins.inapppurchase.SendOutcomeHandler
import kotlin.jvm.internal.Ref
import org.json.JSONException
import org.json.JSONObject
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.io.RandomAccessFile
import java.lang.ref.Reference
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * Each callback method casts target to the type it expects, and evaluate() and run() also switch on kind;
 * a kind/target pair that doesn't match fails with ClassCastException.
 */
class DispatchingCallback(val kind: Int, @JvmField val target: Any) : io.flutter.plugin.common.BasicMessageChannel.Reply<Any?>, SpanFinishedCallback, ScopeCallback, SentryShakeDetector.Listener, androidx.activity.result.ActivityResultCallback<Any?>,
    io.sentry.util.LazyEvaluator.Evaluator<Any?>, Scope.IWithPropagationContext {

    // The first argument is accepted but not kept.
    constructor(ignored: Any?, kind: Int, target: Any) : this(kind, target)

    /**
     * Unwraps the framework's answer to a key event and always reports it exactly once to the
     * handler held by target. A null message, or a JSON object without a boolean "handled" entry,
     * is reported as false.
     */
    override fun reply(message: Any?) {
        val responseHandler = target as io.flutter.embedding.engine.systemchannels.KeyEventReplyHolder
        var handled = false
        if (message != null) {
            try {
                // getBoolean throws JSONException when the key is absent or not a boolean; handled
                // then keeps its default of false.
                handled = (message as JSONObject).getBoolean("handled")
            } catch (e: JSONException) {
                // The failure is only logged, and execution continues, so the handler still
                // receives false below.
                Log.e("KeyEventChannel", "Unable to unpack JSON message: $e")
            }
        }
        (responseHandler.handler as KeyEventChannel.EventResponseHandler).onFrameworkResponse(handled)
    }

    /**
     * Called with the picker's result. A null Uri, as when nothing was picked, leaves the dialog
     * untouched. Otherwise the file's size is checked, and the screenshot is either rejected with
     * a toast or stored on the dialog with the button relabelled.
     */
    override fun onActivityResult(result: Any?) {
        val pickerState = target as io.sentry.android.core.ScreenshotPickerState
        val uri = result as Uri?
        if (uri != null) {
            val feedbackDialog = pickerState.dialog as SentryUserFeedbackDialog
            val sentryOptions = pickerState.options as SentryOptions
            val screenshotButton: TextView = pickerState.screenshotButton as Button
            val feedbackOptions: SentryFeedbackOptions = feedbackDialog.feedbackOptions
            val contentResolver: ContentResolver = feedbackDialog.context.contentResolver
            // Size of the picked file in bytes, -1 when it cannot be determined.
            var size = -1L
            try {
                // use closes the cursor even when reading throws. Only the first row is read, and
                // a missing "_size" column (index -1) or a null value leaves size at -1.
                contentResolver.query(uri, null, null, null, null)?.use { cursor: Cursor ->
                    if (cursor.moveToFirst()) {
                        val columnIndex = cursor.getColumnIndex("_size")
                        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
                            size = cursor.getLong(columnIndex)
                        }
                    }
                }
            } catch (error: Throwable) {
                Result.failure<Any?>(error)
                sentryOptions.logger.log(
                    SentryLevel.WARNING,
                    "Unable to determine the size of the selected screenshot, the attachment size limit is applied when the feedback is captured.",
                    error
                )
                // Resetting here keeps any value read before the exception from being used.
                size = -1L
            }
            // An unknown size of -1 never exceeds a non-negative limit, so the screenshot is
            // accepted and the limit is left to capture time. For example, with maxAttachmentSize
            // 20000000, a size of 25000000 shows the toast, while a size of -1 attaches the
            // screenshot.
            if (size > sentryOptions.maxAttachmentSize) {
                sentryOptions.logger.log(
                    SentryLevel.WARNING,
                    "Selected screenshot is larger than the maxAttachmentSize of %d bytes, dropping it.",
                    sentryOptions.maxAttachmentSize
                )
                Toast.makeText(feedbackDialog.context, feedbackOptions.screenshotTooLargeText, Toast.LENGTH_SHORT).show()
            } else {
                // screenshotUri is assigned only on this branch, so a rejected pick keeps whatever
                // screenshot was already attached.
                feedbackDialog.screenshotUri = uri
                screenshotButton.setText(feedbackOptions.screenshotAttachedLabel)
            }
        }
    }

    /**
     * The argument is ignored; the target scope always gets a newly constructed context.
     */
    override fun accept(propagationContext: PropagationContext) {
        // Replaces the scope's propagation context with a fresh one.
        (target as IScope).setPropagationContext(PropagationContext())
    }

    /**
     * Opens feedback on a shake only if all of the following hold: a live activity exists, options
     * are set, the integration is active, no dialog is already showing, and the app is not known
     * to be in the background.
     */
    override fun onShake() {
        val feedbackShakeIntegration = target as FeedbackShakeIntegration
        // When the reference is missing or its referent has been cleared, currentActivity is null
        // and the shake is ignored.
        val activityRef: Reference<*>? = feedbackShakeIntegration.currentActivityRef
        val currentActivity = if (activityRef != null) {
            activityRef.get() as Activity?
        } else {
            null
        }
        // Only a definite true suppresses the dialog, so an unknown (null) state counts as
        // foreground.
        val suppressed: Boolean? = io.sentry.android.core.AppState.instance.inBackground
        if (currentActivity != null && feedbackShakeIntegration.options != null && feedbackShakeIntegration.active &&
            !feedbackShakeIntegration.isDialogShowing(currentActivity) && suppressed != true
        ) {
            // The work is posted to the activity's UI thread as a DispatchTask of kind 7 with the
            // integration and activity.
            currentActivity.runOnUiThread(app.tasks.DispatchTask(feedbackShakeIntegration, 7, currentActivity))
        }
    }

    /**
     * Runs when a span of the tracer in target finishes. It first feeds the span to the
     * performance collector, if any. It then decides whether the tracer should schedule an idle
     * finish, finish now, or do nothing.
     */
    override fun execute(span: Span?) {
        val tracer = target as SentryTracer
        val perfCollector: CompositePerformanceCollector? = tracer.compositePerformanceCollector
        if (perfCollector != null) {
            perfCollector.onSpanFinished(span)
        }
        // finishStatus is read up front but used only on the path without an idle timeout.
        val finishStatus: SentryTracer.FinishStatus = tracer.finishStatus
        val transactionOptions: TransactionOptions = tracer.transactionOptions
        if (transactionOptions.idleTimeout != null) {
            if (transactionOptions.waitForChildren) {
                // Wait until every child span has finished.
                val iterator = tracer.children.listIterator()
                // The scan stops at the first unfinished child, so its cost depends on where that
                // child sits in the list.
                while (iterator.hasNext()) {
                    val child = iterator.next() as Span
                    // A child blocks finishing only while its finished flag is false and timestamp is null; one
                    // such child makes this call return without calling scheduleFinish().
                    if (!child.isFinished && child.timestamp == null) {
                        return
                    }
                }
            }
            // Reached when no child blocks, or immediately when waitForChildren is false.
            tracer.scheduleFinish()
            return
        }
        // When idleTimeout is unset, finish() runs only if finishStatus.isFinishing is set.
        if (finishStatus.isFinishing) {
            // Finishing passes the stored span status and a null timestamp.
            tracer.finish(finishStatus.spanStatus, null)
        }
    }

    /**
     * Produces a value chosen by kind. 9 yields target unchanged, 14 the serializer of the cache's
     * options, and 15 a breadcrumbs queue. Any other kind yields whether the frame metrics
     * aggregator class can be loaded, with target used as the logger.
     */
    override fun evaluate(): Any? {
        return when (kind) {
            9 -> {
                // The value returned is the same CachedValue object that was passed in as target.
                val cached = target as CachedValue
                // Reading the field makes sure the provider class is initialized.
                SentryPerformanceProvider.sdkInitMillis
                cached
            }
            14 -> (target as io.sentry.cache.EnvelopeCache).options.serializer
            15 -> {
                val persistingScopeObserver = target as PersistingScopeObserver
                val sentryOptions = persistingScopeObserver.options
                // Returns the ".scope-cache" directory under the options' cache location, or null,
                // which the log below reports as the cache dir not being set.
                val cacheDir: File? = io.sentry.cache.CacheUtils.ensureCacheDir(".scope-cache", sentryOptions)
                val queue: io.sentry.cache.tape.ObjectQueue
                // Without a cache directory nothing can be written to disk, so the EmptyObjectQueue is
                // used instead.
                if (cacheDir == null) {
                    sentryOptions.logger.log(SentryLevel.INFO, "Cache dir is not set, cannot store in scope cache")
                    queue = io.sentry.cache.tape.EmptyObjectQueue()
                } else {
                    val breadcrumbsFile = File(cacheDir, "breadcrumbs.json")
                    // Only IOException triggers the retry below; any other Throwable from opening
                    // the file propagates out of evaluate().
                    val fileQueue: io.sentry.cache.tape.QueueFile = try {
                        val maxBreadcrumbs = sentryOptions.maxBreadcrumbs
                        // If the QueueFile constructor throws, the just-opened RandomAccessFile is
                        // closed before rethrowing, so no file handle stays open.
                        val randomAccessFile: RandomAccessFile = io.sentry.cache.tape.QueueFile.initializeFromFile(breadcrumbsFile, false)
                        try {
                            io.sentry.cache.tape.QueueFile(breadcrumbsFile, randomAccessFile, maxBreadcrumbs, false)
                        } catch (e: Throwable) {
                            randomAccessFile.close()
                            throw e
                        }
                    } catch (e: IOException) {
                        // The file is likely corrupt: delete it and try once more.
                        try {
                            // Deletes the unreadable file and retries once with a fresh one; a
                            // second failure falls back to EmptyObjectQueue.
                            breadcrumbsFile.delete()
                            val maxBreadcrumbs = sentryOptions.maxBreadcrumbs
                            // The second attempt repeats the open-and-construct step on the
                            // recreated path with the same handle cleanup.
                            val randomAccessFile: RandomAccessFile = io.sentry.cache.tape.QueueFile.initializeFromFile(breadcrumbsFile, false)
                            try {
                                io.sentry.cache.tape.QueueFile(breadcrumbsFile, randomAccessFile, maxBreadcrumbs, false)
                            } catch (e2: Throwable) {
                                randomAccessFile.close()
                                throw e2
                            }
                        } catch (e2: IOException) {
                            // Logged at ERROR because breadcrumbs for this observer will not be
                            // persisted at all.
                            sentryOptions.logger.log(SentryLevel.ERROR, "Failed to create breadcrumbs queue", e2)
                            // This returns from evaluate() itself, so the fallback queue is not wrapped
                            // with the converter.
                            return io.sentry.cache.tape.EmptyObjectQueue()
                        }
                    }
                    // The file queue is paired with a converter built from kind 23 and the
                    // observer, and the resulting FileObjectQueue is what callers get.
                    val converter = io.sentry.cache.tape.ObjectQueueConverter(23, persistingScopeObserver)
                    queue = io.sentry.cache.tape.FileObjectQueue(fileQueue, converter)
                }
                queue
            }
            else -> io.sentry.util.LoadClass.isClassAvailable("androidx.core.app.FrameMetricsAggregator", target as ILogger)
        }
    }

    /**
     * Posts a gzip-compressed JSON batch to request.url and turns the outcome into an
     * HttpResponse. Connection failures become 500, and encoding or write failures become 400. A
     * non-200 status is returned as is, and 200 is parsed for the next wait time. A redirect
     * returns its Location. Reading the status code can still throw IOException to the caller.
     */
    @Throws(IOException::class)
    fun sendRequest(request: HttpRequest): HttpResponse {
        val backend = target as CctTransportBackend
        val url = request.url as URL
        val requestTag = Logging.getTag("CctTransportBackend")
        if (Log.isLoggable(requestTag, Log.INFO)) {
            Log.i(requestTag, String.format("Making request to: %s", url))
        }
        val connection = url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30000 ms (30 s); the read timeout comes from the
        // backend.
        connection.connectTimeout = 30000
        connection.readTimeout = backend.readTimeout
        connection.doOutput = true
        // Redirects are not followed automatically, so 301, 302 and 307 reach the check below,
        // which hands the Location back.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.1.8 android/")
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        // The API key header is sent only when the request carries a key.
        val apiKey = request.apiKey as String?
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            // The nested use blocks close the gzip stream before the connection's output stream,
            // which writes the gzip trailer before the body is complete.
            connection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    val dataEncoder: com.google.firebase.encoders.DataEncoder = backend.dataEncoder
                    val requestBody = request.requestBody as com.google.android.datatransport.cct.internal.BatchedLogRequest
                    val writer = BufferedWriter(OutputStreamWriter(stream))
                    val encoderConfig = dataEncoder.config as com.google.firebase.encoders.json.JsonDataEncoderBuilder
                    val encoder = com.google.firebase.encoders.json.JsonValueObjectEncoderContext(writer, encoderConfig.objectEncoders, encoderConfig.valueEncoders, encoderConfig.fallbackEncoder, encoderConfig.ignoreNullValues)
                    encoder.add(requestBody)
                    encoder.close()
                    // Flushing pushes the writer's buffered text into the gzip stream before the
                    // use blocks close it.
                    encoder.jsonWriter.flush()
                }
            }
        } catch (e: ConnectException) {
            // ConnectException and UnknownHostException are subclasses of IOException, so they
            // must be caught before the general IOException clause to map to 500 rather than 400.
            Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return HttpResponse(500, null, 0L)
        } catch (e: UnknownHostException) {
            Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return HttpResponse(500, null, 0L)
        } catch (e: com.google.firebase.encoders.EncodingException) {
            Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return HttpResponse(400, null, 0L)
        } catch (e: IOException) {
            Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return HttpResponse(400, null, 0L)
        }
        val responseCode = connection.responseCode
        val statusTag = Logging.getTag("CctTransportBackend")
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        Logging.d("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
        Logging.d("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
        // For example, 404 returns HttpResponse(404, null, 0), and 200 is parsed for its wait
        // time. 301, 302 and 307 skip this block.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return HttpResponse(responseCode, null, 0L)
            }
            connection.inputStream.use { inputStream ->
                val responseStream: InputStream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                    GZIPInputStream(inputStream)
                } else {
                    inputStream
                }
                responseStream.use { stream ->
                    val nextRequestMillis = com.google.android.datatransport.cct.internal.LogResponse.fromJson(BufferedReader(InputStreamReader(stream))).nextRequestWaitMillis
                    // The return is inside inline use lambdas, so it exits sendRequest and closes
                    // both streams on the way out.
                    return HttpResponse(responseCode, null, nextRequestMillis)
                }
            }
        }
        // Redirect: hand the new location back to the caller.
        val location = connection.getHeaderField("Location")
        // A missing or malformed Location makes the URL constructor throw MalformedURLException,
        // an IOException that leaves this method.
        return HttpResponse(responseCode, URL(location), 0L)
    }

    /**
     * This and the following billing methods each translate the BillingResult with Translator and
     * hand the result to ResultDispatcher together with the callback held in target.
     */
    fun acknowledgePurchase(billingResult: billing.client.BillingResult?) {
        val resultCallback = target as results.ResultCallback
        results.ResultDispatcher.dispatch(Translator.fromBillingResult(billingResult), resultCallback)
    }

    fun consumePurchase(billingResult: billing.client.BillingResult) {
        val resultCallback = target as results.ResultCallback
        // The translated result is wrapped with an empty string as the second field.
        results.ResultDispatcher.dispatch(ConsumeResponse(Translator.fromBillingResult(billingResult), ""), resultCallback)
    }

    fun sendEmptyDetailsResult(billingResult: billing.client.BillingResult) {
        val resultCallback = target as results.ResultCallback
        results.ResultDispatcher.dispatch(DetailsResponse(Translator.fromBillingResult(billingResult), ""), resultCallback)
    }

    fun queryPurchases(billingResult: billing.client.BillingResult?, purchases: List<*>?) {
        val resultCallback = target as results.ResultCallback
        // The purchase list is converted with Translator.fromList alongside the translated result.
        results.ResultDispatcher.dispatch(PlatformPurchasesResponse(Translator.fromBillingResult(billingResult), Translator.fromList(purchases)), resultCallback)
    }

    fun queryProductDetails(billingResult: billing.client.BillingResult, productDetails: List<*>?) {
        val resultCallback = target as results.ResultCallback
        results.ResultDispatcher.dispatch(PlatformPurchasesResponse(Translator.fromBillingResult(billingResult), Translator.fromList(productDetails)), resultCallback)
    }

    /**
     * Converts the user's alternative-billing choice into platform objects and sends them to Dart
     * over the pigeon channel.
     */
    fun userSelectedAlternativeBilling(userChoiceDetails: com.android.billingclient.api.UserChoiceDetails) {
        val callbackApi = target as InAppPurchaseCallbackApi
        val json = userChoiceDetails.json as JSONObject
        // optString returns an empty string for a missing key, so an absent id ends up as null. A
        // missing token, in contrast, stays as the empty string.
        var originalExternalTransactionId: String? = json.optString("originalExternalTransactionId")
        if (originalExternalTransactionId!!.isEmpty()) {
            originalExternalTransactionId = null
        }
        val externalTransactionToken: String = json.optString("externalTransactionToken")
        val products = userChoiceDetails.products as ArrayList<*>
        val productList = products.map { item ->
            val product = item as com.android.billingclient.api.UserChoiceDetails.Product
            val productId: String = product.id
            val offerToken: String? = product.offerToken
            val productTypeName: String = product.type
            // Type mapping: "inapp" gives INAPP, "subs" gives SUBS, and any other string also
            // falls back to INAPP.
            val isInApp = productTypeName == "inapp"
            var productType = PlatformProductType.INAPP
            if (!isInApp && productTypeName == "subs") {
                productType = PlatformProductType.SUBS
            }
            PlatformUserChoiceProduct(productId, offerToken, productType)
        }
        val details = PlatformUserChoiceDetails(originalExternalTransactionId, externalTransactionToken, productList)
        val replyHandler = SendOutcomeHandler(0, NoOpSendCallback(1))
        val messageChannelSuffix = ""
        // Appending the empty suffix leaves the base channel name unchanged.
        val channelName =
            "dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseCallbackApi.userSelectedalternativeBilling$messageChannelSuffix"
        val binaryMessenger: io.flutter.plugin.common.BinaryMessenger = callbackApi.binaryMessenger
        val codec = InAppPurchaseCallbackApi.codec.value as json.codec.MessageCodec
        // The message is a one-element list holding the details, and replies go through a
        // CallbackApiReply built from the handler and channel name.
        io.flutter.plugin.common.BasicMessageChannel(binaryMessenger, channelName, codec, null)
            .send(listOf(details), CallbackApiReply(replyHandler, channelName, 2))
    }

    /**
     * Reads or updates the scope according to kind. Some kinds write their result into the target
     * holder (an atomic, an array slot or a Ref), so callers read that holder after this returns.
     */
    override fun run(scope: IScope) {
        when (kind) {
            3 -> {
                val transaction = target as ITransaction
                // Kind 3 binds the transaction in target to the scope through a TransactionBinder
                // of kind 2.
                scope.withTransaction(TransactionBinder(transaction, 2, scope))
            }
            // Kind 5 copies the scope's current session into the AtomicReference held in target.
            5 -> {
                @Suppress("UNCHECKED_CAST")
                InternalSentrySdk.copyCurrentSession(target as AtomicReference<Session?>, scope)
            }
            6 -> {
                val sessionStart: AtomicLong = (target as LifecycleWatcher).lastUpdatedSession
                // Only the first session seen is recorded: a stored value of 0 means none yet. Its
                // start time, in epoch milliseconds from Date.time, is then kept, and later calls
                // leave it alone.
                if (sessionStart.get() == 0L) {
                    val session: Session? = scope.session
                    if (session != null) {
                        val started: Date? = session.started
                        if (started != null) {
                            sessionStart.set(started.time)
                        }
                    }
                }
            }
            // Kind 7 hands the flag in target and the scope to SentryAndroid.markSessionStarted.
            7 -> SentryAndroid.markSessionStarted(target as AtomicBoolean, scope)
            10 -> {
                val gestureListener = target as io.sentry.android.core.internal.gestures.SentryGestureListener
                // Kind 10 binds through a TransactionBinder of kind 5 built around the gesture
                // listener.
                scope.withTransaction(TransactionBinder(gestureListener, 5, scope))
            }
            11 -> {
                @Suppress("UNCHECKED_CAST")
                (target as Array<ITransaction?>)[0] = scope.transaction
            }
            12 -> {
                @Suppress("UNCHECKED_CAST")
                val breadcrumbsRef = target as Ref.ObjectRef<Any?>
                // Kind 12 copies the breadcrumbs into a new list, so the caller's snapshot does
                // not change when the scope's breadcrumbs change later.
                breadcrumbsRef.element = ArrayList(scope.breadcrumbs)
            }
            13 -> {
                val captureStrategy: io.sentry.android.replay.capture.BaseCaptureStrategy =
                    target as io.sentry.android.replay.capture.SessionCaptureStrategy
                // Kind 13 stamps the current replay id onto the scope and then tracks screen
                // changes.
                scope.setReplayId(captureStrategy.getCurrentReplayId())
                // Keep only the simple name of the current screen.
                val screen = scope.screen?.substringAfterLast('.')
                val screenDelegate: io.sentry.android.replay.capture.ObservedScreen = captureStrategy.screenAtStart
                // getAndSet swaps the new name in and returns the old one in one step. For
                // example, "com.app.MainActivity" is stored as "MainActivity". A null screen stays
                // null, and a name without a dot is kept whole.
                val previousScreen = screenDelegate.value.getAndSet(screen)
                if (previousScreen != screen) {
                    val onChange = io.sentry.android.replay.capture.ValueChangeTask(previousScreen, screen, screenDelegate.onChange, 3)
                    val strategyOwner: io.sentry.android.replay.capture.BaseCaptureStrategy = screenDelegate.strategy
                    val sentryOptions: SentryOptions = strategyOwner.options
                    // On the main thread the change task is queued on the persisting executor.
                    // Elsewhere it runs inline, and any exception is logged instead of
                    // propagating.
                    if (sentryOptions.threadChecker.isMainThread()) {
                        strategyOwner.persistingExecutor.submit(
                            io.sentry.android.replay.util.NamedTask(io.sentry.android.replay.util.FunctionRunnable(9, onChange), "CaptureStrategy.runInBackground")
                        )
                    } else {
                        try {
                            onChange.invoke()
                        } catch (e: Throwable) {
                            sentryOptions.logger.log(
                                SentryLevel.ERROR,
                                "Failed to execute task CaptureStrategy.runInBackground",
                                e
                            )
                        }
                    }
                }
            }
            16 -> {
                val isEmptyReplayRef = target as Ref.BooleanRef
                // Kind 16 sets the flag to true only when the scope's replay id equals
                // SentryId.EMPTY_ID.
                isEmptyReplayRef.element = scope.replayId == SentryId.EMPTY_ID
            }
            else -> {
                // Any other kind treats target as a PropagationContext and applies it to the scope
                // through a PropagationContextSetter of kind 1.
                val propagationContext = target as PropagationContext
                scope.withPropagationContext(PropagationContextSetter(scope, propagationContext, 1))
            }
        }
    }
}
