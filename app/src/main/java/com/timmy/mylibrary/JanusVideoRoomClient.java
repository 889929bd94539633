/*
 * Runs the signaling side of a video room session over a WebSocket, on one private handler thread
 * that serializes every send and every callback. connectToRoom posts the socket connect; when
 * WebSocketChannelClient reports the socket open, the client marks itself CONNECTED, sends a join
 * message carrying the configured relay servers and starts a keepalive every 3 seconds. Incoming
 * "event" messages fill in myId and peerId, and once both are set the relay servers from the reply
 * become ICE servers passed to onConnectedToRoom, while "sdp", "candidate" and "leaved" events are
 * forwarded to SignalingEvents. Local SDP and candidates go out in the same message envelope, and
 * disconnect leaves the room, closes the socket and stops the thread.
 */
package com.timmy.mylibrary;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.timmy.mylibrary.common.WebSocketConnectionState;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;
import org.webrtc.WebrtcLog;

public class JanusVideoRoomClient implements AppRTCClient, WebSocketChannel.WebSocketEvents {
    private static final String LOG_TAG = "VideoRoomClient2";
    /**
     * Created anew by each connectWebSocket and null until the first connect has run, which is why
     * disconnectFromRoom checks it before use.
     */
    private WebSocketChannelClient webSocketClient;
    private final Handler handler;
    private SignalingEvents events;
    private RoomConnectionParameters connectionParameters;
    /**
     * Only CONNECTED lets the send methods put anything on the wire; it is set to CONNECTED in
     * onWebSocketOpen and to CLOSED by resetState.
     */
    private RoomConnectionParameters.ConnectionState connectionState;
    /**
     * Server-side ids of this client and of the other participant, learned from "joined" events; 0
     * means not yet known, and 0 is what outgoing messages carry as from/to until then.
     */
    private long myId;
    private long peerId;
    /**
     * Sends one keepalive, then reposts itself 3000 ms later on the same handler, so it repeats
     * for as long as the handler's looper runs; it is started from onWebSocketOpen.
     */
    private Runnable keepAliveRunnable = new Runnable() {
        @Override
        public void run() {
            sendKeepAlive();
            handler.postDelayed(keepAliveRunnable, 3000);
        }
    };
    /**
     * All later work runs on the HandlerThread started here; checkOnValidThread in the send
     * methods throws if they are reached from any other thread.
     */
    public JanusVideoRoomClient(SignalingEvents events)
    {
        this.events=events;
        this.myId=0;
        this.peerId=0;
        this.connectionState=RoomConnectionParameters.ConnectionState.NEW;
        HandlerThread handlerThread = new HandlerThread(LOG_TAG);
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper());
    }



    /**
     * Sends a candidate after a delay chosen from its server URL: any URL containing "tcp", such
     * as one ending in "?transport=tcp", waits 10000 ms, and all others are posted with no delay.
     * The send still drops the candidate if the state is no longer CONNECTED when the delay ends.
     */
    private void postLocalCandidate(final IceCandidate candidate)
    {
        // TCP candidates are sent with a delay
        int delayTime=0;
        if(candidate.serverUrl.contains("tcp"))
        {
            delayTime=10*1000;
        }
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendIceCandidate("candidate",candidate);

            }
        },delayTime);

    }
    /**
     * Runs on the handler thread, which WebSocketChannelClient.connect requires; the socket
     * reports back to this object through the WebSocketEvents callbacks, also on this handler.
     */
    private void connectWebSocket() {
        this.webSocketClient =  new WebSocketChannelClient(this.handler, this);
        String[] protocols= new String[]{"janus-protocol"};
        this.webSocketClient.connect(this.connectionParameters.roomUrl,protocols);
    }
    private void sendOffer(SessionDescription sessionDescription) {
        this.sendSessionDescription("sdp",sessionDescription);
    }
    @Override
    public void connectToRoom(RoomConnectionParameters connectionParameters) {

        // Returns at once: the parameters are stored for joinRoom and the send methods, and the
        // connect is posted so it runs on the handler thread.
        this.connectionParameters = connectionParameters;
        this.handler.post(this::connectAsync);
    }
    private void checkOnValidThread() {
        if (Thread.currentThread() != this.handler.getLooper().getThread()) {
            throw new IllegalStateException("WebSocket method is not called on valid thread");
        }
    }
    /**
     * Reports CLOSED through updateConnectionState, which accepts any state except ERROR, and
     * forgets both ids.
     */
    private void resetState() {
        this.updateConnectionState(RoomConnectionParameters.ConnectionState.CLOSED);
        this.myId = 0;
        this.peerId = 0;
    }

    /**
     * Order matters: leaveRoom must run while the state is still CONNECTED or its message is
     * dropped, and resetState then makes queued SDP and candidate sends return early.
     * disconnect(true) blocks this thread for up to CLOSE_TIMEOUT_MS while it waits for the close.
     */
    private void disconnectFromRoom() {
        this.leaveRoom();
        this.resetState();
        if (this.webSocketClient != null) {
            this.webSocketClient.disconnect(true);
        }

    }
    /**
     * Unlike the other senders this does not check connectionState; once the socket client is no
     * longer CONNECTED, its sendMessage logs a warning and drops the text.
     */
    private void sendKeepAlive()
    {
        this.checkOnValidThread();
        JSONObject json = new JSONObject();
        SignalingJson.JsonHelper.put(json, "turn", "keepalive");
        SignalingJson.JsonHelper.put(json, "transaction", SignalingJson.JsonHelper.createTransactionId(12));

        this.webSocketClient.sendMessage(json.toString());
    }
    /**
     * Builds the relay list from connectionParameters.turnServers and sends it with the join; with
     * an empty list the join goes out through sendRoomMessage with empty data and no "relay"
     * field.
     */
    private void joinRoom() {
        if(this.connectionParameters.turnServers.size()>0)
        {
            JSONArray relayArray=new JSONArray();
            for (int i = 0; i < this.connectionParameters.turnServers.size(); i++) {
                JSONObject relayObject = new JSONObject();
                TurnServerInfo info=this.connectionParameters.turnServers.get(i);
                // The defaults below are written back into the TurnServerInfo objects, so
                // connectionParameters itself is changed; an empty URL becomes "" and then gets
                // the "turn:" prefix.
                if(TextUtils.isEmpty(info.url))
                {
                    info.url="";
                }
                // URLs already starting with "turn", including "turns", are kept as they are;
                // others get a prefix, so "host:3478" is sent as "turn:host:3478".
                if(info.url.startsWith("turn"))
                {
                    SignalingJson.JsonHelper.put(relayObject, "url",  info.url);
                }
                else {
                    SignalingJson.JsonHelper.put(relayObject, "url",  "turn:"+info.url);
                }

                if(TextUtils.isEmpty(info.user))
                {
                    info.user="sampleuser";
                }
                SignalingJson.JsonHelper.put(relayObject, "user", info.user);
                if(TextUtils.isEmpty(info.pass))
                {
                    info.pass="TURN_PASSWORD_PLACEHOLDER";
                }
                SignalingJson.JsonHelper.put(relayObject, "pass", info.pass);
                relayArray.put(relayObject);
            }

            this.sendJoinMessage("join",relayArray);
        }
        else {
            this.sendRoomMessage("join" ,"");
        }


    }

    private void connectAsync() {
        this.connectWebSocket();
    }

    private void handleLocalCandidate(IceCandidate candidate)
    {
        this.postLocalCandidate(candidate);
    }
    private void disconnectAndQuit()
    {
        this.disconnectFromRoom();
        this.handler.getLooper().quit();
    }
    private void handleLocalSdp(SessionDescription sessionDescription)
    {
        this.sendOffer(sessionDescription);
    }

    @Override
    public void sendLocalDescription(final SessionDescription description) {
        // Callable from any thread; the SDP is sent from the handler thread as an "sdp" message,
        // or dropped if the state is not CONNECTED by then.
        this.handler.post(()->this.handleLocalSdp(description));
    }
    @Override
    public void addRemoteIceCandidate(IceCandidate candidate) {
        // The candidate is sent to the server as a "candidate" message through postLocalCandidate,
        // which applies the TCP delay.
        this.handler.post(() -> this.handleLocalCandidate(candidate));

    }
    @Override
    public void onRemoteSdp(SessionDescription description) {

    }
    @Override
    public void onRemoteIceCandidates(IceCandidate[] candidates) {

    }
    @Override
    public void disconnect() {
        // Posted so teardown runs after work already queued; once disconnectAndQuit quits the
        // looper, the pending keepalive and any delayed candidate are not run.
        this.handler.post(()->this.disconnectAndQuit());
    }
    private void leaveRoom() {
        this.sendRoomMessage("leaving","");
    }
    /**
     * Wraps the SDP in the common envelope: turn "message", a body naming the message kind under
     * "videoroom" with ptype "android", the room id and the from/to ids, a new id from
     * createTransactionId(12), and the payload under "data". Does nothing unless CONNECTED.
     */
    private void sendSessionDescription(String videoroom,SessionDescription sdp) {
        if (connectionState != RoomConnectionParameters.ConnectionState.CONNECTED) {
            return;
        }
        this.checkOnValidThread();
        JSONObject json = new JSONObject();
        JSONObject body = new JSONObject();
        SignalingJson.JsonHelper.put(body, "videoroom", videoroom);
        SignalingJson.JsonHelper.put(body, "ptype", "android");

        SignalingJson.JsonHelper.put(body, "room", connectionParameters.roomId);
        SignalingJson.JsonHelper.put(body, "from", myId);
        SignalingJson.JsonHelper.put(body, "to", peerId);

        SignalingJson.JsonHelper.put(json, "turn", "message");
        SignalingJson.JsonHelper.put(json, "body", body);
        SignalingJson.JsonHelper.put(json, "transaction", SignalingJson.JsonHelper.createTransactionId(12));
        SignalingJson.JsonHelper.put(json, "data", SignalingJson.JsonHelper.sessionDescriptionToJson(sdp));

        webSocketClient.sendMessage(json.toString());


    }

    /**
     * Same envelope as sendSessionDescription, with the candidate as the payload.
     */
    private void sendIceCandidate(String videoroom,IceCandidate candidate) {
        if (connectionState != RoomConnectionParameters.ConnectionState.CONNECTED) {
            return;
        }
        this.checkOnValidThread();
        JSONObject json = new JSONObject();
        JSONObject body = new JSONObject();
        SignalingJson.JsonHelper.put(body, "videoroom", videoroom);
        SignalingJson.JsonHelper.put(body, "ptype", "android");

        SignalingJson.JsonHelper.put(body, "room", connectionParameters.roomId);
        SignalingJson.JsonHelper.put(body, "from", myId);
        SignalingJson.JsonHelper.put(body, "to", peerId);

        SignalingJson.JsonHelper.put(json, "turn", "message");
        SignalingJson.JsonHelper.put(json, "body", body);
        SignalingJson.JsonHelper.put(json, "transaction", SignalingJson.JsonHelper.createTransactionId(12));
        SignalingJson.JsonHelper.put(json, "data", SignalingJson.JsonHelper.candidateToJson(candidate));

        webSocketClient.sendMessage(json.toString());


    }
    /**
     * Same envelope with a plain string as "data"; used for "join" without relays and for
     * "leaving".
     */
    private void sendRoomMessage(String videoroom,String data) {
        if (connectionState != RoomConnectionParameters.ConnectionState.CONNECTED) {
            return;
        }
        this.checkOnValidThread();
        JSONObject json = new JSONObject();
        JSONObject body = new JSONObject();
        SignalingJson.JsonHelper.put(body, "videoroom", videoroom);
        SignalingJson.JsonHelper.put(body, "ptype", "android");
        SignalingJson.JsonHelper.put(body, "room", connectionParameters.roomId);
        SignalingJson.JsonHelper.put(body, "from", myId);
        SignalingJson.JsonHelper.put(body, "to", peerId);

        SignalingJson.JsonHelper.put(json, "turn", "message");
        SignalingJson.JsonHelper.put(json, "body", body);
        SignalingJson.JsonHelper.put(json, "transaction", SignalingJson.JsonHelper.createTransactionId(12));
        SignalingJson.JsonHelper.put(json, "data", data);

        webSocketClient.sendMessage(json.toString());


    }
    /**
     * Same envelope with empty data plus a top-level "relay" array holding the url/user/pass
     * objects built by joinRoom.
     */
    private void sendJoinMessage(String videoroom,JSONArray relayArray) {
        if (connectionState != RoomConnectionParameters.ConnectionState.CONNECTED) {
            return;
        }
        this.checkOnValidThread();
        JSONObject json = new JSONObject();
        JSONObject body = new JSONObject();
        SignalingJson.JsonHelper.put(body, "videoroom", videoroom);
        SignalingJson.JsonHelper.put(body, "ptype", "android");
        SignalingJson.JsonHelper.put(body, "room", connectionParameters.roomId);
        SignalingJson.JsonHelper.put(body, "from", myId);
        SignalingJson.JsonHelper.put(body, "to", peerId);

        SignalingJson.JsonHelper.put(json, "turn", "message");
        SignalingJson.JsonHelper.put(json, "body", body);
        SignalingJson.JsonHelper.put(json, "transaction", SignalingJson.JsonHelper.createTransactionId(12));
        SignalingJson.JsonHelper.put(json, "data", "");
        SignalingJson.JsonHelper.put(json, "relay", relayArray);
        webSocketClient.sendMessage(json.toString());


    }
    /**
     * ERROR is never stored, so a failure leaves the previous state in place.
     */
    private void updateConnectionState(RoomConnectionParameters.ConnectionState newState) {
        if (newState != RoomConnectionParameters.ConnectionState.ERROR) {
            this.connectionState = newState;
        }
    }
    @Override
    public void onWebSocketOpen() {
        // Called on the handler thread by WebSocketChannelClient once the socket is open.
        this.events.onChannelOpen();
        WebrtcLog.i("onWebSocketOpen");
        // Must be set before joinRoom, since every send method returns early unless the state is
        // CONNECTED.
        this.connectionState = RoomConnectionParameters.ConnectionState.CONNECTED;
        this.joinRoom();
        // Starts the 3000 ms keepalive cycle; because it is posted, the first keepalive goes out
        // after the join.
        this.handler.post(keepAliveRunnable);
    }
    @Override
    public void onWebSocketMessage(String messageString) {
        // Messages are handled only while the socket client reports CONNECTED; anything else is
        // logged and dropped.
        if (this.webSocketClient.getState() != WebSocketConnectionState.CONNECTED) {
            WebrtcLog.e(LOG_TAG, "onWebSocketMessage: got WebSocket message in error state.");
        } else {
            try {

                JSONObject json = new JSONObject(messageString);

                String message = json.optString("turn");
                if (message.equals("event")) {
                    JSONObject body=json.optJSONObject("body");
                    String videoroom=body.optString("videoroom");
                    String ptype=body.optString("ptype");
                    if(videoroom.equals("joined"))
                    {
                        long from = body.optLong("from");
                        long to = body.optLong("to");
                        // A "joined" event whose from equals to is taken as this client's own
                        // join, and any other as the peer's: from=7,to=7 sets myId to 7, then
                        // from=9,to=7 sets peerId to 9.
                        if(from == to)
                        {
                            myId = to;
                        }
                        else {
                            peerId = from;
                        }
                        // Both sides are known: hand the relay servers over
                        if(myId!=0&&peerId!=0)
                        {
                            // Every "joined" event that arrives while both ids are set rebuilds
                            // this list and calls onConnectedToRoom again.
                            List<PeerConnection.IceServer> iceServerList =new ArrayList<>() ;
                            JSONArray relayArray= json.optJSONArray("relay");
                            String user = "" ;
                            String pass =  "";
                            String url="";
                            // Servers come from the top-level "relay" array when it has entries,
                            // otherwise from a single url/user/pass object under "data"; entries
                            // with an empty URL are skipped.
                            if(relayArray!=null&&relayArray.length()>0)
                            {
                                for (int i = 0; i < relayArray.length(); i++) {
                                    user = relayArray.optJSONObject(i).optString("user");
                                    pass =  relayArray.optJSONObject(i).optString("pass");
                                    url = relayArray.optJSONObject(i).optString("url");
                                    if(!url.isEmpty())
                                    {
                                        // A URL already naming a transport is used as is;
                                        // otherwise it becomes two ICE servers with the same
                                        // credentials, so "turn:h:3478" yields
                                        // "turn:h:3478?transport=udp" and
                                        // "turn:h:3478?transport=tcp".
                                        if(url.contains("?transport="))
                                        {
                                            iceServerList.add(PeerConnection.IceServer.builder(url).setUsername(user).setPassword(pass).createIceServer());
                                        }
                                        else {
                                            iceServerList.add(PeerConnection.IceServer.builder(url+"?transport=udp").setUsername(user).setPassword(pass).createIceServer());
                                            iceServerList.add(PeerConnection.IceServer.builder(url+"?transport=tcp").setUsername(user).setPassword(pass).createIceServer());
                                        }
                                    }

                                }
                            }
                            else {
                                JSONObject jsonObject=json.optJSONObject("data");
                                user=jsonObject.optString("user");
                                pass=jsonObject.optString("pass");
                                url=jsonObject.optString("url");
                                if(!url.isEmpty())
                                {
                                    if(url.contains("?transport="))
                                    {
                                        iceServerList.add(PeerConnection.IceServer.builder(url).setUsername(user).setPassword(pass).createIceServer());
                                    }
                                    else {
                                        iceServerList.add(PeerConnection.IceServer.builder(url+"?transport=udp").setUsername(user).setPassword(pass).createIceServer());
                                        iceServerList.add(PeerConnection.IceServer.builder(url+"?transport=tcp").setUsername(user).setPassword(pass).createIceServer());
                                    }
                                }

                            }

                            SignalingParameters params = new SignalingParameters(iceServerList,true,null);
                            this.events.onConnectedToRoom(params);
                        }
                    }
                    else if(videoroom.equals("sdp"))
                    {
                        // The remote SDP and candidates are decoded from "data" and handed to
                        // SignalingEvents on this handler thread.
                        JSONObject data=json.optJSONObject("data");
                        SessionDescription sdp = SignalingJson.JsonHelper.sessionDescriptionFromJson(data);
                        events.onRemoteDescription(sdp);
                    }
                    else if(videoroom.equals("candidate"))
                    {
                        JSONObject data=json.optJSONObject("data");
                        IceCandidate candidate = SignalingJson.JsonHelper.candidateFromJson(data);
                        events.onRemoteIceCandidate(candidate);
                    }
                    else if(videoroom.equals("leaved")&&ptype.equals("publisher"))
                    {
                        events.onRoomLeft();
                    }
                }
                else if (message.equals("error")) {
                    // "ack", "success" and any other value are ignored.
                    events.onError();
                }
            } catch (JSONException e) {
                // A message that is not valid JSON is printed and dropped, and the connection
                // stays up.
                e.printStackTrace();
            }
        }


    }
    @Override
    public void onWebSocketClose(String reason) {
        WebrtcLog.i("onWebSocketClose");
        this.events.onWebSocketClose(reason);
    }

    @Override
    public void onWebSocketError(String description) {
        this.events.onWebSocketError(description);
    }


    @Override
    public void onChannelClose() {
        this.events.onChannelClose();
    }
}
