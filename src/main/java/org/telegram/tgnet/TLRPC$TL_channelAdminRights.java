/*
 * Three admin flags that the rights editor reads and writes in order.
 */
package org.telegram.tgnet;

public class TLRPC$TL_channelAdminRights {
    public boolean delete_messages;
    public boolean ban_users;
    public boolean pin_messages;
}
