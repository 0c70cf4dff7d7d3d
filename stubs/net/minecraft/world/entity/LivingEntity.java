// Stand-in for Minecraft's LivingEntity: health and attributes. Forge gives every living entity
// the name-tag distance attribute.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeMod;

public class LivingEntity extends Entity {
    private final Map<Holder<Attribute>, AttributeInstance> attributes = new HashMap<>();
    private float maxHealth = 20.0F;
    private float health = 20.0F;

    public LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
        Holder<Attribute> nametagDistance = ForgeMod.NAMETAG_DISTANCE.getHolder().get();
        attributes.put(nametagDistance, new AttributeInstance());
    }

    /** The entity's instance of that attribute, or null when it does not have it. */
    public AttributeInstance getAttribute(Holder<Attribute> attribute) {
        return attributes.get(attribute);
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0.0F, Math.min(health, maxHealth));
    }

    public float getMaxHealth() {
        return maxHealth;
    }

    public void setMaxHealth(float maxHealth) {
        this.maxHealth = maxHealth;
    }

    /**
     * Always true here, unlike Minecraft's, which is false once the entity is removed.
     */
    @Override
    public boolean isPickable() {
        return true;
    }
}
