/*
 * Plain mutable record whose fields stay null until a caller assigns them.
 */
package com.timmy.mylibrary;

/** A TURN relay handed to the signalling join: its url and credentials. */
public class TurnServerInfo {
    public String url;
    public String user;
    public String pass;
}
