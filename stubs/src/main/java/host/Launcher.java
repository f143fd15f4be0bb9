// Stand-in for Minecraft's Main: a command per stdin line.
package host;

import java.io.*;

public final class Launcher {
    public static void main(String[] args) {
        Game game = Game.start();
        new BufferedReader(new InputStreamReader(System.in)).lines().filter(line -> !line.isBlank() && !line.startsWith("#")).forEach(line -> {
            System.out.println("> " + line);
            game.run(line);
        });
        game.quit();
    }
}
