// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class Player {
  private final AttributeInstance scale = new AttributeInstance();
  private final float absorption;
  private float health;
  private float height = 1.8f;

  public Player(float health, float absorption) {
    this.health = health;
    this.absorption = absorption;
  }

  public boolean isAlive() {
    return health > 0;
  }

  public AttributeInstance getAttribute(Attributes attribute) {
    // Returns the one scale instance whatever attribute is asked, unlike Minecraft.
    return scale;
  }

  public float getHealth() {
    return health;
  }

  public void setHealth(float health) {
    this.health = health;
  }

  public float getAbsorptionAmount() {
    return absorption;
  }

  public void refreshDimensions() {
    height = 1.8f * (float) scale.getValue();
  }

  public float getBbHeight() {
    return height;
  }
}
