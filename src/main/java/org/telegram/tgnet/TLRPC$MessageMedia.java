/*
 * Carries no fields; a message counts as media when this is non-null.
 */
package org.telegram.tgnet;

public class TLRPC$MessageMedia {
}
