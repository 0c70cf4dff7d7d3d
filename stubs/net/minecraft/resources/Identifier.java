// Stand-in for Minecraft's Identifier: a namespaced id such as "minecraft:zombie".
package net.minecraft.resources;

public record Identifier(String namespace, String path) {
    /**
     * There is no validation here; Minecraft's returns null for invalid characters.
     */
    public static Identifier tryBuild(String namespace, String path) {
        return new Identifier(namespace, path);
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
