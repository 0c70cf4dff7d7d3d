// Stand-in for Minecraft's Level: the entities of a world, without blocks.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

public class Level {
    private final List<Entity> entities = new ArrayList<>();

    public boolean addFreshEntity(Entity entity) {
        return entities.add(entity);
    }

    /** The entities, other than except, whose box meets the box and that pass the filter. */
    public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> filter) {
        return entities.stream()
                .filter(e -> e != except && e.getBoundingBox().intersects(box) && filter.test(e))
                .toList();
    }
}
