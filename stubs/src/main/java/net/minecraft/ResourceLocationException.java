// Stand-in for Minecraft's ResourceLocationException: a malformed "namespace:path" id.
package net.minecraft;

public class ResourceLocationException extends RuntimeException {
    public ResourceLocationException(String message) { super(message); }
}
