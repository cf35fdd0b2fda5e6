/*
 * One message: id, sender id, peer, text defaulting to empty, optional media.
 */
package org.telegram.tgnet;

public class TLRPC$Message {
    public int id;
    public int from_id;
    public TLRPC$Peer to_id = new TLRPC$Peer();
    public String message = "";
    public TLRPC$MessageMedia media;
}
