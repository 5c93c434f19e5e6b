/*
 * Runs a loader entry point outside the game: the first argument picks Fabric or NeoForge, each
 * later one becomes a player's health, then one end-of-server-tick event is fired through that
 * loader's channel and every player's scale and height are printed.
 */
package com.talvoza.sizebyhealth.example;

import com.talvoza.sizebyhealth.fabric.SizeByHealthFabric;
import com.talvoza.sizebyhealth.neoforge.SizeByHealthNeoForge;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

/** Does the game's and the loader's part. Arguments: fabric or neoforge, then a health a player. */
public final class SizeByHealthExample {
  public static void main(String[] args) {
    // Anything but exactly "fabric" takes the NeoForge path; with no arguments this throws.
    boolean fabric = args[0].equals("fabric");
    IEventBus bus = BusBuilder.builder().build();
    if (fabric) {
      new SizeByHealthFabric().onInitialize();
    } else {
      new SizeByHealthNeoForge();
      bus.register(SizeByHealthNeoForge.class);
    }
    MinecraftServer server = new MinecraftServer();
    var players = server.getPlayerList().getPlayers();
    for (int i = 1; i < args.length; i++) {
      // Players get zero absorption; a non-numeric health throws.
      players.add(new ServerPlayer(Float.parseFloat(args[i]), 0));
    }
    if (fabric) {
      ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(server);
    } else {
      bus.post(new ServerTickEvent.Post(server));
    }
    for (ServerPlayer player : players) {
      System.out.printf("health %.1f: scale %.3f, height %.2f%n", player.getHealth(),
          player.getAttribute(Attributes.SCALE).getValue(), player.getBbHeight());
    }
  }
}
