/*
 * A chat's id, title, and its megagroup and creator flags.
 */
package org.telegram.tgnet;

public class TLRPC$Chat {
    public int id;
    public String title;
    public boolean megagroup;
    public boolean creator;
}
