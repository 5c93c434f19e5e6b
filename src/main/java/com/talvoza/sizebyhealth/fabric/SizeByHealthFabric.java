/*
 * Fabric entry point that initializes the mod, then rescales every online player from the current
 * config at the end of each server tick, and rescales a player as soon as they respawn.
 */
package com.talvoza.sizebyhealth.fabric;

import com.talvoza.sizebyhealth.HealthScaleHandler;
import com.talvoza.sizebyhealth.SizeByHealth;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.level.ServerPlayer;

public final class SizeByHealthFabric implements ModInitializer {
  @Override
  public void onInitialize() {
    SizeByHealth.init();

    ServerTickEvents.END_SERVER_TICK.register(server -> {
      for (ServerPlayer player : server.getPlayerList().getPlayers()) {
        HealthScaleHandler.updatePlayerScale(player, SizeByHealth.config());
      }
    });

    // Updates the new player object at once rather than waiting for the next tick's loop.
    ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> {
      HealthScaleHandler.updatePlayerScale(newPlayer, SizeByHealth.config());
    });
  }
}
