/*
 * Wraps one message; code reads its fields through messageOwner.
 */
package org.telegram.messenger;

import org.telegram.tgnet.TLRPC$Message;

public class MessageObject {
    public TLRPC$Message messageOwner;

    public MessageObject(TLRPC$Message message) {
        messageOwner = message;
    }
}
