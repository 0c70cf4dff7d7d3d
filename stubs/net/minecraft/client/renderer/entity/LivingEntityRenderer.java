// Stand-in for Minecraft's LivingEntityRenderer as Forge's Mixin leaves it once
// mobhealthbar.mixins.json is applied: extractRenderState fills the state's name tag, and the
// first line is what LivingEntityRendererMixin injects at its head. Weaving needs Forge.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.world.entity.LivingEntity;

public class LivingEntityRenderer<T extends LivingEntity, S extends LivingEntityRenderState> extends EntityRenderer<T, S> {
    public LivingEntityRenderer(Font font) {
        super(font);
    }

    public void extractRenderState(T entity, S state, float partialTick) {
        state.setEntity(entity);
        // This is always set; Minecraft's is null when hidden.
        state.nameTag = entity.getName();
    }
}
