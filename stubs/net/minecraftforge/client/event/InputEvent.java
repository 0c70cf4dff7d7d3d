// Stand-in for Forge's InputEvent. The key's codes are not read by the mod, which asks its
// KeyMapping instead.
package net.minecraftforge.client.event;

public class InputEvent {
    public static class Key extends InputEvent {
    }
}
