package com.hyphenate.chat;

/**
 * Stand-in for the chat service's EMLocationMessageBody (com.hyphenate.chat), which no registry
 * serves: the address of a shared location.
 */
public class EMLocationMessageBody extends EMMessageBody {
    private final String address;

    public EMLocationMessageBody(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
