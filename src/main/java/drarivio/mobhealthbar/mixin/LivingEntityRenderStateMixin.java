/*
 * Mixes a field and its accessors into LivingEntityRenderState, so code holding only a render
 * state can cast it to ILivingEntityRenderState and reach the entity.
 */
package drarivio.mobhealthbar.mixin;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

import drarivio.mobhealthbar.interfaces.ILivingEntityRenderState;

/**
 * Gives every LivingEntityRenderState a field for the entity it was extracted from.
 */
@Mixin(LivingEntityRenderState.class)
public class LivingEntityRenderStateMixin implements ILivingEntityRenderState {
    @Unique
    private LivingEntity mobhealthbar$entity;

    @Override
    public LivingEntity getEntity() {
        // Null until the renderer mixin has stored an entity.
        return this.mobhealthbar$entity;
    }

    @Override
    public void setEntity(LivingEntity entity) {
        this.mobhealthbar$entity = entity;
    }
}
