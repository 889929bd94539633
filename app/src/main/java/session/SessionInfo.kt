package session

/** A created cloud session: whether it is a cloud PC, its id and the signalling room it joins. */
data class SessionInfo(val isCloudPc: Boolean, val uuid: String, val roomUrl: String, val roomId: String)
