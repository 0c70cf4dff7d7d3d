// Stand-in for Minecraft's ResourceKey: the id a registry entry is kept under.
package net.minecraft.resources;

public class ResourceKey<T> {
    private final Identifier identifier;

    public ResourceKey(Identifier identifier) {
        this.identifier = identifier;
    }

    public Identifier identifier() {
        return identifier;
    }
}
