/*
 * Adds nothing to the channel participant fields it inherits.
 */
package org.telegram.tgnet;

public class TLRPC$TL_channelParticipant extends TLRPC$ChannelParticipant {
}
