/*
 * Wraps one WebSocket from the com.neovisionaries library and reports its life to a
 * WebSocketEvents listener, keeping a state that moves from NEW to CONNECTED, ERROR or CLOSED.
 * connect, disconnect and sendMessage must be called on the handler's thread; the library's
 * listener callbacks arrive on other threads and are posted back onto that handler, so state
 * changes and events are seen on one thread. closeLock and closeEventReceived let disconnect block
 * until the library reports the close. A client connects at most once, because connect does
 * nothing unless the state is NEW.
 */
package com.timmy.mylibrary;

import android.os.Handler;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.timmy.mylibrary.common.WebSocketConnectionState;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.webrtc.WebrtcLog;

public class WebSocketChannelClient {
    private static final String LOG_TAG = "WebSocketChannelClient1";
    /**
     * Longest time disconnect(true) blocks the handler thread while it waits for the close.
     */
    private static final int CLOSE_TIMEOUT_MS = 1000;
    private final WebSocketChannel.WebSocketEvents events;
    private final Handler handler;
    private WebSocketConnectionState state;
    private String wsServerUrl;
    private WebSocket webSocket;
    private final Object closeLock = new Object();
    /**
     * Set by the library threads in onDisconnected and onConnectError and read by disconnect,
     * always under closeLock; only connect resets it.
     */
    private boolean closeEventReceived;
    public WebSocketChannelClient(Handler handler, WebSocketChannel.WebSocketEvents events) {
        this.handler = handler;
        this.events = events;
        this.state = WebSocketConnectionState.NEW;
        this.wsServerUrl="";
    }

    private void checkOnValidThread() {
        if (Thread.currentThread() != this.handler.getLooper().getThread()) {
            throw new IllegalStateException("WebSocket method is not called on valid thread");
        }
    }

    /**
     * Reports only the first error; further errors are ignored while the state stays ERROR.
     */
    private void setErrorState(String errorMessage) {
        if (this.state != WebSocketConnectionState.ERROR) {
            this.state = WebSocketConnectionState.ERROR;
            this.events.onWebSocketError(errorMessage);
        }

    }
    /**
     * Callable from any thread: the message is logged at once, and the state change and callback
     * run on the handler.
     */
    public void reportError(final String errorMessage) {
        WebrtcLog.e(LOG_TAG, errorMessage);
        this.handler.post(() -> {
            setErrorState(errorMessage);
        });
    }
    public void connect(String url,String[] protocols) {
        this.checkOnValidThread();
        if (this.state != WebSocketConnectionState.NEW) {
            WebrtcLog.e(LOG_TAG, "WebSocket is already connected.");
        } else {
            this.wsServerUrl = url;
            this.closeEventReceived = false;
            WebrtcLog.d(LOG_TAG, "Connecting WebSocket to: " + url);

            WebSocketFactory factory = new WebSocketFactory();

            try {
                // The socket path is the given URL plus "/ws", and 5000 is the connect timeout in
                // milliseconds passed to the factory. connect() blocks this handler thread through
                // the handshake, so the post from onConnected runs only after it returns.
                this.webSocket = factory.createSocket(url+"/ws", 5000);
                for(String protocol : protocols)
                    webSocket.addProtocol(protocol);
                this.webSocket.addListener(new WebSocketListener());
                this.webSocket.connect();
            } catch (IOException e) {
                // Failures in creation or handshake are reported as ERROR through reportError; the
                // state is then no longer NEW, so this client cannot connect again.
                this.reportError("IOException error: " + e.getMessage());

            }catch (WebSocketException e) {
                e.printStackTrace();
                this.reportError("WebSocketException error: " + e.getMessage());

            }

        }
    }

    public void disconnect(boolean waitForComplete) {
        this.checkOnValidThread();
        WebrtcLog.d(LOG_TAG, "Disconnect WebSocket. State: " + this.state);
        // From NEW or CLOSED nothing is torn down, and only onChannelClose is sent.
        if (this.state == WebSocketConnectionState.CONNECTED || this.state == WebSocketConnectionState.ERROR) {
            // No socket exists when its creation failed or an error was reported before any connect.
            if (this.webSocket != null) {
                this.webSocket.disconnect();
            }
            // Set before the library's onDisconnected post runs on this thread, so that post sees
            // CLOSED and does not report onWebSocketClose for a close the client asked for.
            this.state = WebSocketConnectionState.CLOSED;
            if (waitForComplete) {
                synchronized(this.closeLock) {
                    // Waits at most one CLOSE_TIMEOUT_MS interval, until onDisconnected or onConnectError
                    // notifies. The break leaves the loop once the first wait returns, whether
                    // notified or timed out. Only an interrupt makes it wait again.
                    while(!this.closeEventReceived) {
                        try {
                            this.closeLock.wait(CLOSE_TIMEOUT_MS);
                            break;
                        } catch (InterruptedException e) {
                            WebrtcLog.e(LOG_TAG, "Wait error: " + e.toString());
                        }
                    }
                }
            }
        }

        WebrtcLog.d(LOG_TAG, "Disconnecting WebSocket done.");
        this.events.onChannelClose();
    }

