/*
 * One channel member's ids, join date, admin rights and ban rights.
 */
package org.telegram.tgnet;

public class TLRPC$ChannelParticipant {
    public int user_id;
    public int inviter_id;
    public int date;
    public TLRPC$TL_channelAdminRights admin_rights;
    public TLRPC$TL_channelBannedRights banned_rights;
}
