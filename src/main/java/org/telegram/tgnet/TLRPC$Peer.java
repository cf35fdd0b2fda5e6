/*
 * Holds the channel id of a message's target peer.
 */
package org.telegram.tgnet;

public class TLRPC$Peer {
    public int channel_id;
}
