/*
 * Has no methods of its own; its nested WebSocketEvents carries open, message, close, error and
 * channel-close callbacks to a listener.
 */
package com.timmy.mylibrary;

/** The signalling socket's events, delivered on its handler's thread. */
public interface WebSocketChannel {
    interface WebSocketEvents {
        void onWebSocketOpen();

        void onWebSocketMessage(String message);

        void onWebSocketClose(String reason);

        void onWebSocketError(String description);

        void onChannelClose();
    }
}
