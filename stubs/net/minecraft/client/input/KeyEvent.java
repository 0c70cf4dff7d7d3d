// Stand-in for Minecraft's KeyEvent: a GLFW key with its scan code and modifiers.
package net.minecraft.client.input;

public record KeyEvent(int key, int scancode, int modifiers) {
}
