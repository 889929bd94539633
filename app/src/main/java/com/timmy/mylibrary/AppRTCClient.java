/*
 * Defines the contract between a WebRTC call and its signalling room. The caller connects with
 * RoomConnectionParameters, sends its local description, feeds in remote SDP and ICE candidates,
 * and finally disconnects. Results come back through SignalingEvents, where onConnectedToRoom
 * delivers SignalingParameters. The parameter classes are plain final holders.
 */
package com.timmy.mylibrary;

import java.util.List;
import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;

/** A client of a video-room signalling server: it joins a room and carries the WebRTC offer and candidates. */
public interface AppRTCClient {
    void connectToRoom(RoomConnectionParameters connectionParameters);

    void sendLocalDescription(SessionDescription description);

    void addRemoteIceCandidate(IceCandidate candidate);

    void onRemoteSdp(SessionDescription description);

    void onRemoteIceCandidates(IceCandidate[] candidates);

    void disconnect();

    /** Where to join: the server's url, the room, and the TURN relays to offer. */
    class RoomConnectionParameters {
        /**
         * A connection state nested here, separate from the WebSocketConnectionState enum.
         */
        public enum ConnectionState { NEW, CONNECTED, CLOSED, ERROR }

        public final String roomUrl;
        public final String roomId;
        /**
         * The list is stored as passed, not copied, so later changes to the caller's list show
         * here.
         */
        public final List<TurnServerInfo> turnServers;

        public RoomConnectionParameters(String roomUrl, String roomId, List<TurnServerInfo> turnServers) {
            this.roomUrl = roomUrl;
            this.roomId = roomId;
            this.turnServers = turnServers;
        }
    }

    /** What the room gives once both sides are in: the ICE servers to use. */
    class SignalingParameters {
        public final List<PeerConnection.IceServer> iceServers;
        /**
         * Besides the ICE servers, this carries whether this side is the initiator and an offer
         * description, both fixed at construction.
         */
        public final boolean initiator;
        public final SessionDescription offerSdp;

        public SignalingParameters(List<PeerConnection.IceServer> iceServers, boolean initiator, SessionDescription offerSdp) {
            this.iceServers = iceServers;
            this.initiator = initiator;
            this.offerSdp = offerSdp;
        }
    }

    /** The room's events, delivered on the client's signalling thread. */
    interface SignalingEvents {
        void onChannelOpen();

        void onConnectedToRoom(SignalingParameters params);

        void onRemoteDescription(SessionDescription sdp);

        void onRemoteIceCandidate(IceCandidate candidate);

        void onRoomLeft();

        void onError();

        void onWebSocketClose(String reason);

        void onWebSocketError(String description);

        void onChannelClose();
    }
}
