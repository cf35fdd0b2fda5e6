/*
 * A user's id, first name and username; toString yields the first name.
 */
package org.telegram.tgnet;

public class TLRPC$User {
    public int id;
    public String first_name;
    public String username;

    @Override
    public String toString() {
        return first_name;
    }
}
