// Stand-in for Minecraft's IntegratedServer: one server level, one op player and its client.
package host;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec2;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.common.NeoForge;

public final class Game {
    private static Commands commands;
    private final ServerLevel level = new ServerLevel(0L);
    private final ServerPlayer player = new ServerPlayer(level, "Dev");

    private Game() {
        player.moveTo(0, 0, 0, 0, 0);
        level.addFreshEntity(player);
    }

    public static synchronized Game start() {
        if (commands == null) {
            Commands loading = new Commands();
            HostCommands.register(loading.getDispatcher());
            ModLoader.load(loading);
            commands = loading;
        }
        Minecraft.getInstance().reset();
        return new Game();
    }

    public static ModContainer mod() { return ModLoader.mod; }
    public ServerLevel level() { return level; }
    public ServerPlayer player() { return player; }

    public String run(String commandLine) {
        StringBuilder out = new StringBuilder();
        CommandSourceStack source = new CommandSourceStack(level, player, player.position(), new Vec2(player.getXRot(), player.getYRot()),
                player.getPermissionLevel(), c -> out.append(out.isEmpty() ? "" : "\n").append(c.getString()));
        commands.performCommand(source, commandLine);
        if (!out.isEmpty()) System.out.println(out);
        return out.toString();
    }

    public void tick(int n) { advance(level, player, n); }

    static void advance(ServerLevel level, Entity camera, int n) {
        for (int i = 0; i < n; i++) {
            level.tick();
            Minecraft.getInstance().renderFrame(level, camera, 1.0F);
        }
    }

    public void quit() { NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut()); }
}
