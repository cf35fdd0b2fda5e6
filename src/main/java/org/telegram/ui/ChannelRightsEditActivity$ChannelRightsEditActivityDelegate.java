/*
 * Receives the rights editor's result: a 0 or 1 summary plus both rights objects it built.
 */
package org.telegram.ui;

import org.telegram.tgnet.TLRPC$TL_channelAdminRights;
import org.telegram.tgnet.TLRPC$TL_channelBannedRights;

public interface ChannelRightsEditActivity$ChannelRightsEditActivityDelegate {
    void didSetRights(int rights, TLRPC$TL_channelAdminRights rightsAdmin, TLRPC$TL_channelBannedRights rightsBanned);
}
