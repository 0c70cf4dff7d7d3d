// Stand-in for Minecraft's LivingEntityRenderState as Forge's Mixin leaves it once
// mobhealthbar.mixins.json is applied: LivingEntityRenderStateMixin makes it carry its entity.
// Weaving needs Forge.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.world.entity.LivingEntity;

import drarivio.mobhealthbar.interfaces.ILivingEntityRenderState;

public class LivingEntityRenderState extends EntityRenderState implements ILivingEntityRenderState {
    private LivingEntity entity;

    @Override
    public LivingEntity getEntity() {
        return entity;
    }

    @Override
    public void setEntity(LivingEntity entity) {
        this.entity = entity;
    }
}
