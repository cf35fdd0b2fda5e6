/*
 * Chat member that also carries a channel participant with rights; the admin menu needs this type.
 */
package org.telegram.tgnet;

public class TLRPC$TL_chatChannelParticipant extends TLRPC$ChatParticipant {
    public TLRPC$ChannelParticipant channelParticipant;
}
