// Stand-in for Minecraft's InputConstants: a key by its GLFW code.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public static final class Key {
        private final int value;

        public Key(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
