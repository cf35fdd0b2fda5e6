/*
 * A chat's member list, member count and pinned message id.
 */
package org.telegram.tgnet;

public class TLRPC$ChatFull {
    public TLRPC$ChatParticipants participants;
    public int participants_count;
    public int pinned_msg_id;
}
