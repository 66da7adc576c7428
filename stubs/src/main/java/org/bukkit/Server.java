// Stand-in server: see README.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
    /** One economy for the JVM, as SellWandListener keeps the first one it loads. */
    private static final Economy ECONOMY = new Economy();
    private final PluginManager pluginManager = new PluginManager();
    private final ServicesManager servicesManager = new ServicesManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final World world = new World("world");
    private final Player steve = new Player("Steve");
    private final File worldFile;
    private final JavaPlugin plugin;

    /**
     * Unlike Bukkit's Server interface, this is a test host. It restores blocks from world.txt and
     * registers Vault unless the vault property is "false". It then loads plugin.yml, creates the
     * main class by reflection, hands it its folder and commands, and enables it.
     */
    public Server(File dir) throws Exception {
        Bukkit.server = this;
        worldFile = new File(dir, "world.txt");
        if (worldFile.exists()) {
            for (String line : Files.readAllLines(worldFile.toPath())) blockAt(line.split(" "), 0).setType(Material.valueOf(line.split(" ")[3]));
        }
        if (!"false".equals(System.getProperty("vault"))) {
            pluginManager.addPlugin("Vault", new Plugin() {});
            servicesManager.register(Economy.class, ECONOMY);
        }
        Map<String, Map<String, ?>> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        File dataFolder = new File(dir, "plugins/" + description.get("name"));
        dataFolder.mkdirs();
        plugin = (JavaPlugin) Class.forName("" + description.get("main")).getConstructor().newInstance();
        plugin.init(dataFolder, description.get("commands").keySet());
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."));
        new BufferedReader(new InputStreamReader(System.in)).lines().takeWhile(line -> !line.equals("stop")).forEach(server::run);
        server.stop();
    }

    public World getWorld(String name) { return world.getName().equals(name) ? world : null; }
    /**
     * Only Steve exists, matched by exact name, whereas Bukkit also finds online players by
     * case-insensitive prefix.
     */
    public Player getPlayer(String name) { return steve.getName().equals(name) ? steve : null; }
    public PluginManager getPluginManager() { return pluginManager; }
    public ServicesManager getServicesManager() { return servicesManager; }
    public BukkitScheduler getScheduler() { return scheduler; }

    public void stop() throws IOException {
        plugin.onDisable();
        Files.write(worldFile.toPath(), world.getBlocks().stream().filter(block -> block.getType() != Material.AIR).map(block -> block.getLocation() + " " + block.getType()).toList());
    }

    /**
     * Runs one script line. place, break and use fire events as Steve; drop spawns a ground item;
     * tick steps the scheduler; look and inv print state. Any other word runs a plug-in command,
     * as Steve after a slash and as an op CONSOLE otherwise. A last word of cancelled marks the
     * event cancelled, and a failure is printed, not thrown.
     */
    public void run(String line) {
        String[] words = line.trim().split("\\s+");
        boolean cancelled = words[words.length - 1].equals("cancelled");
        try {
            switch (words[0]) {
                case "place" -> {
                    ItemStack item = slot(words[1]);
                    blockAt(words, 2).setType(item.getType());
                    pluginManager.callEvent(new BlockPlaceEvent(blockAt(words, 2), item, steve, cancelled));
                    if (cancelled) blockAt(words, 2).setType(Material.AIR);
                    else item.setAmount(item.getAmount() - 1);
                    if (item.getAmount() == 0) steve.getInventory().remove(item);
                }
                case "break" -> {
                    pluginManager.callEvent(new BlockBreakEvent(blockAt(words, 1), steve, cancelled));
                    if (!cancelled) blockAt(words, 1).setType(Material.AIR);
                }
                case "use" -> pluginManager.callEvent(new PlayerInteractEvent(steve, slot(words[1]), blockAt(words, 2), cancelled));
                case "drop" -> world.dropItem(blockAt(words, 3).getLocation(), new ItemStack(Material.valueOf(words[1]), Integer.parseInt(words[2])));
                case "tick" -> {
                    for (int i = Integer.parseInt(words[1]); i > 0; i--) scheduler.tick();
                }
                case "look" -> {
                    System.out.println("block " + blockAt(words, 1).getType());
                    if (blockAt(words, 1).getState() instanceof Chest chest) print(chest.getBlockInventory().getContents());
                    for (var entity : world.getEntities()) {
                        ItemStack stack = ((Item) entity).getItemStack();
                        System.out.println("ground: " + stack.getAmount() + " " + stack.getType() + " at " + entity.getLocation());
                    }
                }
                case "inv" -> {
                    print(steve.getInventory().getContents());
                    System.out.println("balance: " + ECONOMY.getBalance(steve));
                }
                default -> {
                    CommandSender sender = line.startsWith("/") ? steve : new CommandSender("CONSOLE", true);
                    String label = words[0].replace("/", "");
                    plugin.getCommand(label).execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
                }
            }
        } catch (Exception e) {
            System.out.println("Cannot do " + line + ": " + (e.getCause() != null ? e.getCause() : e));
        }
    }

    private ItemStack slot(String index) { return steve.getInventory().getContents()[Integer.parseInt(index)]; }

    private Block blockAt(String[] words, int i) {
        return world.getBlockAt(new Location(world, Integer.parseInt(words[i]), Integer.parseInt(words[i + 1]), Integer.parseInt(words[i + 2])));
    }

    private static void print(ItemStack[] contents) {
        for (int slot = 0; slot < contents.length; slot++) {
            if (contents[slot] == null) continue;
            var meta = contents[slot].getItemMeta();
            StringBuilder text = new StringBuilder("slot " + slot + ": " + contents[slot].getAmount() + " " + contents[slot].getType());
            if (meta.hasDisplayName()) text.append(" \"").append(PlainTextComponentSerializer.plainText().serialize(meta.displayName())).append('"');
            if (meta.lore() != null) meta.lore().forEach(lore -> text.append(" | ").append(PlainTextComponentSerializer.plainText().serialize(lore)));
            System.out.println(text);
        }
    }
}
