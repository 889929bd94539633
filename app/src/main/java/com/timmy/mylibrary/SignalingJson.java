/*
 * Converts WebRTC session descriptions and ICE candidates to and from org.json objects, and makes
 * random transaction ids. put turns JSONException into an unchecked error, so the builders need no
 * throws clause. The readers use opt getters, so missing keys give defaults instead of exceptions.
 */
package com.timmy.mylibrary;

import java.security.SecureRandom;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

/** The JSON forms of the signalling messages. */
public class SignalingJson {
    public static class JsonHelper {
        private static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        private static final SecureRandom RANDOM = new SecureRandom();

        /** Puts a value; a key JSONObject refuses (such as a NaN) is a programming error. */
        public static void put(JSONObject json, String key, Object value) {
            try {
                json.put(key, value);
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }

        /**
         * Draws each character on its own from the 62-symbol alphabet with SecureRandom: length 8
         * gives one of 62^8 ids, and length 0 gives an empty string.
         */
        public static String createTransactionId(int length) {
            StringBuilder id = new StringBuilder(length);
            for (int i = 0; i < length; i++) {
                id.append(ALPHABET.charAt(RANDOM.nextInt(ALPHABET.length())));
            }
            return id.toString();
        }

        public static JSONObject sessionDescriptionToJson(SessionDescription sdp) {
            JSONObject json = new JSONObject();
            // canonicalForm gives the SDP type name, such as offer, which fromCanonicalForm reads
            // back.
            put(json, "type", sdp.type.canonicalForm());
            put(json, "sdp", sdp.description);
            return json;
        }

        public static SessionDescription sessionDescriptionFromJson(JSONObject json) {
            return new SessionDescription(SessionDescription.Type.fromCanonicalForm(json.optString("type")), json.optString("sdp"));
        }

        public static JSONObject candidateToJson(IceCandidate candidate) {
            JSONObject json = new JSONObject();
            put(json, "sdpMid", candidate.sdpMid);
            put(json, "sdpMLineIndex", candidate.sdpMLineIndex);
            put(json, "candidate", candidate.sdp);
            return json;
        }

        public static IceCandidate candidateFromJson(JSONObject json) {
            // A missing sdpMLineIndex reads as 0, and missing text fields read as empty strings.
            return new IceCandidate(json.optString("sdpMid"), json.optInt("sdpMLineIndex"), json.optString("candidate"));
        }
    }
}
