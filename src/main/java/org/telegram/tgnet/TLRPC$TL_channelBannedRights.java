/*
 * Two ban flags, shown by the rights editor as its second list.
 */
package org.telegram.tgnet;

public class TLRPC$TL_channelBannedRights {
    public boolean view_messages;
    public boolean send_messages;
}