    public WebSocketConnectionState getState() {
        return this.state;
    }

    public void sendMessage(String message) {
        this.checkOnValidThread();
        // Text sent in any other state is dropped with a warning, not queued.
        if (this.state != WebSocketConnectionState.CONNECTED ) {
            WebrtcLog.w(LOG_TAG, "WebSocket send message in non-connection state. State: " + this.state);
        } else {
            // Message bodies may carry relay credentials, so only the size is logged
            WebrtcLog.d(LOG_TAG, "C->WSS: " + message.length() + " chars");
            this.webSocket.sendText(message);
        }
    }

    private class WebSocketListener extends WebSocketAdapter {
        private WebSocketListener() {
        }

        @Override
        public void onConnectError(WebSocket websocket, WebSocketException exception) throws Exception {
            WebrtcLog.d(LOG_TAG, "WebSocket connection closed. Code: " + exception.getMessage());
            // Signals a waiting disconnect directly from the library thread, since the handler
            // thread may be the one blocked in that wait.
            synchronized(WebSocketChannelClient.this.closeLock) {
                WebSocketChannelClient.this.closeEventReceived = true;
                WebSocketChannelClient.this.closeLock.notify();
            }
            WebSocketChannelClient.this.handler.post(() -> {
                this.setConnectError(exception);

            });
        }

        /**
         * Runs on the library thread and only logs: a failed connect and a closed connection are
         * reported by onConnectError and onDisconnected.
         */
        @Override
        public void onError(WebSocket websocket, WebSocketException e) throws Exception {
            WebrtcLog.e(LOG_TAG, "onError " + e.getMessage());

        }

        /**
         * The connection closed, by either side. A waiting disconnect is released, and a close the
         * client did not ask for is reported once.
         */
        @Override
        public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) {
            WebrtcLog.d(LOG_TAG, "WebSocket connection closed. By server: " + closedByServer);
            synchronized(WebSocketChannelClient.this.closeLock) {
                WebSocketChannelClient.this.closeEventReceived = true;
                WebSocketChannelClient.this.closeLock.notify();
            }
            WebSocketChannelClient.this.handler.post(() -> {
                if (WebSocketChannelClient.this.state != WebSocketConnectionState.CLOSED) {
                    WebSocketChannelClient.this.state = WebSocketConnectionState.CLOSED;
                    WebSocketChannelClient.this.events.onWebSocketClose("onDisconnected");
                }
            });
        }

        @Override
        public void onConnected(WebSocket websocket, Map<String, List<String>> headers) {
            WebrtcLog.d(LOG_TAG, "WebSocket connection opened to: " + WebSocketChannelClient.this.wsServerUrl);

            WebSocketChannelClient.this.handler.post(() -> {
                // setConnectedState runs on the handler and calls onWebSocketOpen only on the
                // first move to CONNECTED.
                this.setConnectedState();
            });
        }
        @Override
        public void onTextMessage(WebSocket websocket, String text) throws Exception {
            WebSocketChannelClient.this.handler.post(() -> {
                this.forwardMessage(text);
            });
        }
        private void setConnectedState() {
            if (WebSocketChannelClient.this.state != WebSocketConnectionState.CONNECTED) {
                WebSocketChannelClient.this.state = WebSocketConnectionState.CONNECTED;
                WebSocketChannelClient.this.events.onWebSocketOpen();
            }

        }
        /**
         * A connect failure is reported once as a close, unless the client has already closed.
         */
        private void setConnectError(WebSocketException exception) {
            if (WebSocketChannelClient.this.state != WebSocketConnectionState.CLOSED) {
                WebSocketChannelClient.this.state = WebSocketConnectionState.CLOSED;
                WebSocketChannelClient.this.events.onWebSocketClose("onConnectError "+exception.getMessage());
            }

        }

        /**
         * Text that arrives after disconnect has set CLOSED is dropped here.
         */
        private void forwardMessage(String message) {
            if (WebSocketChannelClient.this.state == WebSocketConnectionState.CONNECTED ) {
                WebSocketChannelClient.this.events.onWebSocketMessage(message);
            }

        }
    }
}
