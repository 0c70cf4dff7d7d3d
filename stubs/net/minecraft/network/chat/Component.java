// Stand-in for Minecraft's chat Component. Translations are the host's, so a translatable one reads
// as its key, as Minecraft shows a key it has no translation for.
package net.minecraft.network.chat;

public final class Component {
    private final String text;

    private Component(String text) {
        this.text = text;
    }

    public static Component literal(String text) {
        return new Component(text);
    }

    public static Component translatable(String key) {
        return new Component(key);
    }

    public String getString() {
        return text;
    }
}
