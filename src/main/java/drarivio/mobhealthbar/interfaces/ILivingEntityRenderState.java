package drarivio.mobhealthbar.interfaces;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;

/**
 * Added to Minecraft's LivingEntityRenderState by a mixin, so a render state carries the entity it
 * was extracted from.
 */
public interface ILivingEntityRenderState {
    /**
     * Null until the state is first extracted, because only the renderer mixin sets it.
     */
    @Nullable
    LivingEntity getEntity();

    void setEntity(@Nullable LivingEntity entity);
}
