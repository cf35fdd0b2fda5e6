/*
 * Carries no fields; it is passed along when messages are deleted.
 */
package org.telegram.tgnet;

public class TLRPC$EncryptedChat {
}
