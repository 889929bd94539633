/*
 * Plain constants, with no fields or methods attached.
 */
package com.timmy.mylibrary.common;

/** The life of a signalling socket: NEW until it connects, then CONNECTED, and CLOSED or ERROR at its end. */
public enum WebSocketConnectionState {
    NEW, CONNECTED, CLOSED, ERROR
}
