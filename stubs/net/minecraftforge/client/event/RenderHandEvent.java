// Stand-in for Forge's RenderHandEvent, fired when a hand is rendered in first person. The mod
// reads none of its fields.
package net.minecraftforge.client.event;

public class RenderHandEvent {
}
