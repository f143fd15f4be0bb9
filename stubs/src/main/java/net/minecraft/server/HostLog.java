// Stand-in for the game's log: prints host event lines.
package net.minecraft.server;

public class HostLog {
    public static void print(String text) { System.out.println("[host] " + text); }
}
