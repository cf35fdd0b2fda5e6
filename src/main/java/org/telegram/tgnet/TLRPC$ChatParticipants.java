/*
 * A chat's member entries, held in a list that starts empty.
 */
package org.telegram.tgnet;

public class TLRPC$ChatParticipants {
    public java.util.ArrayList<TLRPC$ChatParticipant> participants = new java.util.ArrayList<>();
}
