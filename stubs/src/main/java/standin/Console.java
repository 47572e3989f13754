// Stands in for a Minecraft 1.8 server's console: loads every jar in plugins/, then reads lines
// that act for players until "stop" or the end of input.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public final class Console
{
  private static final String HELP = "commands: join <player> [permission ...] | cmd <player> <command> [args ...] | click <player> <slot>"
      + " | rightclick <player> | move <player> <x> <y> <z> [<yaw> <pitch>] [sneak] | tick <n> | show <player> | stop";

  private Console() {}

  public static void main(String[] args) throws Exception
  {
    PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
    Server server = new Server(out);
    File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
    if (jars != null) {
      // Jars load in name order; Bukkit orders loading by each plug-in's declared dependencies.
      Arrays.sort(jars);
      for (File jar : jars) {
        try {
          server.load(jar);
        } catch (Exception e) {
          out.println("Could not load " + jar + ": " + e);
        }
      }
    }
    out.println(HELP);
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
    // "stop" only ends this loop and no plug-in is disabled, while a Bukkit server disables its
    // plug-ins before it shuts down.
    for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
      try {
        run(server, line.trim().split("\\s+"));
      } catch (RuntimeException e) {
        out.println("error: " + e);
        e.printStackTrace(out);
      }
    }
  }

  private static void run(Server server, String[] words)
  {
    if (words[0].isEmpty()) {
      return;
    }
    if (words[0].equals("join") && words.length >= 2) {
      server.join(words[1], Arrays.copyOfRange(words, 2, words.length));
      return;
    }
    if (words[0].equals("tick") && words.length == 2) {
      server.tick(Integer.parseInt(words[1]));
      return;
    }
    Player player = words.length >= 2 ? server.getPlayer(words[1]) : null;
    if (player == null) {
      server.print(words.length >= 2 ? "no player " + words[1] : HELP);
    } else if (words[0].equals("cmd") && words.length >= 3) {
      server.command(player, words[2], Arrays.copyOfRange(words, 3, words.length));
    } else if (words[0].equals("click") && words.length == 3) {
      server.click(player, Integer.parseInt(words[2]));
    } else if (words[0].equals("rightclick")) {
      server.rightClick(player);
    } else if (words[0].equals("move") && words.length >= 5) {
      boolean sneak = words[words.length - 1].equals("sneak");
      int numbers = words.length - (sneak ? 1 : 0);
      Location at = player.getLocation();
      float yaw = numbers >= 7 ? Float.parseFloat(words[5]) : at.getYaw();
      float pitch = numbers >= 7 ? Float.parseFloat(words[6]) : at.getPitch();
      server.move(player, new Location(at.getWorld(), Double.parseDouble(words[2]), Double.parseDouble(words[3]),
          Double.parseDouble(words[4]), yaw, pitch), sneak);
    } else if (words[0].equals("show")) {
      server.show(player);
    } else {
      server.print(HELP);
    }
  }
}
