/*
 * Hooks LivingEntityRenderer's state extraction, which is the one point where both the entity and
 * the state it fills are in hand, and records the pair through ILivingEntityRenderState.
 */
package drarivio.mobhealthbar.mixin;

import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import drarivio.mobhealthbar.interfaces.ILivingEntityRenderState;

/**
 * Stores the entity in its render state each time the state is extracted.
 */
@Mixin(LivingEntityRenderer.class)
public abstract class LivingEntityRendererMixin {
    /**
     * The descriptor must match the target method exactly: LivingEntity, LivingEntityRenderState
     * and float, returning void. At HEAD the entity is stored before vanilla extraction fills the
     * rest of the state.
     */
    @Inject(method = "extractRenderState(Lnet/minecraft/world/entity/LivingEntity;Lnet/minecraft/client/renderer/entity/state/LivingEntityRenderState;F)V",
            at = @At("HEAD"))
    private void mobhealthbar$storeEntity(LivingEntity entity, LivingEntityRenderState state, float partialTick,
            CallbackInfo ci) {
        ((ILivingEntityRenderState) state).setEntity(entity);
    }
}
