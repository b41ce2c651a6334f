// Stand-in for Minecraft 1.20.1's AttributeSupplier: base values by attribute, and the supplier registered for each entity type.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;

public class AttributeSupplier {
    /** Put by EntityAttributeCreationEvent; read when a living entity of that type is made. */
    public static final Map<EntityType<?>, AttributeSupplier> DEFAULTS = new HashMap<>();
    private final Map<String, Double> values;

    private AttributeSupplier(Map<String, Double> values) { this.values = values; }

    public Map<String, Instance> createInstances() {
        Map<String, Instance> instances = new HashMap<>();
        values.forEach((attribute, value) -> instances.put(attribute, new Instance(value)));
        return instances;
    }

    public static class Builder {
        private final Map<String, Double> values = new HashMap<>();

        public Builder m_22268_(String attribute, double value) {
            values.put(attribute, value);
            return this;
        }

        public AttributeSupplier m_22265_() { return new AttributeSupplier(new HashMap<>(values)); }
    }

    /** One entity's value of an attribute. */
    public static class Instance {
        private double base;

        Instance(double base) { this.base = base; }

        public void m_22100_(double base) { this.base = base; }
        public double m_22135_() { return base; }
    }
}
