/*
 * Robolectric tests of DispatchingCallback, whose behaviour depends on the object it wraps and on
 * the kind number passed with it. Each test builds callbacks around one kind of target and checks
 * only observable effects: replies heard, messages sent to Dart, dialogs and toasts shown, tracer
 * and scope state, evaluated values, and HTTP traffic. Scope callbacks are exercised through run,
 * which pairs a kind with a target and applies it to a given scope.
 */
package app.dispatch;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.widget.Button;
import com.android.billingclient.api.*;
import com.google.android.datatransport.cct.*;
import com.google.android.datatransport.cct.internal.*;
import com.google.firebase.encoders.*;
import com.google.firebase.encoders.json.*;
import com.sun.net.httpserver.*;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.systemchannels.*;
import io.sentry.*;
import io.sentry.android.core.*;
import io.sentry.android.replay.capture.*;
import io.sentry.cache.*;
import io.sentry.cache.tape.*;
import io.sentry.protocol.SentryId;
import java.io.File;
import java.lang.ref.WeakReference;
import java.net.*;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.*;
import java.util.zip.GZIPInputStream;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import org.json.JSONObject;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class DispatchingCallbackTest {
  /**
   * Supplies the cache directory that the breadcrumb-queue test writes into, and it is removed
   * after each test.
   */
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * Builds a callback for the kind and target and runs it against the scope in one step, so each
   * scope check is a single call.
   */
  private static void run(int kind, Object target, IScope scope) {
    new DispatchingCallback(kind, target).run(scope);
  }

  @Test
  public void keyEventReplyTellsTheResponderWhetherDartHandledIt() throws Exception {
    List<Boolean> heard = new ArrayList<>();
    DispatchingCallback cb = new DispatchingCallback(0, new KeyEventReplyHolder(0, (KeyEventChannel.EventResponseHandler) heard::add));
    // A reply whose JSON has handled set to true reports true; a null reply and an object without
    // that key both report false, giving the list true, false, false.
    cb.reply(new JSONObject("{\"handled\":true}"));
    cb.reply(null);
    cb.reply(new JSONObject());
    assertEquals(List.of(true, false, false), heard);
    // Exactly one of the three replies leaves an entry in the KeyEventChannel log.
    assertEquals(1, ShadowLog.getLogsForTag("KeyEventChannel").size());
  }

  @Test
  public void alternativeBillingChoiceIsSentOnItsPigeonChannel() throws Exception {
    // This DartExecutor records each message sent to Dart as a pair of channel name and encoded
    // payload.
    DartExecutor messenger = new DartExecutor();
    JSONObject choice = new JSONObject("{\"externalTransactionToken\":\"t\"}");
    // The two products, one with a null offer token, check that a null field survives encoding.
    new DispatchingCallback(0, new io.flutter.plugins.inapppurchase.InAppPurchaseCallbackApi(messenger)).userSelectedAlternativeBilling(new UserChoiceDetails(choice,
        new ArrayList<>(List.of(new UserChoiceDetails.Product("p1", "subs", "o"), new UserChoiceDetails.Product("p2", "inapp", null))), 0, false));
    assertEquals(1, messenger.sentToDart.size());
    assertTrue(((String) messenger.sentToDart.get(0)[0]).endsWith("InAppPurchaseCallbackApi.userSelectedalternativeBilling"));
    // The payload is a one-element list holding the details list: a null first field, the token
    // "t", then each product as id, offer token and upper-cased type. For example,
    // Product("p1","subs","o") becomes ["p1","o","SUBS"].
    assertEquals("[[null,\"t\",[[\"p1\",\"o\",\"SUBS\"],[\"p2\",null,\"INAPP\"]]]]",
        json.codec.Utf8Buffers.INSTANCE.decode((java.nio.ByteBuffer) messenger.sentToDart.get(0)[1]));
  }

  @Test
  public void shakeShowsOneFeedbackDialogWhoseScreenshotIsKeptUnlessTooLarge() {
    Activity activity = Robolectric.setupActivity(Activity.class);
    FeedbackShakeIntegration shake = new FeedbackShakeIntegration();
    shake.currentActivityRef = new WeakReference<>(activity);
    shake.options = new SentryAndroidOptions();
    shake.dialogConfiguration = new Object();
    DispatchingCallback cb = new DispatchingCallback(0, shake);
    // While the integration is not active, a shake shows no dialog.
    cb.onShake();
    // Idling the main looper runs any posted work before each check.
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(ShadowDialog.getLatestDialog());
    shake.active = true;
    // Two shakes while the first dialog is still open still yield only one shown dialog.
    cb.onShake();
    cb.onShake();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, ShadowDialog.getShownDialogs().size());
    ShadowDialog.getLatestDialog().dismiss();
    // After that dialog is dismissed, the next shake opens a second one.
    cb.onShake();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(2, ShadowDialog.getShownDialogs().size());
    SentryUserFeedbackDialog dialog = (SentryUserFeedbackDialog) ShadowDialog.getLatestDialog();
    SentryOptions options = new SentryOptions();
    // A 10-byte limit lets the 11-byte screenshot below exceed it.
    options.maxAttachmentSize = 10;
    Button button = new Button(activity);
    DispatchingCallback picker = new DispatchingCallback(0, new ScreenshotPickerState(dialog, options, button));
    Uri unknownSize = Uri.parse("content://shots/1");
    // A URI for which the resolver returns no size row is accepted, and the button shows the
    // attached label.
    picker.onActivityResult(unknownSize);
    assertSame(unknownSize, dialog.screenshotUri);
    assertEquals(dialog.feedbackOptions.screenshotAttachedLabel, button.getText().toString());
    Uri large = Uri.parse("content://shots/2");
    RoboCursor cursor = new RoboCursor();
    cursor.setColumnNames(List.of("_size"));
    // The cursor reports 11 bytes, above the 10-byte limit, so this pick is refused: the earlier
    // screenshot stays and the too-large toast appears.
    cursor.setResults(new Object[][] {{11L}});
    shadowOf(activity.getContentResolver()).setCursor(large, cursor);
    picker.onActivityResult(large);
    assertSame(unknownSize, dialog.screenshotUri);
    assertEquals(dialog.feedbackOptions.screenshotTooLargeText, ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void finishedSpanFinishesTheTracerUnlessAChildIsRunning() {
    SentryTracer tracer = new SentryTracer();
    var collector = new DefaultCompositePerformanceCollector();
    tracer.compositePerformanceCollector = collector;
    Span child = new Span();
    tracer.children.add(child);
    // An idle timeout together with waitForChildren makes the tracer wait while a child is still
    // running.
    tracer.transactionOptions.idleTimeout = 3000L;
    tracer.transactionOptions.waitForChildren = true;
    DispatchingCallback cb = new DispatchingCallback(0, tracer);
    // While the child is unfinished, executing on it leaves the tracer open.
    cb.execute(child);
    assertFalse(tracer.finished);
    child.finish();
    // Once the child has finished, the tracer finishes. The collector has recorded the child on
    // both calls, hence the two-element list.
    cb.execute(child);
    assertTrue(tracer.finished);
    assertEquals(List.of(child, child), collector.finished);
    tracer.finished = false;
    // Without an idle timeout, a finished child alone no longer finishes the tracer.
    tracer.transactionOptions.idleTimeout = null;
    cb.execute(child);
    assertFalse(tracer.finished);
    // When the tracer is already finishing, its stored span status "ok" becomes the tracer's
    // status.
    tracer.finishStatus.isFinishing = true;
    tracer.finishStatus.spanStatus = "ok";
    cb.execute(child);
    assertEquals("ok", tracer.status);
  }

  @Test
  public void scopeCallbacksCopyOrApplyScopeState() {
    Scope scope = new Scope();
    SentryTracer bound = new SentryTracer();
    // Kind 3 binds the first tracer to the scope. The second run, with another tracer, does not
    // displace it, as the kind 11 check below shows.
    run(3, bound, scope);
    run(3, new SentryTracer(), scope);
    ITransaction[] holder = new ITransaction[1];
    // Kind 11 copies the scope's transaction into the one-element array.
    run(11, holder, scope);
    assertSame(bound, holder[0]);
    Scope other = new Scope();
    var gestures = new io.sentry.android.core.internal.gestures.SentryGestureListener();
    gestures.activeTransaction = bound;
    // Kind 10 puts the gesture listener's active transaction on the other scope.
    run(10, gestures, other);
    assertSame(bound, other.getTransaction());
    LifecycleWatcher start = new LifecycleWatcher();
    // Kind 6 on a scope without a session leaves the watcher's last-update time at 0.
    run(6, start, scope);
    assertEquals(0, start.lastUpdatedSession.get());
    scope.session = new Session();
    scope.session.started = new Date(42);
    AtomicReference<Session> session = new AtomicReference<>();
    AtomicBoolean started = new AtomicBoolean();
    // With a session started at 42 ms, kind 5 stores the session, kind 6 records 42, and kind 7
    // sets the started flag.
    run(5, session, scope);
    run(6, start, scope);
    run(7, started, scope);
    // Moving the start to 99 ms and running kind 6 again still leaves 42, so the later run does
    // not overwrite the recorded time.
    scope.session.started = new Date(99);
    run(6, start, scope);
    assertSame(scope.session, session.get());
    assertEquals(42, start.lastUpdatedSession.get());
    assertTrue(started.get());
    scope.getBreadcrumbs().add(new Breadcrumb());
    Ref.ObjectRef<Object> crumbs = new Ref.ObjectRef<>();
    // Kind 12 takes a copy of the breadcrumbs: a crumb added afterwards leaves the copy's size at
    // 1.
    run(12, crumbs, scope);
    scope.getBreadcrumbs().add(new Breadcrumb());
    assertEquals(1, ((List<?>) crumbs.element).size());
    Ref.BooleanRef emptyReplay = new Ref.BooleanRef();
    // On this scope, kind 16 sets the flag to true.
    run(16, emptyReplay, scope);
    assertTrue(emptyReplay.element);
    PropagationContext context = new PropagationContext();
    // Kind 0 with a propagation context installs that same instance on the scope.
    run(0, context, scope);
    assertSame(context, scope.getPropagationContext());
    // Wrapping the scope and accepting the context instead leaves a different instance on the
    // scope.
    new DispatchingCallback(0, scope).accept(context);
    assertNotSame(context, scope.getPropagationContext());
  }

  @Test
  public void replayScreenSyncReportsEachScreenChangeOnce() throws Exception {
    SessionCaptureStrategy strategy = new SessionCaptureStrategy();
    strategy.currentReplayId = new SentryId();
    strategy.options = new SentryOptions();
    // Persistence runs on this single-thread executor, which is shut down and awaited before the
    // assertions.
    strategy.persistingExecutor = Executors.newSingleThreadExecutor();
    List<String> changes = new CopyOnWriteArrayList<>();
    strategy.screenAtStart = new ObservedScreen(strategy, (Function2<String, String, Unit>) (old, now) -> {
      changes.add(old + ">" + now);
      return Unit.INSTANCE;
    });
    Scope scope = new Scope();
    scope.screen = "app.ui.GameActivity";
    // Running kind 13 twice with the same screen reports the change only once, and by the class's
    // simple name: "app.ui.GameActivity" arrives as "null>GameActivity".
    run(13, strategy, scope);
    run(13, strategy, scope);
    strategy.persistingExecutor.shutdown();
    strategy.persistingExecutor.awaitTermination(5, TimeUnit.SECONDS);
    // The scope also receives the strategy's replay id.
    assertEquals(strategy.getCurrentReplayId(), scope.getReplayId());
    assertEquals(List.of("null>GameActivity"), changes);
  }

  @Test
  public void lazyValuesAndTheBreadcrumbQueue() throws Exception {
    CachedValue cached = new CachedValue();
    // Kind 9 evaluates to its own target.
    assertSame(cached, new DispatchingCallback(9, cached).evaluate());
    SentryOptions options = new SentryOptions();
    // Kind 14 evaluates to the options' serializer, and kind 0 on the logger evaluates to false.
    assertSame(options.serializer, new DispatchingCallback(14, new EnvelopeCache(options)).evaluate());
    assertEquals(false, new DispatchingCallback(0, options.logger).evaluate());
    var queue = new DispatchingCallback(15, new PersistingScopeObserver(options));
    // Before a cache directory is set, the breadcrumb queue is an empty in-memory queue.
    assertTrue(queue.evaluate() instanceof EmptyObjectQueue);
    options.cacheDirPath = tmp.getRoot().getPath();
    File file = new File(tmp.getRoot(), ".scope-cache/breadcrumbs.json");
    file.getParentFile().mkdirs();
    // Once a file-backed queue has been opened over the three-byte file, the file measures 8
    // bytes.
    Files.write(file.toPath(), new byte[] {1, 2, 3});
    assertTrue(queue.evaluate() instanceof FileObjectQueue);
    assertEquals(8, file.length());
    file.delete();
    // A directory in the file's place makes opening fail; evaluation falls back to an empty queue
    // and logs the failure.
    new File(file, "x").mkdirs();
    assertTrue(queue.evaluate() instanceof EmptyObjectQueue);
    assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("Failed to create breadcrumbs queue")));
  }

  @Test
  public void uploadPostsGzipJsonAndReadsTheAnswer() throws Exception {
    // A loopback server on a free port records the headers and the unzipped body of each request.
    // It answers with a wait hint and a Location header, using the status held in status[0].
    HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    List<Headers> headers = new CopyOnWriteArrayList<>();
    List<String> bodies = new CopyOnWriteArrayList<>();
    int[] status = {200};
    server.createContext("/", ex -> {
      headers.add(ex.getRequestHeaders());
      bodies.add(new String(new GZIPInputStream(ex.getRequestBody()).readAllBytes(), UTF_8));
      byte[] answer = "{\"nextRequestWaitMillis\":\"1500\"}".getBytes(UTF_8);
      ex.getResponseHeaders().add("Location", "http://127.0.0.1/next");
      ex.sendResponseHeaders(status[0], answer.length);
      ex.getResponseBody().write(answer);
      ex.close();
    });
    server.start();
    JsonDataEncoderBuilder config = new JsonDataEncoderBuilder();
    // Only BatchedLogRequest is registered, so a body element with no encoder makes encoding fail.
    config.objectEncoders.put(BatchedLogRequest.class, new BatchedLogRequestEncoder());
    DispatchingCallback cb = new DispatchingCallback(0, new CctTransportBackend(new DataEncoder(config), 5000));
    HttpRequest request = new HttpRequest();
    request.url = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/log");
    request.requestBody = new BatchedLogRequest(List.of("e1", 2));
    request.apiKey = "key";
    // The body arrives as gzip-compressed JSON with the API key header, and the answer's string
    // "1500" is read as a 1500 ms wait.
    HttpResponse ok = cb.sendRequest(request);
    assertEquals(200, ok.code);
    assertEquals(1500, ok.nextRequestMillis);
    assertEquals("{\"logRequest\":[\"e1\",2]}", bodies.get(0));
    assertEquals("application/json", headers.get(0).getFirst("Content-Type"));
    assertEquals("key", headers.get(0).getFirst("X-Goog-Api-Key"));
    // With no API key, the header is absent; a 302 answer surfaces its Location as the redirect
    // URL.
    request.apiKey = null;
    status[0] = 302;
    assertEquals("http://127.0.0.1/next", cb.sendRequest(request).redirectUrl.toString());
    assertNull(headers.get(1).getFirst("X-Goog-Api-Key"));
    // A 503 from the server is passed through as the response code.
    status[0] = 503;
    assertEquals(503, cb.sendRequest(request).code);
    request.requestBody = new BatchedLogRequest(List.of(new Object()));
    // A body that cannot be encoded is reported as code 400.
    assertEquals(400, cb.sendRequest(request).code);
    server.stop(0);
    // With the server stopped, the failed connection is reported as code 500.
    assertEquals(500, cb.sendRequest(request).code);
  }
}
