// Stand-in for CraftBukkit (Spigot 1.8.8): the small server that loads the EggWars plug-in and plays its players.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;

/** java -jar stand-in.jar in the server folder: loads plugins/*.jar, then runs stdin's lines until "stop" or the end. */
public final class Main {
    private Main() {}

    public static void main(String[] args) throws Exception {
        CraftServer server = new CraftServer(new File("."), System.out);
        server.loadPlugins();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while (!server.isStopped() && (line = in.readLine()) != null) server.run(line);
        server.stop();
        System.exit(0);
    }
}
