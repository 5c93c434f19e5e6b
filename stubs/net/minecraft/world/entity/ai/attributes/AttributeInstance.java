// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public class AttributeInstance {
  private final Map<Identifier, AttributeModifier> modifiers = new HashMap<>();

  public AttributeModifier getModifier(Identifier id) {
    return modifiers.get(id);
  }

  public void removeModifier(Identifier id) {
    modifiers.remove(id);
  }

  public void addTransientModifier(AttributeModifier modifier) {
    modifiers.put(modifier.id(), modifier);
  }

  public double getValue() {
    // Base fixed at 1, operation ignored, no range clamp, unlike Minecraft.
    return 1.0d + modifiers.values().stream().mapToDouble(AttributeModifier::amount).sum();
  }
}
