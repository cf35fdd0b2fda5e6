/*
 * One chat member's user id and the date stored with it.
 */
package org.telegram.tgnet;

public class TLRPC$ChatParticipant {
    public int user_id;
    public int date;
}
