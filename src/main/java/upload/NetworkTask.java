/*
 * Runs one of three jobs on whatever thread executes it, picked by mode, with target holding the
 * object that job works on. Mode 0 checks a signup configuration's eligibility and either starts
 * trigger registration on a new thread or logs a warning. Mode 1 sends an HTTPS POST described by
 * a PostRequest, reports the outcome through the request's callbacks, and then closes the
 * connection, reader and streams. Any other mode reports a "TIMEOUT" IOException to a
 * TaskCallback. The static counter and cursor are shared by every instance and are rewritten
 * throughout the POST path.
 */
package upload;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import task.TaskCallback;
import transport.FailureType;
import transport.PayloadFormat;
import transport.PostRequest;
import util.BitMath;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public final class NetworkTask implements Runnable {
    /**
     * Static, so every instance and every thread reads and writes the same value; nothing here
     * synchronizes access to it.
     */
    public static int counter = 1;
    /**
     * Shared static partner of counter, also rewritten on most steps of the POST path.
     */
    public static int cursor;
    /**
     * Chosen at construction and read only by run's switch; 0 and 1 pick their own cases and every
     * other value takes the default case.
     */
    public final int mode;

    /**
     * Cast according to mode inside run: to SignupAction for mode 0, PostRequest for mode 1 and
     * TaskCallback otherwise. A target of the wrong type fails with ClassCastException when run
     * starts.
     */
    public Object target;

    /**
     * Leaves target null, so the caller must assign it before run. With a null target, mode 0
     * fails on the first field access and mode 1 fails on the first PostRequest call.
     */
    public NetworkTask(int mode) {
        this.mode = mode;
    }

    // The counter and cursor updates are scrambled bit arithmetic; the parity of a result
    // picks between branches that do the same work, some of which then fail on purpose.
    private void sendRequest() {
        // Never reassigned, so plain IOExceptions and every close failure during cleanup are
        // reported with IO_EXCEPTION.
        FailureType errType = FailureType.IO_EXCEPTION;
        // Throws ClassCastException at once if target is not a PostRequest, before any connection
        // is opened.
        PostRequest request = (PostRequest) target;
        // Declared outside the try blocks so both cleanup paths below can close it. It is only
        // assigned after a 200 response.
        BufferedReader bufferedReader = null;
        // Stays null on success and on a non-200 response. Otherwise it holds the caught
        // exception, and its type picks the cleanup branch after the try.
        IOException failure = null;
        try {
            try {
                // The connection is stored on the request, and every later step, including
                // cleanup, reads it back from there. The cast requires the instrumented connection
                // to be an HttpsURLConnection. Any other kind throws ClassCastException, which the
                // IOException handlers do not catch, so it reaches the outer catch.
                PostRequest.setConnection(request, (HttpsURLConnection) FirebasePerfUrlConnection.instrument(new URL(PostRequest.getUrl(request)).openConnection()));
                PostRequest.getConnection(request).setRequestMethod("POST");
                // Content-Type and Accept are copied from the request's header map. Other entries
                // in that map are not sent, apart from charset below.
                PostRequest.getConnection(request).setRequestProperty("Content-Type", (String) PostRequest.getHeaders(request).get("Content-Type"));
                PostRequest.getConnection(request).setRequestProperty("Accept", (String) PostRequest.getHeaders(request).get("Accept"));
                // One timeout value, in milliseconds as URLConnection expects, applies to both
                // reading and connecting. A timeout from either surfaces as
                // SocketTimeoutException.
                PostRequest.getConnection(request).setReadTimeout(PostRequest.getTimeout(request));
                PostRequest.getConnection(request).setConnectTimeout(PostRequest.getTimeout(request));

                // The charset header is only sent when the header map has that key.
                if (PostRequest.getHeaders(request).containsKey("charset")) {
                    int step = counter + 85;
                    cursor = step % 128;
                    int parity = step % 2;
                    if (parity != 0) {
                        PostRequest.getConnection(request).setRequestProperty("charset", (String) PostRequest.getHeaders(request).get("charset"));
                        int fault = 3 / 0;
                    } else {
                        PostRequest.getConnection(request).setRequestProperty("charset", (String) PostRequest.getHeaders(request).get("charset"));
                    }
                }

                // JOSE payloads go out as the raw bytes from preparePayload through a
                // DataOutputStream. Every other format goes out as the getBody text through an
                // OutputStreamWriter, which uses the platform default charset.
                if (PostRequest.getPayloadFormat(request) == PayloadFormat.JOSE) {
                    // The stream is stored on the request, so cleanup finds it through
                    // getDataStream and not through a local variable.
                    PostRequest.setDataStream(request, new DataOutputStream(PostRequest.getConnection(request).getOutputStream()));
                    OutputStream stream = PostRequest.getDataStream(request);
                    stream.write(PostRequest.preparePayload(request));
                    PostRequest.getDataStream(request).flush();
                } else {
                    // As with the data stream, the writer is kept on the request so cleanup can
                    // close it.
                    PostRequest.setWriter(request, new OutputStreamWriter(PostRequest.getConnection(request).getOutputStream()));
                    PostRequest.getWriter(request).write(PostRequest.getBody(request));
                    PostRequest.getWriter(request).flush();
                }

                // Only 200 counts as success; any other code, even another 2xx, goes to
                // onHttpError. Asking for the response code is what completes the exchange after
                // the body has been flushed.
                if (PostRequest.getConnection(request).getResponseCode() == 200) {
                    // The assignment to the outer variable is what later lets cleanup close the
                    // reader.
                    bufferedReader = new BufferedReader(new InputStreamReader(PostRequest.getConnection(request).getInputStream()));
                    StringBuilder stringBuilder = new StringBuilder();
                    // readLine strips line terminators, and each line is re-appended with "\n".
                    // For example, a body "a\r\nb" becomes "a\nb\n": CRLF turns into LF, and a
                    // trailing newline is always added.
                    while (true) {
                        String readLine = bufferedReader.readLine();
                        if (readLine == null) {
                            // Called once, after end of stream, with the whole body. An empty body
                            // gives "". Any exception thrown here escapes to the outer catch.
                            request.onResponse(stringBuilder.toString());
                            int state = counter;
                            int masked = state & 0x2b;
                            int merged = state ^ 0x2b | masked;
                            cursor = ((masked & merged) + (merged | masked)) % 128;
                            break;
                        }
                        counter = (cursor + 87) % 128;
                        stringBuilder.append(readLine);
                        stringBuilder.append("\n");
                    }
                } else {
                    // The error body is not read; only the status code reaches the callback.
                    // failure stays null, so cleanup takes the success branch.
                    request.onHttpError(PostRequest.getConnection(request).getResponseCode());
                    int state = cursor;
                    int masked = state & 0x27;
                    counter = (masked + (state ^ 0x27 | masked)) % 128;
                }
            } catch (ProtocolException protocolException) {
                failure = protocolException;
                request.onFailure(protocolException, FailureType.PROTOCOL_EXCEPTION);
            } catch (MalformedURLException malformedURLException) {
                failure = malformedURLException;
                request.onFailure(malformedURLException, FailureType.MALFORMED_URL_EXCEPTION);
            } catch (SocketTimeoutException socketTimeoutException) {
                failure = socketTimeoutException;
                request.onFailure(socketTimeoutException, FailureType.SOCKET_TIMEOUT_EXCEPTION);
            } catch (IOException ioException) {
                failure = ioException;
                request.onFailure(ioException, errType);
            }
        } catch (Throwable th) {
            // Disconnecting first releases the socket even if closing the reader or streams below
            // fails.
            if (PostRequest.getConnection(request) != null) {
                PostRequest.getConnection(request).disconnect();
                int state = counter;
                int sum = (state ^ 0x1c) + ((state & 0x1c) << 1);
                cursor = (~sum + (sum << 1)) % 128;
            }
            // The reader is non-null only if a 200 response was being read when the throwable
            // occurred.
            if (bufferedReader != null) {
                int step = counter + 22;
                int mixed = ~step + (step << 1);
                cursor = mixed % 128;
                int parity = mixed % 2;
                try {
                    if (parity == 0) {
                        bufferedReader.close();
                    } else {
                        bufferedReader.close();
                        throw null;
                    }
                    int state = cursor;
                    int doubled = (state ^ 0x63 | state & 0x63) << 1;
                    int negated = -(~state & 0x63 | state & ~0x63);
                    counter = ((doubled ^ negated) + ((negated & doubled) << 1)) % 128;
                } catch (IOException e) {
                    // A close failure is reported but does not replace the original throwable,
                    // which is still rethrown at the end.
                    request.onFailure(e, errType);
                }
            }
            // Each resource gets its own try, so a failure closing one does not stop the others
            // from being closed.
            if (PostRequest.getWriter(request) != null) {
                int state = counter;
                cursor = ((state & ~0x3f | ~state & 0x3f) + ((state & 0x3f) << 1)) % 128;
                try {
                    PostRequest.getWriter(request).close();
                    int next = cursor;
                    counter = ((next & 0xf) + (next | 0xf)) % 128;
                } catch (IOException e) {
                    request.onFailure(e, errType);
                }
            }
            if (PostRequest.getDataStream(request) != null) {
                int state = counter;
                int doubled = (state | 0x25) << 1;
                int negated = -(~state & 0x25 | state & ~0x25);
                int sum = (doubled ^ negated) + ((negated & doubled) << 1);
                cursor = sum % 128;
                int parity = sum % 2;
                try {
                    if (parity == 0) {
                        PostRequest.getDataStream(request).close();
                    } else {
                        PostRequest.getDataStream(request).close();
                        throw null;
                    }
                } catch (IOException e) {
                    request.onFailure(e, errType);
                }
            }
            // Rethrows the original throwable, so run and its caller see it after cleanup.
            throw th;
        }

        // Reached only when the inner try finished or an IOException was handled. Each of the five
        // branches below disconnects, then closes the reader, writer and data stream in that
        // order, and each returns right after closing a data stream.
        if (failure == null) {
            if (PostRequest.getConnection(request) != null) {
                int state = cursor;
                int masked = state & 0x29;
                int merged = state | 0x29;
                counter = ((masked & merged) + (merged | masked)) % 128;
                PostRequest.getConnection(request).disconnect();
                int next = cursor;
                counter = ((next ^ 0x5f) + ((next & 0x5f) << 1)) % 128;
            }
            // Non-null only after a 200 response, because that is the only place the reader is
            // assigned.
            if (bufferedReader != null) {
                int state = counter;
                int masked = state & 0xb;
                int rest = (state | 0xb) & ~masked;
                int shifted = masked << 1;
                int sum = (rest & shifted) + (rest | shifted);
                cursor = sum % 128;
                int parity = sum % 2;
                try {
                    if (parity == 0) {
                        bufferedReader.close();
                    } else {
                        bufferedReader.close();
                        throw null;
                    }
                } catch (IOException e) {
                    // Close failures are reported with IO_EXCEPTION even after a successful
                    // response, so a request can get onResponse followed by onFailure.
                    request.onFailure(e, errType);
                }
            }
            if (PostRequest.getWriter(request) != null) {
                int state = counter;
                cursor = ((state & 0xb) + (state | 0xb)) % 128;
                try {
                    PostRequest.getWriter(request).close();
                    int next = counter;
                    cursor = ((next & 0x51) + (next | 0x51)) % 128;
                } catch (IOException e) {
                    request.onFailure(e, errType);
                }
            }
            if (PostRequest.getDataStream(request) != null) {
                int state = counter;
                int masked = state & 0x4d;
                int merged = state ^ 0x4d | masked;
                int sum = (masked ^ merged) + ((merged & masked) << 1);
                cursor = sum % 128;
                int parity = sum % 2;
                try {
                    if (parity == 0) {
                        PostRequest.getDataStream(request).close();
                    } else {
                        PostRequest.getDataStream(request).close();
                        int fault = 98 / 0;
                    }
                } catch (IOException e) {
                    request.onFailure(e, errType);
                }
                // Returning here means the statements after all the branches run only when
                // getDataStream returned null, for example for a text body.
                return;
            }
        } else if (failure instanceof ProtocolException) {
            if (PostRequest.getConnection(request) != null) {
                PostRequest.getConnection(request).disconnect();
                int state = cursor;
                int masked = state & 0x7b;
                counter = (((state ^ 0x7b | masked) << 1) - ((state | 0x7b) & ~masked)) % 128;
            }
            if (bufferedReader != null) {
                int state = cursor;
                int masked = state & 0x53;
                int sum = masked - ~(state ^ 0x53 | masked) - 1;
                counter = sum % 128;
                int parity = sum % 2;
                try {
                    if (parity != 0) {
                        bufferedReader.close();
                    } else {
                        bufferedReader.close();
                        throw null;
                    }
                } catch (IOException e) {
                    request.onFailure(e, errType);
                }
            }
            if (PostRequest.getWriter(request) != null) {
                int state = counter;
                cursor = (((state | 0x45) << 1) - (state ^ 0x45)) % 128;
                try {
                    PostRequest.getWriter(request).close();
                } catch (IOException e) {
                    request.onFailure(e, errType);
                }
            }
            if (PostRequest.getDataStream(request) != null) {
                int state = cursor;
                int flipped = state ^ 0x3d;
                int shifted = (state & 0x3d) << 1;
                counter = ((flipped ^ shifted) + ((shifted & flipped) << 1)) % 128;
                try {
                    PostRequest.getDataStream(request).close();
                } catch (IOException e) {
                    request.onFailure(e, errType);
                }
                return;
            }
        } else if (failure instanceof MalformedURLException) {
            if (PostRequest.getConnection(request) != null) {
                PostRequest.getConnection(request).disconnect();
                int step = counter + 40;
                cursor = (~step + (step << 1)) % 128;
            }
            if (bufferedReader != null) {
                int state = counter;
                cursor = ((state & 0x7b) + (state | 0x7b)) % 128;
                try {
                    bufferedReader.close();
                    int next = counter;
                    int masked = next & 9;
                    int doubled = (next ^ 9 | masked) << 1;
                    int negated = -((next | 9) & ~masked);
                    cursor = (((doubled | negated) << 1) - (negated ^ doubled)) % 128;
                } catch (IOException e) {
                    request.onFailure(e, errType);
                }
            }
            if (PostRequest.getWriter(request) != null) {
                int state = counter;
                int doubled = (state ^ 0xd | state & 0xd) << 1;
                int negated = -(~state & 0xd | state & ~0xd);
                int sum = (doubled & negated) + (negated | doubled);
                cursor = sum % 128;
                int parity = sum % 2;
                try {
                    if (parity == 0) {
                        PostRequest.getWriter(request).close();
                    } else {
                        PostRequest.getWriter(request).close();
                        throw null;
                    }
                } catch (IOException e) {
                    request.onFailure(e, errType);
                }
            }
            if (PostRequest.getDataStream(request) != null) {
                int state = counter;
                int masked = state & 0x49;
                int sum = ((state | 0x49) & ~masked) + (masked << 1);
                cursor = sum % 128;
                int parity = sum % 2;
                try {
                    if (parity == 0) {
                        PostRequest.getDataStream(request).close();
                    } else {
                        PostRequest.getDataStream(request).close();
                        int fault = 20 / 0;
                    }
                } catch (IOException e) {
                    request.onFailure(e, errType);
                }
                return;
            }
        } else if (failure instanceof SocketTimeoutException) {
            if (PostRequest.getConnection(request) != null) {
                PostRequest.getConnection(request).disconnect();
                int state = cursor;
                int masked = state & 0x29;
                int merged = -(-(state ^ 0x29 | masked));
                counter = ((masked ^ merged) + ((merged & masked) << 1)) % 128;
            }
            if (bufferedReader != null) {
                int state = cursor;
                int sum = (state ^ 0x2d) - ~-(-((state & 0x2d) << 1)) - 1;
                counter = sum % 128;
                int parity = sum % 2;
                try {
                    if (parity != 0) {
                        bufferedReader.close();
                    } else {
                        bufferedReader.close();
                        throw null;
                    }
                } catch (IOException e) {
                    request.onFailure(e, errType);
                }
            }
            if (PostRequest.getWriter(request) != null) {
                int state = cursor;
                int masked = state & 0x61;
                int sum = ((state ^ 0x61 | masked) << 1) - ((state | 0x61) & ~masked);
                counter = sum % 128;
                int parity = sum % 2;
                try {
                    if (parity != 0) {
                        PostRequest.getWriter(request).close();
                    } else {
                        PostRequest.getWriter(request).close();
                        int fault = 91 / 0;
                    }
                    int next = counter;
                    cursor = (((next ^ 0x39 | next & 0x39) << 1) - (~next & 0x39 | next & ~0x39)) % 128;
                } catch (IOException e) {
                    request.onFailure(e, errType);
                }
            }
            if (PostRequest.getDataStream(request) != null) {
                int state = cursor;
                int masked = state & 0x49;
                int merged = -(-(state | 0x49));
                int sum = (masked ^ merged) + ((merged & masked) << 1);
                counter = sum % 128;
                int parity = sum % 2;
                try {
                    if (parity != 0) {
                        PostRequest.getDataStream(request).close();
                    } else {
                        PostRequest.getDataStream(request).close();
                        throw null;
                    }
                } catch (IOException e) {
                    // Unlike the other branches, a close failure here reports and returns at once,
                    // skipping the update of cursor below.
                    request.onFailure(e, errType);
                    return;
                }
                int next = counter;
                cursor = ((next & ~0x7b | ~next & 0x7b) + ((next & 0x7b) << 1)) % 128;
                return;
            }
        } else {
            if (PostRequest.getConnection(request) != null) {
                PostRequest.getConnection(request).disconnect();
                counter = (-2 - ~(cursor + 118)) % 128;
            }
            if (bufferedReader != null) {
                int state = counter;
                int sum = (state & ~0x23 | ~state & 0x23) + ((state & 0x23) << 1);
                cursor = sum % 128;
                int parity = sum % 2;
                try {
                    if (parity == 0) {
                        bufferedReader.close();
                    } else {
                        bufferedReader.close();
                        throw null;
                    }
                } catch (IOException e) {
                    request.onFailure(e, errType);
                }
            }
            if (PostRequest.getWriter(request) != null) {
                int state = counter;
                // cursor is taken from BitMath.combine here, not from inline arithmetic as in the
                // sibling branches.
                cursor = BitMath.combine(state ^ 0x52, (state & 0x52) << 1, -1, 128);
                try {
                    PostRequest.getWriter(request).close();
                } catch (IOException e) {
                    request.onFailure(e, errType);
                }
            }
            if (PostRequest.getDataStream(request) != null) {
                int state = counter;
                int masked = state & 0x53;
                int sum = masked - ~(state ^ 0x53 | masked) - 1;
                cursor = sum % 128;
                int parity = sum % 2;
                try {
                    if (parity == 0) {
                        PostRequest.getDataStream(request).close();
                    } else {
                        PostRequest.getDataStream(request).close();
                        int fault = 97 / 0;
                    }
                } catch (IOException e) {
                    request.onFailure(e, errType);
                }
                // As in the other branches, this return skips the final statements whenever a data
                // stream existed.
                return;
            }
        }

        // Runs only after a branch found no data stream to close.
        int state = counter;
        int sum = (state ^ 0xd) + ((state & 0xd) << 1);
        cursor = sum % 128;
        if (sum % 2 != 0) {
            int fault = 59 / 0;
        }
    }

    @Override
    public void run() {
        // The mode fixed at construction picks the job; target must already hold the matching
        // type.
        switch (this.mode) {
            case 0:
                // Reads the config, registrar and log fields from the action, validating each with
                // the matching SignupAction check before use.
                SignupAction signupAction = (SignupAction) target;
                TriggerSettings settings = signupAction.config;
                SignupAction.checkConfig(settings);
                // The state check runs before the eligibility check, so whatever it requires must
                // hold before eligibility is read.
                settings.verifyState();
                // Only an eligibility of exactly 1L starts registration; any other value,
                // including 0, logs a warning.
                if (settings.getEligibility() == 1L) {
                    TriggerRegistrar registrar = signupAction.registrar;
                    SignupAction.checkRegistrar(registrar);
                    // Registration runs on its own new thread, so run returns without waiting for
                    // it and sees none of its errors.
                    RegisterTriggerTask registerTask = new RegisterTriggerTask();
                    registerTask.registrar = registrar;
                    new Thread(registerTask).start();
                    return;
                }
                EventLog log = signupAction.log;
                SignupAction.checkLog(log);
                // An ineligible app only gets this warning; no callback or exception tells the
                // caller.
                log.warning.log("registerTrigger called but app not eligible");
                return;
            case 1:
                // Any throwable from sendRequest other than the handled IOExceptions propagates
                // out of run after cleanup.
                sendRequest();
                return;
            // Any mode other than 0 or 1 lands here, including the 2 set by the TaskCallback
            // constructor. It does no network work and always reports an IOException with message
            // "TIMEOUT".
            default:
                IOException exception = new IOException("TIMEOUT");
                ((TaskCallback) target).onError(exception);
                return;
        }
    }

    /**
     * Sets mode 2, so run takes the default case and reports the TIMEOUT error to this callback.
     */
    public NetworkTask(TaskCallback target) {
        mode = 2;
        this.target = target;
    }
}
